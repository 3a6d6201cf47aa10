/*
 * Lets the user browse external storage folder by folder and check text and EPUB files.
 * loadDirectory lists a folder through VisibleFileFilter, sorts it with FileOrderComparator and
 * hands it to the shared LocalFileAdapter. onFileItemClick pushes a snapshot onto folderStack
 * before descending, and goBack pops one to restore the path label, items and scroll position.
 * Both list replacements call fileCheckedListener.onFileChecked so the host can reset checks.
 * EventBus registration spans onCreate to onDestroy, and each BookshelfChangedEvent reloads the
 * storage root on the main thread.
 */
package lqbo.slin.superrd.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.reader.action.ClickDispatcher;

import com.superreader.lqswre.R;

import app.event.BookshelfChangedEvent;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lqbo.slin.superrd.adapter.LocalFileAdapter;
import lqbo.slin.superrd.databinding.FragmentExploreBookBinding;
import lqbo.slin.superrd.util.folder.FolderStack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreFragment extends IFileFragment {

    public FragmentExploreBookBinding binding;
    public FolderStack folderStack;
    public final static int DEFAULT_VALUE = 0;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentExploreBookBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        folderStack = new FolderStack();
        adapter = new LocalFileAdapter();
        binding.listExploreBooks.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.listExploreBooks.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBooks(BookshelfChangedEvent event) {
        loadDirectory(Environment.getExternalStorageDirectory());

    }

    @Override
    public void setListeners() {
        adapter.setOnItemClickListener(new androidx.constraintlayout.core.state.ScreenCallback(this));
        binding.tvExplorePre.setOnClickListener(new ClickDispatcher(this));
    }

    @Override
    public void loadData() {
        loadDirectory(Environment.getExternalStorageDirectory());
    }

    /**
     * Returns true only when a saved folder was restored; false means the stack was empty or a
     * step threw.
     */
    public boolean goBack() {
        try {
            FolderStack.FileSnapshot snapshot = folderStack.pop();
            // The offset is read before the items are swapped so scrollBy moves by the difference;
            // a saved offset of 400 with a current 150 scrolls down 250.
            int currentOffset = binding.listExploreBooks.computeVerticalScrollOffset();
            if (snapshot == null) {
                return false;
            }
            binding.tvExplorePath.setText(snapshot.filePath);
            adapter.refreshItems(snapshot.files);
            binding.listExploreBooks.scrollBy(0, (snapshot.scrollOffset - currentOffset));

            if (fileCheckedListener != null) {
                fileCheckedListener.onFileChecked();
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A folder is entered after the current list, label and scroll offset are pushed; a file is
     * checked or unchecked unless it is already on the shelf.
     */
    public void onFileItemClick(View view, int position) {
        File file = (File) adapter.items.get(position);
        if (file.isDirectory()) {
            // The label is saved as already formatted, and the items are copied into a new list,
            // so later adapter refreshes cannot change the snapshot.
            folderStack.push(new FolderStack.FileSnapshot(binding.tvExplorePath.getText().toString(),
                    new ArrayList<File>(adapter.items), binding.listExploreBooks.computeVerticalScrollOffset()));
            loadDirectory(file);
        } else {
            adapter.toggleChecked(position);
            // The cast assumes the listener is ImportFragment's ImportFileListener;
            // onCheckedChanged only refreshes the host controls and keeps other checks, unlike
            // onFileChecked.
            if (fileCheckedListener != null) {
                ((ImportFragment.ImportFileListener) fileCheckedListener).onCheckedChanged();
            }
        }
    }

    public final void loadDirectory(File directory) {
        binding.tvExplorePath.setText(getString(R.string.file_path, directory.getPath()));
        // listFiles returns null for a non-directory or an I/O error; the empty array then clears
        // the list instead of throwing.
        File[] files = directory.listFiles(new VisibleFileFilter());
        if (files == null) {
            files = new File[0];
        }
        // Copied out of the fixed-size Arrays.asList view, so the adapter can remove deleted rows.
        List<File> fileList = new ArrayList<>(Arrays.asList(files));
        Collections.sort(fileList, new FileOrderComparator());
        adapter.refreshItems(fileList);
        if (fileCheckedListener != null) {
            fileCheckedListener.onFileChecked();
        }
    }


    /**
     * Hides names starting with a dot, directories that are empty or unreadable, and zero-length
     * files, and keeps only names ending in .txt or .epub in any case. A 10-byte Notes.TXT is
     * kept, and an empty folder is dropped.
     */
    public static class VisibleFileFilter implements FileFilter {
        @Override
        public boolean accept(File file) {
            if (file.getName().startsWith(".")) {
                return false;
            }
            if (file.isDirectory()) {
                if (file.list() == null || file.list().length == 0) {
                    return false;

                }
                return true;
            }

            if (file.length() == 0) {
                return false;
            }
            if (file.getName().toLowerCase().endsWith(".txt") ||
                    file.getName().toLowerCase().endsWith(".epub")) {
                return true;
            }
            return false;

        }
    }

    /**
     * Puts directories before files, then orders by name ignoring case, so folder zeta precedes
     * file Alpha.txt. Both arguments must be File or the casts throw.
     */
    public static class FileOrderComparator implements Comparator<Object> {
        @Override
        public int compare(Object object1, Object object2) {
            File file1 = (File) object1;
            File file2 = (File) object2;
            if (file1.isDirectory() && file2.isFile()) {
                return -1;
            } else if (file2.isDirectory() && file1.isFile()) {
                return 1;
            }
            return file1.getName().compareToIgnoreCase(file2.getName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so updateBooks receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
