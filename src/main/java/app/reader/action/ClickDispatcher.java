/*
 * Single click listener shared by many screens. Each constructor stores a target object and fixes
 * a kind number, and onClick switches on kind, casts the target back to its type and runs that
 * screen's action. The actions include the history bottom menu, deleting disabled replacers, the
 * font storage-permission request, finishing an activity, closing dialogs, going back in the
 * explore fragment, passing a book list to BookRepository, turning auto-paging off, reversing the
 * catalog order and reloading a RefreshingLayout. kind and target must match, since a mismatch
 * fails the cast only at click time.
 */
package app.reader.action;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import app.db.DatabaseManager;
import app.listeners.FontAdapter;
import app.reader.BookReplacerCache;
import data.BookRepository;
import app.shelf.CatalogController;
import app.ui.dialog.RateDialog;
import app.util.ClickAction;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lqbo.slin.superrd.activity.BookHistActivity;
import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.dialogx.dialogs.BottomMenu;
import lqbo.slin.superrd.fragment.ExploreFragment;
import lqbo.slin.superrd.greendao.entity.BookReplacer;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.pagesetting.AutoSetting;
import lqbo.slin.superrd.view.RefreshingLayout;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Held as Object so one class serves every kind; each branch casts it to the type its
     * constructor took.
     */
    public final Object target;
    /**
     * Set only by the constructors. The RefreshingLayout constructor's kind 12 has no case of its
     * own and is handled by the default branch.
     */
    public final int kind;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Opens a bottom menu with delete-all-history and clear-all-reading-time entries. The
            // chosen entry is handled by HistoryItemHandler.onMenuOption.
            case 0: {

                BookHistActivity activity = (BookHistActivity) target;
                String[] labels = {activity.getString(R.string.del_all_his), activity.getString(R.string.del_all_his_time)};
                BottomMenu menu = new BottomMenu();
                menu.setMenuList(labels);
                menu.show();
                // The title is assigned after show(), which is why refreshUI follows to draw it.
                menu.title = activity.getString(R.string.total_his);
                menu.refreshUI();
                menu.onMenuItemClickListener = new HistoryItemHandler(activity, 1);
                menu.setCancelButton(R.string.cancel);

                return;
        }
        case 1: {
            BookHistory history = (BookHistory) target;
            Book book = new Book();
            book.setName(history.getBookName());
            book.setAuthor(history.getBookAuthor());
            book.setImgUrl(history.getBookImg());

            return;}
        case 2: {
            ReplacerActivity activity = (ReplacerActivity) target;
            // Collects every disabled replacer; enabled ones stay in place.
            ArrayList<BookReplacer> list = new ArrayList<>();
            for (BookReplacer replacer : activity.replacers) {
                if (!replacer.getEnable()) {
                    list.add(replacer);
                }
            }
            // Deletes them in one database transaction and reloads BookReplacerCache, then removes
            // the same items from the activity's list and adapter. An empty list still runs the
            // delete, the reload and the success toast.
            DatabaseManager.getInstance().replacerDao.deleteInTx(list);
            BookReplacerCache.reload();
            activity.replacers.removeAll(list);
            activity.adapter.removeItems(list);
            ToastUtils.showSuccess(activity.getString(R.string.forbiid_delete_success));
            activity.refreshView();
            Intent intent = new Intent();
            intent.putExtra("result_need_refresh", true);
            // result_need_refresh tells the caller to reload.
            activity.setResult(Activity.RESULT_OK, intent);

            return;}
        case 3: {
            FontAdapter adapter = (FontAdapter) target;
            // Storage permission is requested for the adapter's activity, passing a ScreenCallback
            // built from the adapter.
            PermissionHelper.requestStoragePermission(adapter.activity, new androidx.constraintlayout.core.state.ScreenCallback(adapter));
            return;
        }
        case 4: {
            BaseActivity activity = (BaseActivity) this.target;
            activity.finish();
            return;
        }
        case 5: {
            RateDialog dialog = (RateDialog) this.target;
            dialog.dismiss();
            return;
        }
        case 6: {
            lqbo.slin.superrd.dialog.PrivacyDialogs.PasswordDialog dialog = (lqbo.slin.superrd.dialog.PrivacyDialogs.PasswordDialog) this.target;
            // A null dialog is skipped rather than cancelled.
            if (dialog != null) {
                dialog.cancel();
            }
            return;
        }
        case 7: {
            ExploreFragment fragment = (ExploreFragment) this.target;
            fragment.goBack();
            return;
        }
        case 8: {
            List list = (List) this.target;
           // The list is handed to BookRepository.updateBooks as it is.
           BookRepository.getInstance().updateBooks(list);
            return;
        }
        case 9: {
            AutoSetting.AutoListener listener = (AutoSetting.AutoListener) this.target;
            // The listener must be an AutoSettingCallback to reach the activity; any other
            // AutoListener implementation throws ClassCastException here.
            AutoSettingCallback callback = (AutoSettingCallback) listener;
            ToastUtils.showInfo(callback.activity.getString(R.string.auto_page_off));
            // Auto-paging stops after the toast, and updateMenu then runs so the menu reflects the
            // change.
            callback.activity.stopAutoPage();
            callback.activity.updateMenu();
            return;
        }
        case 10: {
            CatalogController controller = (CatalogController) this.target;
            // 0 becomes 1, and any other value, including 1, becomes 0, so an unexpected value
            // resets to forward order.
            controller.chapterIndex = (controller.chapterIndex == 0) ? 1 : 0;// 切换排序顺序

            // 获取原始数据并排序
            if (controller.catalogAdapter != null) {
                controller.catalogAdapter.clear();

                if (controller.chapterIndex == 0) { // 正序
                    controller.catalogAdapter.addAll(controller.catalogAdapter.filteredChapters);
                } else { // 倒序
                    // Both orders are rebuilt from filteredChapters. The reversal is done on the
                    // sortedChapters copy, so filteredChapters keeps its forward order; for
                    // example, chapters A,B,C show as C,B,A when chapterIndex is 1.
                    controller.sortedChapters.clear();
                    controller.sortedChapters.addAll(controller.catalogAdapter.filteredChapters);
                    Collections.reverse(controller.sortedChapters);
                    controller.catalogAdapter.addAll(controller.sortedChapters);
                }

                // With a null catalogAdapter the click only flips chapterIndex.
                controller.catalogAdapter.notifyDataSetChanged();
                controller.fragment.binding.listView.setAdapter(controller.catalogAdapter);
            }
            return;
        }
        // Kind 11 runs the target as a ClickAction.
        case 11:
        ((ClickAction) target).perform();
            return;
        default:
            RefreshingLayout layout = (RefreshingLayout) this.target;
            // Without a reload listener the click does nothing; otherwise the state is set to 0
            // before onReload fires.
            if (layout.onReloadListener != null) {
                layout.setState(0);
                layout.onReloadListener.onReload();
            }
            return;
    }
}

        /**
         * Each constructor pairs its argument type with one kind, so the overload chosen at the
         * call site decides the action.
         */
        public ClickDispatcher(CatalogController controller) {
            this.kind = 10;
            this.target = controller;
        }

    /**
     * Takes a raw List, which case 8 passes unchanged to updateBooks.
     */
    public ClickDispatcher(List books) {
        this.kind = 8;
        this.target = books;
    }

    public ClickDispatcher(FontAdapter adapter) {
        this.kind = 3;
        this.target = adapter;
    }

    public ClickDispatcher(BookHistActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public ClickDispatcher(ReplacerActivity activity) {
        this.kind = 2;
        this.target = activity;
    }

    public ClickDispatcher(BaseActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ClickDispatcher(lqbo.slin.superrd.dialog.PrivacyDialogs.PasswordDialog dialog) {
        this.kind = 6;
        this.target = dialog;
    }

    public ClickDispatcher(ExploreFragment fragment) {
        this.kind = 7;
        this.target = fragment;
    }

    public ClickDispatcher(BookHistory history) {
        this.kind = 1;
        this.target = history;
    }

    public ClickDispatcher(AutoSetting.AutoListener action) {
        this.kind = 9;
        this.target = action;
    }

    public ClickDispatcher(RefreshingLayout layout) {
        // Kind 12 falls to the default branch, which treats target as a RefreshingLayout.
        this.kind = 12;
        this.target = layout;
    }

    public ClickDispatcher(RateDialog dialog) {
        this.kind = 5;
        this.target = dialog;
    }


}
