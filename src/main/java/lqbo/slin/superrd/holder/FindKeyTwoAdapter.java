/*
 * Gives every row of a FindKeyTwo list a FindKeyItemBinder, whatever the requested view type.
 */
package lqbo.slin.superrd.holder;

import app.binder.FindKeyItemBinder;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.find.FindKeyTwo;

import binding.ItemBinder;

public final class FindKeyTwoAdapter extends BaseListAdapter<FindKeyTwo> {
    @Override
    public ItemBinder<FindKeyTwo> createItemBinder(int viewType) {
        return new FindKeyItemBinder();
    }
}
