/*
 * Builds BottomMenu rows from a list of CharSequence items. Rows are reused through a view holder
 * stored as the view tag, and each row is styled by the menu's select mode, selected index and
 * theme.
 */
package app.dialog.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.superreader.lqswre.R;

import java.util.List;

import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;

public class MenuAdapter extends BaseAdapter {

    public BottomMenu menu;
    public List<CharSequence> items;
    public Context context;

    public MenuAdapter(BottomMenu menu, Context context, List<CharSequence> items) {
        this.items = items;
        this.context = context;
        this.menu = menu;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MenuViewHolder holder;
        View view;
        // A row is inflated only when there is no recycled view; the holder is tagged onto it so
        // later calls skip findViewById.
        if (convertView == null) {
            holder = new MenuViewHolder();
            menu.isLightTheme();
            getCount();
            // Inflating with a null parent means the layout params on the XML root are not
            // applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_dialogx_material_bottom_menu_normal_text, null);
            holder.icon = (ImageView) view.findViewById(R.id.img_dialogx_menu_icon);
            holder.text = (TextView) view.findViewById(R.id.txt_dialogx_menu_text);
            holder.selectionIcon = (ImageView) view.findViewById(R.id.img_dialogx_menu_selection);
            view.setTag(holder);
        } else {
            holder = (MenuViewHolder) convertView.getTag();
            view = convertView;
        }


        // In SINGLE mode every row shows a selection icon: the checked image for selectIndex and
        // the unchecked image for all other rows.
        if (menu.selectMode == BottomMenu.SELECT_MODE.SINGLE) {
            if (holder.selectionIcon != null) {
                int res;
                if (menu.selectIndex == position) {
                    menu.isLightTheme();
                    res = R.mipmap.img_dialogx_bottom_menu_material_item_selection;
                    holder.selectionIcon.setVisibility(View.VISIBLE);
                } else {
                    menu.isLightTheme();
                    res = R.mipmap.img_dialogx_bottom_menu_material_item_non_select;
                    holder.selectionIcon.setVisibility(View.VISIBLE);
                }
                holder.selectionIcon.setImageResource(res);
            }
        } else if (menu.selectMode == BottomMenu.SELECT_MODE.MULTIPLE) {
            if (holder.selectionIcon != null) {
                // Throws a NullPointerException
                throw null;
            }
        } else {
            // Any mode other than SINGLE or MULTIPLE hides the selection icon.
            holder.selectionIcon.setVisibility(View.GONE);
        }
        menu.isLightTheme();
        // Only rows other than the selected one have their background tint cleared; the selected
        // row keeps its tint.
        if (menu.selectIndex != position) {
            view.setBackgroundTintList(null);
        }

        CharSequence item = items.get(position);
        // Light theme gives black90. Dark theme starts as white90, but the check compares a
        // resource id with 0, so whenever the dialogxMIUITextDark id is nonzero, that colour
        // replaces white90.
        int textColorRes = menu.isLightTheme() ? R.color.black90 : R.color.white90;
        if ((menu.isLightTheme() ? R.color.black90 : R.color.dialogxMIUITextDark) != 0) {
            textColorRes = menu.isLightTheme() ? R.color.black90 : R.color.dialogxMIUITextDark;
        }
        // A null item leaves text, colour and icon as the recycled row had them.
        if (item != null) {
            holder.text.setText(item);
            holder.text.setTextColor(context.getResources().getColor(textColorRes));
            if (holder.selectionIcon != null) {
                menu.isLightTheme();
                holder.selectionIcon.setImageTintList(null);
            }

            // The leading icon is hidden on every row whose item is non-null.
            holder.icon.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Caches the three child views of one row so recycled rows can be rebound without lookups.
     */
    public class MenuViewHolder {
        public ImageView icon;
        public TextView text;
        public ImageView selectionIcon;
    }
}
