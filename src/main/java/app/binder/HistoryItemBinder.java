/*
 * Fills one reading-history row from a BookHistory. The callback is not used here. It is handed to
 * each row's HistoryEntryMenu, which the more icon opens through ActionClickListener together with
 * the entry and its position.
 */
package app.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.superreader.lqswre.R;

import app.adapter.listener.ActionClickListener;
import app.history.HistoryEntryMenu;
import app.util.AppUtils;
import app.util.TimeFormatter;
import binding.ItemBinder;
import lqbo.slin.superrd.databinding.ItemReadHistBinding;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;

/**
 * Reading-history row: cover, name, author, reading time; the more icon opens the entry's menu.
 */
public class HistoryItemBinder extends ItemBinder<BookHistory> {
    public final Object callback;
    public ItemReadHistBinding binding;

    public HistoryItemBinder(Object callback) {
        this.callback = callback;
    }

    @Override
    public View createView(ViewGroup parent) {
        binding = ItemReadHistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return binding.getRoot();
    }

    @Override
    public void bind(BookHistory item, int position) {
        // A blank cover path sets the default cover directly, without a Glide request. Otherwise
        // the default stands in while the image loads and if loading fails.
        if (AppUtils.isBlank(item.getBookImg())) {
            binding.ivBookCover.setImageResource(R.mipmap.ic_def_cov);
        } else {
            Glide.with(binding.ivBookCover).load(item.getBookImg()).placeholder(R.mipmap.ic_def_cov)
                    .error(R.mipmap.ic_def_cov).into(binding.ivBookCover);
        }
        binding.tvBookName.setText(item.getBookName());
        binding.tvBookAuthor.setText(item.getBookAuthor());
        // The stored read time is shown through TimeFormatter.formatDuration, not as its raw
        // value.
        binding.tvReadTime.setText(TimeFormatter.formatDuration(item.getReadTime()));
        // A new listener is made on each bind, so a recycled row carries its current item and
        // position, not those it showed before.
        binding.ivMore.setOnClickListener(new ActionClickListener(new HistoryEntryMenu(callback), item, position));
    }
}
