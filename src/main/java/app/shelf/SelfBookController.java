/*
 * Drives the bookshelf fragment. It loads the books of the current group, sorts and renumbers
 * them, binds a list or grid adapter, and runs the edit bar, the menus and the delete dialogs. The
 * current group lives in PrefsHelper under curBookGroupId and curBookGroupName; the listener
 * classes in this package also write there before calling refreshBooks. books is refilled in place
 * and passed to each adapter built here, so later refreshBooks calls only notify the existing
 * adapter unless needsRebuild is set. Update runs go through startLoading, loadNextBook and
 * reportFailedUpdates, which share loadIndex, threadCount and failedBooks.
 */
package app.shelf;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.superreader.lqswre.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.storage.StoragePaths;
import app.data.ChapterRepository;
import data.BookRepository;
import app.data.BookGroupRepository;
import app.event.BookshelfChangedEvent;
import app.permission.PermissionCallback;
import app.permission.PermissionRequest;
import settings.SettingsProvider;
import app.sort.BookComparator;
import app.ui.dialog.AlertUtil;
import app.ui.dialog.SelectGroupListener;
import app.util.NotificationHelper;
import app.util.PermissionSettings;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.MainActivity;
import lqbo.slin.superrd.adapter.ItemTouchCallback;
import lqbo.slin.superrd.adapter.SelfItemAdapter;
import lqbo.slin.superrd.adapter.SelfItemDragAdapter;
import lqbo.slin.superrd.adapter.SelfItemInfoAdapter;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.fragment.SelfBookFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookGroup;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles taps on the more menu, group menu, delete button and empty-shelf view, and forwards the
 * more menu's items.
 */
public class SelfBookController implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final SelfBookFragment fragment;
    public final BookRepository bookDao;
    public final GroupEditDialog groupDialog;
    public final BookGroupRepository groupDao;
    public NotificationHelper bookLoader;
    /**
     * A new one is created with each new adapter. Its longPressDragEnabled is on only in edit mode
     * with sort style 0.
     */
    public ItemTouchCallback itemTouchCallback;
    public ItemTouchHelper itemTouchHelper;
    public SelfItemAdapter adapter;
    /**
     * Title shown in tvGroupName; the group listeners write it before setting the text.
     */
    public String groupName;
    /**
     * True when the current group id is non-empty. It makes renumbering use groupSort instead of
     * sortCode, and it is passed to each adapter as its group mode.
     */
    public boolean inGroup;
    /**
     * When set, the next refreshBooks builds a new adapter and layout manager even if one exists,
     * then clears the flag.
     */
    public boolean needsRebuild;
    public SRSetting settings;
    public final MainActivity activity;
    /**
     * Final, so every adapter built from it keeps the same list object while loadBooksForGroup
     * clears and refills it.
     */
    public final ArrayList<Book> books = new ArrayList<>();
    /**
     * Books whose update failed in the current run; startLoading clears it and reportFailedUpdates
     * names them.
     */
    public final List<Book> failedBooks = new ArrayList<>();
    /**
     * Registered in onClick the first time the group menu opens. Other classes cast it to
     * GroupCallbacks, the kind registered there.
     */
    public MainActivity.GroupChangeListener groupChangeListener;
    /**
     * Replaced by the stored thread count, 8 when unset, each time startLoading runs.
     */
    public int threadCount = 6;
    /**
     * startLoading sets it to -1, so the first increment in loadNextBook gives index 0.
     */
    public int loadIndex;

    // Message 7 asks for the shelf to be reloaded
    @SuppressLint("HandlerLeak")
    public final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 7) {
                refreshBooks();
            }
        }
    };

    public SelfBookController(SelfBookFragment fragment) {
        this.fragment = fragment;
        bookDao = BookRepository.getInstance();
        ChapterRepository.getInstance();
        groupDao = BookGroupRepository.getInstance();
        // The fragment must already be attached to a MainActivity when the controller is built.
        activity = (MainActivity) this.fragment.getActivity();
        settings = SettingsProvider.getSetting();
        groupDialog = new GroupEditDialog(activity);
    }

    /**
     * Opens group selection for a single book. If a group is created from the dialog, the
     * selection opens again for the same book so the new group is offered; when the dialog
     * finishes, the shelf is reloaded.
     */
    public void addBookToGroup(final Book book) {
        GroupEditDialog dialog = groupDialog;
        GroupEditDialog.BookGroupCallback callback = new GroupEditDialog.BookGroupCallback() {
            @Override
            public void onGroupCreated(BookGroup group) {
                addBookToGroup(book);
            }

            @Override
            public void onFinished() {
                refreshBooks();
            }
        };
        ArrayList<Book> list = new ArrayList<>();
        list.add(book);
        dialog.loadGroups(true);
        dialog.showSelectGroupDia(new SelectGroupListener(dialog, list, callback));
    }

    /**
     * Opens the system document picker for txt and epub files, several at once. MainActivity
     * imports the picked files in onActivityResult (request 10001).
     */
    public void addLocalBook() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The wildcard type lets EXTRA_MIME_TYPES narrow the picker to the two listed types.
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"text/plain", "application/epub+zip"});
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Posts a shelf change, then asks for storage permission using the set that matches the API
     * level: Q_PERMISSIONS from API 29 up, the legacy set below it. A refusal shows a warning and
     * opens the app's settings page. A grant moves both the home pager and the main tab to index
     * 1.
     */
    public final void requestStoragePermission() {
        EventBus.getDefault().post(new BookshelfChangedEvent());
        String[] permissions = Build.VERSION.SDK_INT >= 29 ? StoragePaths.Q_PERMISSIONS : StoragePaths.LEGACY_PERMISSIONS;
        PermissionRequest permit = new PermissionRequest(activity);
        permit.permissions(permissions);
        permit.request(new PermissionCallback() {

            @Override
            public void onDenied(List<String> permissions, boolean isNeverAsk) {
                ToastUtils.showWarning(fragment.getString(R.string.toast_perm_rejected));
                PermissionSettings.openAppSettings(activity);
            }

            @Override
            public void onGranted(List<String> permissions, boolean isNeverAsk) {
                activity.binding.srHomePage.setCurrentItem(1);
                activity.binding.mainTab.setCurrentTab(1);
            }
        });
    }

    public final void refreshSelectAll() {
        // allChecked is true when checkedCount equals the size of selectedBooks. The check-all
        // button then shows "cancel" instead of "select all".
        adapter.allChecked = adapter.checkedCount == adapter.selectedBooks.size();
        // An empty selectedBooks with nothing checked also counts as all checked, since 0 equals
        // 0.
        fragment.binding.checkAll.setItemChecked(adapter.allChecked);
        fragment.binding.checkAll.setCheckString(adapter.allChecked ? getStr(R.string.cancel) : getStr(R.string.select_all));
    }

    /**
     * Entering edit mode needs at least one book; with none, only a warning is shown and nothing
     * else changes. Leaving turns pull-to-refresh back on, turns drag off, drops check mode and
     * slides the bar out.
     */
    public final void setEditMode(boolean editMode) {
        if (editMode) {
            if (books.size() > 0) {
                fragment.binding.refreshLayout.setEnableRefresh(false);

                // Styles 1 and 2 re-sort with a comparator on every load, so dragging, and its
                // hint toast, are offered only for style 0.
                if (settings.getSortStyle() == 0) {
                    ToastUtils.showInfo(getStr(R.string.long_press_book));
                }

                itemTouchCallback.longPressDragEnabled = settings.getSortStyle() == 0;
                adapter.setCheckMode(true);
                fragment.binding.layoutEditBar.setVisibility(View.VISIBLE);

                activity.loadAnimations();
                fragment.binding.layoutEditBar.startAnimation(activity.inAnimation);
                // Nothing is checked yet, so delete and add-to-group start disabled.
                setSelectionButtonsEnabled(false);
                refreshSelectAll();
            } else {
                ToastUtils.showWarning(getStr(R.string.cont_edit_self));
            }

        } else {
            fragment.binding.refreshLayout.setEnableRefresh(true);
            itemTouchCallback.longPressDragEnabled = false;
            adapter.setCheckMode(false);

            // The slide-out starts before the bar is hidden, so it is still drawn while it runs.
            activity.loadAnimations();
            fragment.binding.layoutEditBar.startAnimation(activity.outAnimation);
            fragment.binding.layoutEditBar.setVisibility(View.GONE);
        }
    }

    /**
     * Reloads books, then shows either the empty placeholder or the list. A tap on the placeholder
     * goes through onClick to the storage permission request.
     */
    public void refreshBooks() {
        loadBooksForGroup();
        fragment.binding.itemNullData.setOnClickListener(this);

        if (books.size() == 0) {
            fragment.binding.refreshLayout.setVisibility(View.GONE);
            fragment.binding.itemNullData.setVisibility(View.VISIBLE);
        } else {
            // The adapter, layout manager, touch callback and touch helper are built only the
            // first time or after needsRebuild. Otherwise the existing adapter is just notified of
            // the refilled list.
            if (adapter == null || needsRebuild) {
                switch (settings.getBookcaseStyle()) {
                    case listMode:
                        adapter = new SelfItemInfoAdapter(activity, R.layout.item_book_list, books, false, this, inGroup);
                        fragment.binding.rvBooks.setLayoutManager(new LinearLayoutManager(activity));
                        break;
                    case threePalaceMode:
                        adapter = new SelfItemDragAdapter(activity, R.layout.item_book_grid, books, false, this, inGroup);
                        fragment.binding.rvBooks.setLayoutManager(new GridLayoutManager(activity, 3));
                        break;
                    default:
                        break;
                }

                // Check changes go to GroupCallbacks, which updates check-all and the edit bar
                // buttons.
                adapter.setOnBookCheckedListener(new GroupCallbacks(this, 1));
                itemTouchCallback = new ItemTouchCallback();
                itemTouchCallback.viewPager = activity.binding.srHomePage;
                fragment.binding.rvBooks.setAdapter(adapter);
                // The helper of the list before a rebuild lets go of it first.
                if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
                itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
                itemTouchHelper.attachToRecyclerView(fragment.binding.rvBooks);
                itemTouchCallback.setOnItemTouchListener(adapter.touchListener);
                // Drag stays off after a rebuild until setEditMode turns it on.
                itemTouchCallback.longPressDragEnabled = false;
                needsRebuild = false;
            } else {
                adapter.notifyDataSetChanged();
            }

            fragment.binding.itemNullData.setVisibility(View.GONE);
            fragment.binding.refreshLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refills books from the current group, sorts them by the chosen style, and writes back
     * 1-based positions. If the stored group cannot be found, the id is reset and the title is
     * redrawn when a listener exists.
     */
    public final void loadBooksForGroup() {
        books.clear();
        String groupId = PrefsHelper.getInstance().getString(activity.getString(R.string.curBookGroupId), "");

        // Fall back to the whole shelf when the stored group no longer exists
        if (groupDao.getGroup(groupId) == null) {
            PrefsHelper.getInstance().putString(activity.getString(R.string.curBookGroupId), "");
            PrefsHelper.getInstance().putString(getStr(R.string.curBookGroupName), getStr(R.string.bookshelf));
            if (hasGroupChangeListener()) ((GroupCallbacks) groupChangeListener).restoreGroupTitle();
            groupId = "";
        }

        // The group mode is also set on an existing adapter, so it matches the new list without a
        // rebuild.
        inGroup = !"".equals(groupId);
        if (adapter != null) adapter.groupMode = inGroup;
        books.addAll(bookDao.getBooksByGroup(groupId));

        // Style 0 keeps the order that getBooksByGroup returns.
        if (settings.getSortStyle() == 1) {
            Collections.sort(books, BookComparator.PRIMARY_ORDER);
        } else if (settings.getSortStyle() == 2) {
            Collections.sort(books, BookComparator.SECONDARY_ORDER);
        }

        // Renumber the stored sort positions so they match the list order
        for (int i = 0; i < books.size(); i++) {
            // Only positions that differ are written. For example, stored codes 1, 3, 4 become 1,
            // 2, 3 with two updates. The whole shelf uses sortCode and a group uses groupSort.
            int storedPosition = !inGroup ? books.get(i).getSortCode() : books.get(i).getGroupSort();
            if (storedPosition != i + 1) {
                if (!inGroup) {
                    books.get(i).setSortCode(i + 1);
                } else {
                    books.get(i).setGroupSort(i + 1);
                }

                bookDao.updateBook(books.get(i));
            }
        }
    }

    /**
     * Starts an update run over all books with threadCount workers, each started by one
     * loadNextBook call; an empty shelf starts nothing.
     */
    public void startLoading() {
        failedBooks.clear();

        if (books.size() > 0) {
            adapter.notifyDataSetChanged();
            threadCount = PrefsHelper.getInstance().getInt(App.instance.getString(R.string.threadNum), 8);
            loadIndex = -1;

            for (int i = 0; i < threadCount; i++) {
                loadNextBook();
            }
        }
    }

    public boolean isEditMode() {
        SelfItemAdapter selfAdapter = this.adapter;
        if (selfAdapter != null) {
            return selfAdapter.checkMode;
        }
        return false;
    }

    /**
     * Synchronized, as every worker advances the shared loadIndex. An index still inside the list
     * advances again at once and ends the pull-to-refresh; each call past the end counts one
     * finished worker. The run is done when loadIndex reaches books.size() + threadCount - 1, so
     * 10 books and 8 workers finish at 17, and the failures are then reported.
     */
    public final synchronized void loadNextBook() {
        if (++loadIndex < books.size()) {
            loadNextBook();
            fragment.binding.refreshLayout.finishRefresh();
        } else if (loadIndex >= books.size() + threadCount - 1) {
            reportFailedUpdates();
        }
    }

    /**
     * Joins the failed book names with "、", removes the trailing separator and appends the failure
     * text, so A and B give "A、B" followed by that text. With no failures, no toast is shown.
     */
    public final void reportFailedUpdates() {
        StringBuilder sb = new StringBuilder();
        for (Book book : failedBooks) {
            sb.append(book.getName()).append("、");
        }

        if (failedBooks.size() > 0) {
            sb.deleteCharAt(sb.lastIndexOf("、"));
            ToastUtils.showError(sb.append(getStr(R.string.update_fail)).toString());
        }
    }

    /**
     * Setting both enabled and clickable makes the buttons look inactive and ignore taps together.
     */
    public final void setSelectionButtonsEnabled(boolean enabled) {
        fragment.binding.btnDeleteBook.setEnabled(enabled);
        fragment.binding.btnDeleteBook.setClickable(enabled);
        fragment.binding.btnAddGroup.setEnabled(enabled);
        fragment.binding.btnAddGroup.setClickable(enabled);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The more menu's choices reach MainActivity through onMenuItemClick.
            case R.id.ivMenuMore:
                PopupMenu menu = new PopupMenu(activity, fragment.binding.ivMenuMore);
                menu.getMenuInflater().inflate(R.menu.menu_self, menu.getMenu());
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;

            case R.id.ivMenuChange:
                // Group names are reloaded before the menu is built. Every item has id 0, so
                // GroupMenuListener tells them apart by order: 0 for all books, j + 1 for
                // groupNames[j].
                groupDialog.loadGroups(false);
                PopupMenu menuGroup = new PopupMenu(activity, fragment.binding.ivMenuChange, Gravity.END);
                menuGroup.getMenu().add(0, 0, 0, getStr(R.string.all_books));

                for (int j = 0; j < groupDialog.groupNames.length; j++) {
                    menuGroup.getMenu().add(0, 0, j + 1, groupDialog.groupNames[j]);
                }
                menuGroup.setOnMenuItemClickListener(new GroupMenuListener(this));
                menuGroup.show();

                // GroupCallbacks is registered the first time this menu opens and kept afterwards.
                if (!hasGroupChangeListener()) {
                    addOnGroupChangeListener(new GroupCallbacks(this, 2));
                }
                break;

            case R.id.btnDeleteBook:
                // On the whole shelf the only choice is deleting, with action 2. Inside a group
                // the dialog offers action 3, which deletes, or action 4, which takes the books
                // out of the group.
                if (!inGroup) {
                    AlertUtil.showConfirmDialog(activity, getStr(R.string.dialog_delete_book), getStr(R.string.dialog_delete_book_content),
                        true, new GroupActionListener(this, 2), null);
                } else {
                    AlertUtil.showChoiceDialog(activity, getStr(R.string.dialog_delete_book_group), getStr(R.string.dialog_delete_book_group_msg),
                        true, getStr(R.string.dialog_delete_book_group_key1), getStr(R.string.dialog_delete_book_group_key2),
                        new GroupActionListener(this, 3), new GroupActionListener(this, 4));
                }
                break;

            case R.id.itemNullData:
                requestStoragePermission();
                break;
        }
    }

    /**
     * Resolves through the fragment, so the fragment must be attached to a context when this is
     * called.
     */
    public final String getStr(int r) {
        return fragment.getString(r);
    }

    public void addOnGroupChangeListener(MainActivity.GroupChangeListener groupChangeListener) {
        this.groupChangeListener = groupChangeListener;
    }

    public boolean hasGroupChangeListener() {
        return this.groupChangeListener != null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return activity.handleMenuItem(menuItem);
    }
}
