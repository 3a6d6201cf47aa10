/*
 * Binds one chapter of search hits: a header with the chapter title and hit count, above a nested
 * vertical list whose rows call FindKeyActivity.openHit when tapped.
 */
package lqbo.slin.superrd.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import binding.ItemBinder;
import lqbo.slin.superrd.activity.FindKeyActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.databinding.ItemWordLookBinding;
import lqbo.slin.superrd.greendao.entity.find.FindKeyOne;

/**
 * One chapter of search results: its title and the list of its hits.
 */
public class FindKeyHolder extends ItemBinder<FindKeyOne> {
    public final FindKeyActivity activity;
    /**
     * Set in createView and read by bind, so createView must run before bind.
     */
    public ItemWordLookBinding binding;

    public FindKeyHolder(FindKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemWordLookBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.listFindTwo.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        return binding.getRoot();
    }

    @Override
    public void bind(FindKeyOne item, int position) {
        // Header shows the title and the hit count; for example, a chapter titled Chapter 3 with 4
        // hits reads Chapter 3 (4).
        binding.tvChapterTitle.setText(item.getChapterTitle() + " (" + item.getFindKeyTwoList().size() + ")");
        // A new adapter is made on each bind. The click handler looks the hit up in that adapter's
        // items at click time, so a tapped index maps into the list set below.
        final FindKeyTwoAdapter adapter = new FindKeyTwoAdapter();
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                activity.openHit(adapter.items.get(index));
            }
        });
        binding.listFindTwo.setAdapter(adapter);
        adapter.setItems(item.getFindKeyTwoList());
    }
}
