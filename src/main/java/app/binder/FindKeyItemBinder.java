/*
 * Binds one search hit to its row. createView inflates the binding once per view, and bind reuses
 * it to colour the keyword inside the hit's text.
 */
package app.binder;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.superreader.lqswre.R;

import binding.ItemBinder;
import lqbo.slin.superrd.databinding.ItemWordFind2Binding;
import lqbo.slin.superrd.greendao.entity.find.FindKeyTwo;

/**
 * Search-hit row: the text around the hit with the keyword coloured.
 */
public class FindKeyItemBinder extends ItemBinder<FindKeyTwo> {
    public ItemWordFind2Binding binding;

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemWordFind2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(FindKeyTwo item, int position) {
        SpannableString text = new SpannableString(item.getDataStr());
        int start = item.getDataIndex();
        // The end is clamped to the text length. For example, text of 20 chars, index 18 and
        // keyword length 5 give end 20, so only two chars are coloured.
        int end = Math.min(start + item.getKeyword().length(), text.length());
        // A negative index, an index at or past the end, or an empty keyword skips the colouring
        // and leaves plain text.
        if (start >= 0 && start < end) {
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(itemView.getContext(), R.color.colorAccent)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.tvFindText.setText(text);
    }
}
