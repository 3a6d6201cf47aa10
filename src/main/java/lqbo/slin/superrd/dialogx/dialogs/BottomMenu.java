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
 * unless the listener returns true. Short names (C, z, A, B, D, F, m) are kept for callers using them.
 */
public class BottomMenu extends a_2 {
    public enum SELECT_MODE {
        NONE, SINGLE, MULTIPLE
    }

    public SELECT_MODE selectMode = SELECT_MODE.NONE;
    public int selectIndex = -1;
    public List<CharSequence> menuList = new ArrayList<>();
    public OnMenuItemClickListener onMenuItemClickListener;
    public OnMenuItemClickListener B;
    public CharSequence m;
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

    public static BottomMenu F(String title, String[] items) {
        return show(title, items);
    }

    public BottomMenu setMenuList(CharSequence[] items) {
        menuList.clear();
        menuList.addAll(Arrays.asList(items));
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public BottomMenu C(String[] items) {
        return setMenuList(items);
    }

    public BottomMenu setSelection(int index) {
        selectMode = SELECT_MODE.SINGLE;
        selectIndex = index;
        refreshUI();
        return this;
    }

    public BottomMenu D(int index) {
        return setSelection(index);
    }

    public BottomMenu setCancelButton(int textId) {
        cancelTextId = textId;
        refreshUI();
        return this;
    }

    public BottomMenu setCancelText(int textId) {
        return setCancelButton(textId);
    }

    public BottomMenu B(int textId) {
        return setCancelButton(textId);
    }

    public void z() {
        show();
    }

    public void A() {
        refreshUI();
    }

    public String getString(int resId) {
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
        if (m != null) {
            title = m;
        }
        super.refreshUI();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    public void onMenuItemClick(int index) {
        if (selectMode == SELECT_MODE.SINGLE) {
            selectIndex = index;
            menuAdapter.notifyDataSetChanged();
        }
        OnMenuItemClickListener listener = onMenuItemClickListener != null ? onMenuItemClickListener : B;
        if (listener == null || !listener.onMenuOption(this, menuList.get(index), index)) {
            dismiss();
        }
    }
}
