/*
 * Switches between tab fragments that all live in one container. The constructor adds every
 * fragment hidden, then showTab(0) reveals the first; showTab shows the chosen index and hides the
 * rest.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class TabSwitcher {
    public ArrayList<Fragment> fragments;
    public FragmentManager manager;
    public int containerId;

    public TabSwitcher(FragmentManager manager, int containerId, ArrayList<Fragment> fragments) {
        this.manager = manager;
        this.containerId = containerId;
        this.fragments = fragments;
        // One committed transaction per fragment; commits run later in order, so these adds run
        // before showTab's own transactions.
        for (Fragment fragment : fragments) {
            this.manager.beginTransaction()
                    .add(this.containerId, fragment)
                    .hide(fragment)
                    .commit();
        }
        showTab(0);
    }

    /**
     * An out-of-range index hides every tab and an empty list does nothing; touching each fragment
     * hides the previous tab without tracking which one it was.
     */
    public void showTab(int index) {
        for (int i = 0; i < fragments.size(); i++) {
            FragmentTransaction transaction = manager.beginTransaction();
            Fragment fragment = fragments.get(i);
            if (i == index) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }
}
