/*
 * Feeds a fragment pager from two parallel public lists: page i shows fragments[i] under the tab
 * title titles[i].
 */
package lqbo.slin.superrd.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 适配器
 */
public class TabFragmentPageAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments=new ArrayList<>();
    public List<String> titles=new ArrayList<>();

    public TabFragmentPageAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles needs at least as many entries, or
        // getPageTitle throws IndexOutOfBoundsException.
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
