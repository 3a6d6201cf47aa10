/*
 * Fills the quick-import tab from a loader instead of folder browsing. loadData first asks the
 * media scanner to scan the external storage root for plain-text and EPUB types. It then starts
 * loader id 1 on the activity's loader manager, with BookLoaderCallbacks reporting to a
 * FileListListener built with 1. Item clicks go to a FileListListener built with 0. A
 * BookshelfChangedEvent on the main thread repeats loadData, and EventBus registration lasts from
 * onCreate to onDestroy.
 */
package lqbo.slin.superrd.fragment;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.event.BookshelfChangedEvent;

import app.ui.listener.FileListListener;

import app.loader.BookLoaderCallbacks;

import lqbo.slin.superrd.adapter.LocalFileAdapter;
import lqbo.slin.superrd.databinding.FragmentFastFileBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FastFileFragment extends IFileFragment {

    public FragmentFastFileBinding binding;

    public final static int REQUEST_CODE = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentFastFileBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new LocalFileAdapter();
        binding.listFastBooks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listFastBooks.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBooks(BookshelfChangedEvent event) {
        loadData();
    }

    @Override
    public void loadData() {
        try {
            // The scan has no completion callback and does not block. A failure here is only
            // logged, and the loader starts either way.
            MediaScannerConnection.scanFile(getContext(),
                    new String[]{Environment.getExternalStorageDirectory().getAbsolutePath()},
                    new String[]{"text/plain", "application/epub+zip"},
                    null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The loader manager is the activity's, so the loader belongs to the activity rather than
        // to this fragment.
        FragmentActivity activity=getActivity();
        FileListListener fileScanLoaderListener=new FileListListener(this, 1);

        LoaderManager loaderManager = activity.getSupportLoaderManager();
        // Loader id 1 is reused if it already exists rather than restarted, so a repeated loadData
        // gets the existing loader with the new callbacks; each delivery replaces the list.
        loaderManager.initLoader(1,
                null,
                new BookLoaderCallbacks(activity, fileScanLoaderListener));

    }
    @Override
    public void setListeners() {
        // Item clicks get their own listener, built with 0, separate from the one the loader
        // reports to.
        adapter.setOnItemClickListener(new FileListListener(this, 0));

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
