/*
 * Catalog row binder: createView inflates the row layout and keeps its binding, and bind writes
 * the chapter's title into that binding.
 */
package binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import binding.ItemBinder;
import lqbo.slin.superrd.databinding.ItemCatlogTitleBinding;
import lqbo.slin.superrd.greendao.entity.Chapter;

/**
 * Catalog row: the chapter title.
 */
public class ChapterBinder extends ItemBinder<Chapter> {
    public ItemCatlogTitleBinding binding;

    @Override
    public View createView(ViewGroup parent) {
        // The binding field is set only here, so bind must run after createView on the same
        // binder.
        binding = ItemCatlogTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(Chapter item, int position) {
        binding.tvCharName.setText(item.getTitle());
    }
}
