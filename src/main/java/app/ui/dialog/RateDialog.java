package app.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RatingBar;

import com.superreader.lqswre.R;

import app.reader.action.ClickDispatcher;
import lqbo.slin.superrd.databinding.DialogGoogleBinding;

/**
 * Asks the user to rate the app with stars. "Later" closes it; "Submit" goes to the store for five
 * stars and to feedback otherwise (through the listener).
 */
public class RateDialog extends BaseDialog {
    public DialogGoogleBinding binding;
    public RatingBar rateView;
    public boolean rated;
    public float rating;

    /** Where a rating leads. */
    public interface RateListener {
        void openStore();

        void openFeedback();
    }

    public RateDialog(Context context) {
        super(context, R.style.SuperDialog);
        rateView.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float value, boolean fromUser) {
                rating = value;
                rated = value > 0;
            }
        });
        binding.tvRateLater.setOnClickListener(new ClickDispatcher(this));
    }

    public RateDialog setListener(RateListener listener) {
        binding.tvRateSubmit.setOnClickListener(new app.reader.action.ButtonClickListener(this, listener));
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_google;
    }

    @Override
    public void bindViews(View view) {
        binding = DialogGoogleBinding.bind(view);
        rateView = binding.rateView;
    }
}
