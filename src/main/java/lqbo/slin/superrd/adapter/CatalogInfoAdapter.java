/*
 * Shows a list of Chapter entities, giving every row a ChapterBinder whatever view type is
 * requested.
 */
package lqbo.slin.superrd.adapter;

import binders.ChapterBinder;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.greendao.entity.Chapter;
import binding.ItemBinder;

public class CatalogInfoAdapter extends BaseListAdapter<Chapter> {
    @Override
    public ItemBinder<Chapter> createItemBinder(int viewType) {
        return new ChapterBinder();
    }
}
