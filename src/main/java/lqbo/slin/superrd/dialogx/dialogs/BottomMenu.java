/*
 * Fills the bottom sheet with a ListView over menuList and a MenuAdapter given this menu. The
 * static show helpers set the title and items before show(), so onBindContent finds them.
 * setSelection and setCancelButton may run before or after show; refreshUI only touches views once
 * they exist. A clicked row goes through onMenuItemClick, which moves the single-choice mark
 * before asking the listener.
 */
package lqbo.slin.superrd.dialogx.dialogs;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.OnMenuItemClickListener;
import app.dialog.ui.MenuAdapter;

/**
 * Bottom menu: a title, a list of text items (optionally with a single-choice mark) and a cancel
 * button. A click reaches onMenuItemClickListener with the item's index; the menu then closes
 * unless the listener returns true.
 */
public class BottomMenu extends BottomDialog {
    public enum SELECT_MODE {
        NONE, SINGLE, MULTIPLE
    }

    public SELECT_MODE selectMode = SELECT_MODE.NONE;
    /**
     * -1 means no item is marked yet.
     */
    public int selectIndex = -1;
    public List<CharSequence> menuList = new ArrayList<>();
    public OnMenuItemClickListener onMenuItemClickListener;
    public MenuAdapter menuAdapter;

    public static BottomMenu show(CharSequence title, CharSequence[] items) {
        BottomMenu menu = new BottomMenu();
        menu.title = title;
        menu.setMenuList(items);
        menu.show();
        return menu;
    }

    /** Like show, with the single-choice mark on every item. */
    public static BottomMenu showChoice(CharSequence title, CharSequence[] items) {
        BottomMenu menu = new BottomMenu();
        menu.title = title;
        menu.selectMode = SELECT_MODE.SINGLE;
        menu.setMenuList(items);
        menu.show();
        return menu;
    }

    /**
     * Refills the same list object the adapter holds, so notifying it is enough. Before show there
     * is no adapter yet, and the list is read when content is bound.
     */
    public BottomMenu setMenuList(CharSequence[] items) {
        menuList.clear();
        menuList.addAll(Arrays.asList(items));
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Any call turns on single-choice mode, even on a menu created with show().
     */
    public BottomMenu setSelection(int index) {
        selectMode = SELECT_MODE.SINGLE;
        selectIndex = index;
        refreshUI();
        return this;
    }

    public BottomMenu setCancelButton(int textId) {
        cancelTextId = textId;
        refreshUI();
        return this;
    }

    public String getString(int resId) {
        // Before show() no owner is set, so the activity in front is used.
        Activity activity = ownerActivity != null ? ownerActivity : getTopActivity();
        return activity.getString(resId);
    }

    @Override
    public void onBindContent() {
        ListView listView = new ListView(ownerActivity);
        listView.setDivider(null);
        menuAdapter = new MenuAdapter(this, ownerActivity, menuList);
        listView.setAdapter(menuAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onMenuItemClick(position);
            }
        });
        binding.boxList.addView(listView);
    }

    @Override
    public void refreshUI() {
        super.refreshUI();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    /**
     * In SINGLE mode the mark moves before the listener runs. For example, clicking index 2 sets
     * selectIndex to 2; if the listener then returns false, or there is no listener, the menu
     * closes. If it returns true, the menu stays open with the new mark.
     */
    public void onMenuItemClick(int index) {
        if (selectMode == SELECT_MODE.SINGLE) {
            selectIndex = index;
            menuAdapter.notifyDataSetChanged();
        }
        if (onMenuItemClickListener == null || !onMenuItemClickListener.onMenuOption(this, menuList.get(index), index)) {
            dismiss();
        }
    }
}
