/*
 * Runs one of four click actions on three untyped references. The constructor used picks the
 * action, and onClick casts the references back to the types that constructor took. The cache
 * action shows the loading dialog and subscribes a CacheClearObserver to a Single built around the
 * size observer. The font action passes adapter, holder and font to StoragePermissionCallback
 * behind a storage-permission request. The group action removes a group from storage and from the
 * adapter's list, then closes the popup and shows a toast; the last action hides the keyboard and
 * dismisses a popup.
 */
package app.reader.action;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.superreader.lqswre.R;

import app.data.BookGroupRepository;
import app.listeners.StoragePermissionCallback;
import app.listeners.FontAdapter;
import io.reactivex.disposables.Disposable;
import app.ui.dialog.LoadingDialog;
import app.ui.popup.Popup;
import app.util.PermissionHelper;
import app.util.ToastUtils;
import io.reactivex.internal.operators.single.SingleCreate;
import lqbo.slin.superrd.adapter.SrGroupAdapter;
import lqbo.slin.superrd.base.holder.ItemViewHolder;
import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

public final class ActionClickListener implements View.OnClickListener {
	/**
	 * The types held here depend on the mode, and each cast in onClick is valid only for the
	 * constructor that set that mode.
	 */
	public final Object primary;
	public final Object secondary;
	public final Object tertiary;
	/**
	 * Set at construction to 0, 1, 2 or 3; mode 3 has no case of its own and runs the default
	 * branch.
	 */
	public final int mode;

	@Override
	public final void onClick(View v) {
		switch (mode) {
		case 0:
			CacheSizeObserver sizeObserver = (CacheSizeObserver) primary;
			LoadingDialog dialog = (LoadingDialog) secondary;
			Disposable[] subscribers = (Disposable[]) tertiary;
			// The message is stored on the dialog and also written straight to its bound text view
			// before show() is called.
			String clearingCache = dialog.message = sizeObserver.activity.getString(R.string.now_clear);
			dialog.binding.tvMessage.setText(clearingCache);
			dialog.show();
			androidx.constraintlayout.core.state.ScreenCallback handler = new androidx.constraintlayout.core.state.ScreenCallback(sizeObserver);
			// Shares the subscribers array, in which CacheClearObserver keeps the clearing
			// subscription at index 1.
			CacheClearObserver observer = new CacheClearObserver(sizeObserver, subscribers, dialog);
			new SingleCreate<>(handler).compose(ReaderDelegate.STYLE_4).subscribe(observer);
			break;
		case 1:
			FontAdapter adapter = (FontAdapter) primary;
			FontAdapter.FontViewHolder holder = (FontAdapter.FontViewHolder) secondary;
			Font font = (Font) tertiary;
			StoragePermissionCallback callback = new StoragePermissionCallback(adapter, holder, font);
			// The font work continues in StoragePermissionCallback, which receives the adapter,
			// the holder and the font.
			PermissionHelper.requestStoragePermission(adapter.activity, callback);
			break;
		case 2:
			BookGroup bookGroup = (BookGroup) primary;
			SrGroupAdapter groupAdapter = (SrGroupAdapter) secondary;
			ItemViewHolder groupHolder = (ItemViewHolder) tertiary;
			// The group is deleted from the repository before the list is touched, so a failed
			// list removal below still leaves it deleted.
			BookGroupRepository.getInstance().deleteGroup(bookGroup);
			int position = groupHolder.getLayoutPosition();
			// Any failure here, such as a stale position, is caught and ignored. The popup still
			// closes and the toast still shows.
			synchronized (groupAdapter) {
				try {
					BookGroup remove = groupAdapter.groups.remove(position);
					if (remove != null) {
						// The layout position is used directly as the list index, while the
						// notification adds the header count; with one header, removing index 2
						// notifies item 3.
						groupAdapter.notifyItemRemoved(position + groupAdapter.getHeaderCount());
					}
				} catch (Throwable ignored) {
				}
			}
			groupAdapter.dialog.setVisible(false);
			StringBuilder ss = new StringBuilder();
			String message = ss.append(groupAdapter.context.getString(R.string.the_group))
					.append(bookGroup != null ? bookGroup.getName() : null).append(groupAdapter.context.getString(R.string.sure_del_group2)).toString();
			ToastUtils.showSuccess(message);
			break;

		default:
			InputMethodManager im = (InputMethodManager) primary;
			EditText editContext = (EditText) secondary;
			Popup menu = (Popup) tertiary;
			// HIDE_NOT_ALWAYS hides the soft keyboard unless it was shown with SHOW_FORCED; the
			// popup is dismissed after that.
			im.hideSoftInputFromWindow(editContext.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			menu.dismiss();
			break;
		}
	}

	public ActionClickListener(InputMethodManager im, EditText editContext, Popup menu) {
		this.mode = 3;
		this.primary = im;
		this.secondary = editContext;
		this.tertiary = menu;
	}

	public ActionClickListener(CacheSizeObserver sizeObserver, LoadingDialog dialog, Disposable[] subscribers) {
		this.mode = 0;
		this.primary = sizeObserver;
		this.secondary = dialog;
		this.tertiary = subscribers;
	}

	public ActionClickListener(FontAdapter adapter, FontAdapter.FontViewHolder holder, Font font) {
		this.mode = 1;
		this.primary = adapter;
		this.secondary = holder;
		this.tertiary = font;
	}

	public ActionClickListener(BookGroup bookGroup, SrGroupAdapter groupAdapter, ItemViewHolder groupHolder) {
		this.mode = 2;
		this.primary = bookGroup;
		this.secondary = groupAdapter;
		this.tertiary = groupHolder;
	}
}
