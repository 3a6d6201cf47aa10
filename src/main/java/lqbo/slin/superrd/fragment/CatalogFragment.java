/*
 * Builds the chapter list for the book held by the hosting CatalogActivity. onCreateView inflates
 * the binding, creates a CatalogController over this fragment, copies the activity's book into it,
 * wires the fab, and loads cached chapters by book id. Cached chapters are shown at once. If the
 * chapter list is empty and the book's type matches the native key, the method returns before the
 * list gets its click listener. Any exception in these steps is swallowed, and the inflated view
 * is still returned with whatever wiring finished before the failure.
 */
package lqbo.slin.superrd.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.superreader.lqswre.R;

import app.reader.action.ClickDispatcher;
import app.reader.ui.BgCustomItemClickListener;
import app.shelf.CatalogController;
import app.util.ToastUtils;

import java.util.ArrayList;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.CatalogActivity;
import lqbo.slin.superrd.databinding.FragmentCatalogBinding;

public class CatalogFragment extends Fragment {

    public FragmentCatalogBinding binding;

    public CatalogController presenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogBinding.inflate(inflater,container,false);
        View view=binding.getRoot();
        presenter=new CatalogController(this);
        try {
            // The cast needs the host to be a CatalogActivity; any other host throws here, and the
            // catch below leaves an unwired view.
            presenter.book = ((CatalogActivity) presenter.fragment.getActivity()).book;
            presenter.fragment.binding.fab.setOnClickListener(new ClickDispatcher(presenter));
            presenter.chapters = presenter.cacheManager.getChapters(presenter.book.getId());
            // The cast assumes getChapters returns an ArrayList. An empty cache for a book of any
            // other type skips showChapters but still reaches the item listener below.
            if (((ArrayList<?>) presenter.chapters).size() != 0) {
                presenter.showChapters();
            } else if (App.instance.getString(R.string.native_book_key).equals(presenter.book.getType())) {
                // an empty native book only shows a hint and gets no item click listener
                ToastUtils.show(App.instance.getString(R.string.native_cf_fst));
                return view;
            }
            presenter.fragment.binding.listView.setOnItemClickListener(new BgCustomItemClickListener(presenter));
        } catch (Exception e) {
            // failures while loading the catalog are ignored
        }
        return view;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

    }
}
