/*
 * Keeps a checklist of text items, with one checked flag per distinct text in checkedMap, which
 * each row binder reads. Every add, insert and refresh records the text as unchecked before the
 * base list changes, so a binder finds a flag for each listed text. Select-all and per-row toggles
 * then change flags in place and redraw.
 */
package lqbo.slin.superrd.adapter;

import binders.CheckItemBinder;
import binding.ItemBinder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lqbo.slin.superrd.base.adapter.BaseListAdapter;

public class CheckAllAdapter extends BaseListAdapter{
    /**
     * Keyed by text, so equal items share one flag, and toggling one row flips the stored state
     * for every row with the same text.
     */
    public HashMap<CharSequence, Boolean> checkedMap = new HashMap<>();

    /**
     * 重写Adapter中以下方法，在checkedMap中添加或删除相应元素，保证数据一致性
     */
    @Override
    public void insertItem(int index, Object item) {
        CharSequence str = (CharSequence) item;
        checkedMap.put(str, false);
        super.insertItem(index, str);
    }

    @Override
    public void addItem(Object item) {
        CharSequence str = (CharSequence) item;
        checkedMap.put(str, false);
        super.addItem(str);
    }

    @Override
    public void removeItem(Object data) {
        // Equal texts share one flag, so it is dropped only with the last item of its text.
        CharSequence str = (CharSequence) data;
        if (items.indexOf(str) == items.lastIndexOf(str)) checkedMap.remove(str);
        super.removeItem(str);
    }


    @Override
    public ItemBinder<CharSequence> createItemBinder(int position) {
        // Every binder gets this adapter's own map, so flags changed here show on the next bind.
        return new CheckItemBinder(checkedMap);
    }

    @Override
    public void refreshItems(List dataList) {
        checkedMap.clear();
        // The map starts over, so no flag survives a refresh and every text in the new list starts
        // unchecked.
        for (CharSequence charSequence: (List<CharSequence>)dataList) {
            checkedMap.put(charSequence, false);
        }
        super.refreshItems(dataList);
    }


    // 全选
    public void setAllChecked(boolean isCheck){
        // Overwrites the flag of every known text in place; the full redraw follows because any
        // row may change.
        Iterator iterator = checkedMap.entrySet().iterator();
        while(iterator.hasNext()){
            Map.Entry next = (Map.Entry)iterator.next();
            next.setValue(isCheck);
        }
        notifyDataSetChanged();
    }

    /**
     * item点击反选
     * @param position 位置
     */
    public void toggleItem(int position) {
        CharSequence charSequence = (CharSequence) items.get(position);
        // Reads the flag stored for the text at this position, which add, insert and refresh put
        // in place beforehand.
        if (checkedMap.get(charSequence)) {
            checkedMap.put(charSequence, false);
        } else {
            checkedMap.put(charSequence, true);
        }
        notifyItemChanged(position);
    }
}
