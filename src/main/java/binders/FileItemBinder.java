/*
 * Row binder for the file picker. Folders show the folder icon with no size and no check box.
 * Files show their size through FileUtils.formatSize. They also show a check box read from the
 * caller's map, unless the shelf already holds a book at that absolute path.
 */
package binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.superreader.lqswre.R;

import java.io.File;
import java.util.Map;

import app.util.FileUtils;
import binding.ItemBinder;
import data.BookRepository;
import lqbo.slin.superrd.databinding.ItemBookFileBinding;

/**
 * File-list row: folder or book icon, name, size, and a check box from checkedFiles (none for
 * folders and for files already on the shelf).
 */
public class FileItemBinder extends ItemBinder<File> {
    public final Map<File, Boolean> checkedFiles;
    public ItemBookFileBinding binding;

    public FileItemBinder(Map<File, Boolean> checkedFiles) {
        this.checkedFiles = checkedFiles;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemBookFileBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(File item, int position) {
        binding.tvFileName.setText(item.getName());
        if (item.isDirectory()) {
            binding.ivFileIcon.setImageResource(R.drawable.ic_file_folder);
            // The info text is cleared and the check box hidden because the same row view is bound
            // again for other items and may still show a file's values.
            binding.tvFileInfo.setText("");
            binding.checkFile.setVisibility(View.GONE);
            return;
        }
        binding.ivFileIcon.setImageResource(R.drawable.ic_file_book);
        binding.tvFileInfo.setText(FileUtils.formatSize(item.length()));
        // The shelf lookup matches a book's chapterUrl against the absolute path and runs a
        // database query on every bind of a file row.
        if (BookRepository.getInstance().findByPath(item.getAbsolutePath()) != null) {
            binding.checkFile.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly, since a reused row may have hidden the box for an
            // earlier item.
            binding.checkFile.setVisibility(View.VISIBLE);
            binding.checkFile.setItemChecked(Boolean.TRUE.equals(checkedFiles.get(item)));
        }
    }
}
