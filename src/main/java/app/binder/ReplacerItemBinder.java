/*
 * Binds one replace rule to its row and wires the row's controls. The switch and delete icon
 * report to the ReplacerListener. The edit icon opens a ReplaceRuleDialog whose
 * ReplacerTaskHandler holds this binder and the rule, and refreshItem rebinds the row with the
 * edited rule.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import app.reader.action.ReplacerTaskHandler;
import app.ui.dialog.ReplaceRuleDialog;
import app.util.AppUtils;
import binding.ItemBinder;
import lqbo.slin.superrd.adapter.ReplacerAdapter;
import lqbo.slin.superrd.databinding.ItemWorkReplaceBinding;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

/**
 * Replace-rule row: summary (or the pattern when there is none), enable switch, edit and delete.
 */
public class ReplacerItemBinder extends ItemBinder<BookReplacer> {
    public final AppCompatActivity activity;
    public final ReplacerAdapter.ReplacerListener listener;
    public ItemWorkReplaceBinding binding;

    public ReplacerItemBinder(AppCompatActivity activity, ReplacerAdapter.ReplacerListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemWorkReplaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(final BookReplacer item, int position) {
        // A blank summary falls back to the rule's regex.
        binding.tvReplaceSummary.setText(AppUtils.isBlank(item.getReplaceSummary()) ? item.getRegex() : item.getReplaceSummary());
        // The old listener is cleared first, so the setChecked below does not report a change to
        // the listener of the item this row showed before.
        binding.switchEnable.setOnCheckedChangeListener(null);
        // Boolean.TRUE.equals treats a null enable as off without unboxing.
        binding.switchEnable.setChecked(Boolean.TRUE.equals(item.getEnable()));
        binding.switchEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                listener.onEnableChanged(item, isChecked);
            }
        });
        // Each listener captures the final item of this bind call.
        binding.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplaceRuleDialog dialog = ReplaceRuleDialog.newInstance(activity);
                dialog.bind(activity, item, new ReplacerTaskHandler(ReplacerItemBinder.this, item));
                dialog.show();
            }
        });
        binding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDelete(item);
            }
        });
    }

    /** Shows the edited rule again in this row. */
    public void refreshItem(BookReplacer replacer) {
        // The item field is set to the edited rule, then bind runs again with the position this
        // row already holds.
        item = replacer;
        bind(replacer, position);
    }
}
