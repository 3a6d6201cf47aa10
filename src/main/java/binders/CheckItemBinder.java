/*
 * Row binder for a multi-choice list whose check state lives outside the row, in the map the
 * caller passes in, keyed by the item text itself.
 */
package binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

import binding.ItemBinder;
import lqbo.slin.superrd.databinding.ItemCheckViewBinding;

/**
 * Multi-choice row: the item text with a check box showing its flag in checkedMap.
 */
public class CheckItemBinder extends ItemBinder<CharSequence> {
    public final Map<CharSequence, Boolean> checkedMap;
    public ItemCheckViewBinding binding;

    public CheckItemBinder(Map<CharSequence, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemCheckViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(CharSequence item, int position) {
        binding.checkItem.setCheckString(item.toString());
        // Items missing from the map, or mapped to null, show as unchecked; Boolean.TRUE.equals
        // avoids unboxing a null. This binder only reads the map and never writes it.
        binding.checkItem.setItemChecked(Boolean.TRUE.equals(checkedMap.get(item)));
    }
}
