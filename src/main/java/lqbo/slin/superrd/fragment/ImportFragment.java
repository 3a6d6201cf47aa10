/*
 * Hosts the quick-list and folder-explorer tabs in a ViewPager with a SlidingTabLayout. It keeps
 * the select-all control and the add and delete buttons in step with the tab in currentFragment.
 * loadData sets currentFragment to the first tab and onPageSelected moves it after that.
 * updateActionState and updateSelectButton dereference it, so one of those must run before them.
 * Both tabs share one ImportFileListener, which always acts on currentFragment.
 */
package lqbo.slin.superrd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.listener.ImportClickListener;

import com.flyco.tablayout.SlidingTabLayout;
import com.superreader.lqswre.R;

import java.util.Arrays;
import java.util.List;

import lqbo.slin.superrd.base.BaseFragment;
import lqbo.slin.superrd.databinding.FragmentBookImportBinding;

public class ImportFragment extends BaseFragment {

    public FragmentBookImportBinding binding;
    public final static int REQUEST_CODE = 0;

    public SlidingTabLayout tabLayout;
    public ViewPager viewPager;

    public List<Fragment> fragments;
    public List<String> pageTitles;

    public FastFileFragment fastFileFragment;
    public ExploreFragment exploreFragment;

    public IFileFragment currentFragment;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentBookImportBinding.inflate(inflater,container,false);
        View root = binding.getRoot();
        tabLayout=binding.slidTab;
        viewPager=binding.tabVp;
        return root;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Re-created: the tabs are the ones the child fragment manager restored, in pager order.
        List<Fragment> restored = getChildFragmentManager().getFragments();
        fastFileFragment = restored.isEmpty() ? new FastFileFragment() : (FastFileFragment) restored.get(0);
        exploreFragment = restored.isEmpty() ? new ExploreFragment() : (ExploreFragment) restored.get(1);

        // The pager adapter reads fragments and pageTitles by the same index, so the local_import
        // titles must line up with the order fast list, then explorer.
        fragments = Arrays.asList(fastFileFragment, exploreFragment);
        pageTitles = Arrays.asList(getResources().getStringArray(R.array.local_import));

        ImportPagerAdapter pagerAdapter = new ImportPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so both tabs stay alive and keep their lists and
        // checks across tab switches.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
    }

    /**
     * With 0 checked, the add label resets, both buttons are disabled and select-all is cleared.
     * With 2 checked of 2 checkable, the label shows 2 and allChecked becomes true. With 2 of 5
     * after a select-all, allChecked is cleared. The control's text is then chosen from the final
     * flag.
     */
    public final void updateActionState() {
        if (currentFragment.getCheckedCount() == 0) {
            binding.fileSystemBtnAddBook.setText(getString(R.string.file_add_shelf));
            setActionsEnabled(false);
            if (binding.checkAll.isChecked()) {
                currentFragment.allChecked = false;
                binding.checkAll.setItemChecked(false);
            }
        } else {
            binding.fileSystemBtnAddBook.setText(
                    getString(R.string.file_add_shelves, currentFragment.getCheckedCount()));

            setActionsEnabled(true);

            if (currentFragment.getCheckedCount() == currentFragment.getCheckableFileCount()) {
                currentFragment.allChecked = true;
                binding.checkAll.setItemChecked(true);

            } else if (currentFragment.allChecked) {
                currentFragment.allChecked = false;
                binding.checkAll.setItemChecked(false);
            }
        }
        binding.checkAll.setCheckString(
                currentFragment.allChecked ?
                        getString(R.string.cancel) :
                        getString(R.string.select_all));
    }
    @Override
    public void setListeners(){
        binding.checkAll.setOnClickListener(new ImportClickListener(this,0));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                          @Override
                          public void onPageSelected(int position) {
                              // Any position other than 0 selects the explorer tab.
                              currentFragment = (position == 0 ? fastFileFragment : exploreFragment);

                              updateActionState();
                              updateSelectButton();
                          }

                          @Override
                          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                          }

                          @Override
                          public void onPageScrollStateChanged(int state) {

                          }
                      }
        );
        binding.fileSystemBtnAddBook.setOnClickListener(new ImportClickListener(this,1));
        binding.fileSystemBtnDelete.setOnClickListener(new ImportClickListener(this,2));


        // Both tabs get the same listener instance, built when this fragment was constructed.
        fastFileFragment.setOnFileCheckedListener(fileCheckedListener);
        exploreFragment.setOnFileCheckedListener(fileCheckedListener);
    }
    @Override
    public void loadData() {
        currentFragment = fastFileFragment;
    }
    public class ImportPagerAdapter extends FragmentPagerAdapter {

        public ImportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pageTitles.get(position);
        }
    }

    /**
     * Select-all is usable only when the shown tab has at least one uncached file.
     */
    public final void updateSelectButton() {
        if (currentFragment.getCheckableFileCount() > 0) {
            binding.checkAll.setClickable(true);
            binding.checkAll.setEnabled(true);
        } else {
            binding.checkAll.setClickable(false);
            binding.checkAll.setEnabled(false);
        }
    }

    /**
     * The add and delete buttons are always enabled and disabled together.
     */
    public final void setActionsEnabled(boolean enabled) {
        binding.fileSystemBtnDelete.setEnabled(enabled);
        binding.fileSystemBtnDelete.setClickable(enabled);

        binding.fileSystemBtnAddBook.setEnabled(enabled);
        binding.fileSystemBtnAddBook.setClickable(enabled);
    }

    /**
     * The field initializer runs at construction, so the listener exists before setListeners hands
     * it to the tabs.
     */
    public IFileFragment.OnFileCheckedListener fileCheckedListener = new ImportFileListener();

    /**
     * onFileChecked: the list of a tab was replaced, so its checks are reset. onCheckedChanged: a
     * row was checked or rows were added, so only the controls follow.
     */
    public class ImportFileListener implements IFileFragment.OnFileCheckedListener {
        @Override
        public void onFileChecked() {
            // The shown tab's file entries are all unchecked and its count zeroed before the
            // controls are refreshed from those values.
            currentFragment.setAllChecked(false);
            onCheckedChanged();
        }

        public void onCheckedChanged() {
            updateActionState();
            updateSelectButton();
        }
    }

}
