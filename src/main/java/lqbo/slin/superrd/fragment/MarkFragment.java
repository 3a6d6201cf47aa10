/*
 * Shows the marks of the book held by the hosting CatalogActivity. onCreateView inflates the
 * binding and creates a MarkController over this fragment. It copies the activity's book into the
 * controller before loadMarks, then gives both the click and long-click listeners that same
 * controller. Unlike the catalog tab, nothing here is wrapped in a try block, so a host of another
 * type throws from onCreateView.
 */
package lqbo.slin.superrd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.reader.ui.BgCustomItemClickListener;
import app.shelf.MarkController;
import app.shelf.MarkLongClickListener;

import lqbo.slin.superrd.activity.CatalogActivity;
import lqbo.slin.superrd.databinding.FragmentMarkBinding;

// 书签fragment
public class MarkFragment extends Fragment {

    public MarkController presenter;

    public FragmentMarkBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding=FragmentMarkBinding.inflate(inflater,container,false);
        View view=binding.getRoot();
        presenter=new MarkController(this);
        presenter.book = ((CatalogActivity) presenter.fragment.getActivity()).book;
        presenter.loadMarks();
        presenter.fragment.binding.listView.setOnItemClickListener(new BgCustomItemClickListener(presenter));
        presenter.fragment.binding.listView.setOnItemLongClickListener(new MarkLongClickListener(presenter));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
