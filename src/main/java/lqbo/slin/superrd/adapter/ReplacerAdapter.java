/*
 * Shows BookReplacer rules and filters them by text. The list passed to the constructor stays in
 * replacers, while filtering builds a subset and publishes it through refreshItems, so the shown
 * rows change and the source list does not. Each row binder gets the activity and the listener for
 * enable and delete actions.
 */
package lqbo.slin.superrd.adapter;

import android.widget.Filter;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;
import app.binder.ReplacerItemBinder;
import binding.ItemBinder;

import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

public class ReplacerAdapter extends BaseListAdapter<BookReplacer> {
    public AppCompatActivity activity;
    /**
     * Unfiltered source; every filter pass searches this list, not the rows currently shown.
     */
    public List<BookReplacer> replacers;
    public ReplacerListener listener;

    /**
     * Row actions other than edit, which the row binder opens itself.
     */
    public interface ReplacerListener {
        void onEnableChanged(BookReplacer replacer, boolean enable);

        void onDelete(BookReplacer replacer);
    }

    @Override
    public ItemBinder<BookReplacer> createItemBinder(int position) {
        return new ReplacerItemBinder(activity, listener);
    }

    public ReplacerAdapter(AppCompatActivity activity, List<BookReplacer> data, ReplacerListener l) {
        this.activity = activity;
        this.replacers = data;
        this.listener = l;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                // Empty text returns the source list itself, so clearing the query shows all rules
                // again.
                String charString = charSequence.toString();
                List<BookReplacer> filteredList = new ArrayList<BookReplacer>();
                if (charString.isEmpty()) {
                    filteredList = replacers;
                } else {
                    for (BookReplacer replacer : replacers) {
                        boolean match = false;
                        // A rule with a non-blank summary is matched on the summary only; without
                        // one, its regex or replacement must contain the query. For example, query
                        // "abc" matches a summary-less rule whose replacement is "xabcx". Matching
                        // uses contains, so it is case-sensitive.
                        if (AppUtils.isBlank(replacer.getReplaceSummary())) {
                            if (replacer.getRegex().contains(charString) || replacer.getReplacement().contains(charString)) {
                                match = true;
                            }
                        } else if (replacer.getReplaceSummary().contains(charString)) {
                            match = true;
                        }
                        if (match) {
                            filteredList.add(replacer);
                        }
                    }
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // android.widget.Filter calls this on the main thread, where the result replaces
                // the adapter's shown items.
                refreshItems((List<BookReplacer>) filterResults.values);
            }
        };
    }
}
