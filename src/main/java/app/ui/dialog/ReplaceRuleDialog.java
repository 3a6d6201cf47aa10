/*
 * Edits one BookReplacer: bind must be called after construction to load the rule into the fields
 * and wire the buttons, since the constructor only inflates the layout. Tapping the use-to text
 * opens a chooser of shelf books; confirm copies every field back into the same replacer, stores
 * it, reloads BookReplacerCache, closes the dialog and only then calls the listener. The use-to
 * list is kept as comma-joined "name-author" entries in the text view.
 */
package app.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.db.DatabaseManager;
import app.reader.BookReplacerCache;
import app.util.AppUtils;
import data.BookRepository;
import lqbo.slin.superrd.databinding.DialogReplaceBinding;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.book.Book;

/**
 * Replace-rule editor: summary, pattern (text or regex), replacement and the books it applies to
 * (textView; a tap opens a multi-choice of the shelf's books). Confirm saves the rule and calls the
 * OnConfirmListener.
 */
public class ReplaceRuleDialog extends BaseDialog {
    public DialogReplaceBinding binding;
    public TextView textView;
    public AppCompatActivity activity;
    public BookReplacer replacer;
    public OnConfirmListener listener;

    public interface OnConfirmListener {
        void onConfirm();
    }

    public ReplaceRuleDialog(AppCompatActivity activity) {
        super(activity, R.style.SuperDialog);
        this.activity = activity;
    }

    public static ReplaceRuleDialog newInstance(AppCompatActivity activity) {
        return new ReplaceRuleDialog(activity);
    }

    /** Fills the editor with replacer; listener runs after it is saved. */
    public void bind(AppCompatActivity activity, BookReplacer replacer, OnConfirmListener listener) {
        this.activity = activity;
        this.replacer = replacer;
        this.listener = listener;
        binding.etSummary.setText(replacer.getReplaceSummary());
        binding.etRegex.setText(replacer.getRegex());
        binding.etReplacement.setText(replacer.getReplacement());
        // Boolean.TRUE.equals treats a null flag as unchecked instead of failing on unboxing.
        binding.cbRegex.setChecked(Boolean.TRUE.equals(replacer.getIsRegex()));
        textView.setText(replacer.getUseTo());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseBooks();
            }
        });
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        // Cancel only closes the dialog; the replacer is changed only in save, so it keeps its old
        // values.
        binding.tvCancel.setOnClickListener(new ButtonClickListener(this, null, 0));
    }

    /** Offers the shelf's books ("name-author") plus the entries already chosen. */
    public void chooseBooks() {
        List<CharSequence> items = new ArrayList<>();
        String current = textView.getText().toString();
        // Entries are split on commas without trimming. Example: text "A-x,B-y" with shelf books
        // A-x and C-z gives items A-x, B-y, C-z, checked true, true, false, and a count of 2;
        // entries no longer on the shelf are still offered.
        List<String> chosen = AppUtils.isBlank(current) ? new ArrayList<String>() : Arrays.asList(current.split(","));
        items.addAll(chosen);
        for (Book book : BookRepository.getInstance().getAllBooks()) {
            // String concatenation writes a missing name or author as "null".
            String entry = book.getName() + "-" + book.getAuthor();
            if (!items.contains(entry)) {
                items.add(entry);
            }
        }
        boolean[] checked = new boolean[items.size()];
        for (int i = 0; i < checked.length; i++) {
            checked[i] = chosen.contains(items.get(i).toString());
        }
        MultiChooseDialog dialog = new MultiChooseDialogBuilder().show(activity, activity.getString(R.string.replace_use_to),
                items.toArray(new CharSequence[0]), checked, chosen.size(), null, null, null);
        // The builder's confirm handler is replaced after showing, so confirming closes the
        // chooser and then passes this dialog and the adapter's checkedMap to
        // app.reader.action.ButtonClickListener.
        dialog.confirmView.setOnClickListener(new ButtonClickListener(dialog,
                new app.reader.action.ButtonClickListener(this, dialog.listAdapter.checkedMap), 1));
    }

    public void save() {
        replacer.setReplaceSummary(binding.etSummary.getText().toString());
        replacer.setRegex(binding.etRegex.getText().toString());
        replacer.setReplacement(binding.etReplacement.getText().toString());
        replacer.setIsRegex(binding.cbRegex.isChecked());
        replacer.setUseTo(textView.getText().toString());
        // insertOrReplace adds a new rule or overwrites the stored row with the same key; the
        // cache is rebuilt before the dialog closes and before the listener runs.
        DatabaseManager.getInstance().replacerDao.insertOrReplace(replacer);
        BookReplacerCache.reload();
        dismiss();
        if (listener != null) {
            listener.onConfirm();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_replace;
    }

    @Override
    public void bindViews(View view) {
        binding = DialogReplaceBinding.bind(view);
        textView = binding.tvUseTo;
    }
}
