/*
 * Shows the detail screen for one book and is the way into the reader. initData takes a Book from
 * the intent through IntentExtras, or shows an error and finishes if there is none. When a stored
 * copy exists it replaces the incoming book, marks it collected and loads its chapters. initView
 * builds the view binding by hand, then initExtras fills the header, description, cover and newest
 * chapters, and loadData attaches the click handlers. Those later steps read binding and book, so
 * initView and initData must have run first. openReader and onActivityResult keep the book's
 * reading progress and the bottom labels in step with the reader and edit screens.
 */
package lqbo.slin.superrd.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.superreader.lqswre.R;

import app.data.ChapterRepository;
import data.BookRepository;

import app.reader.IntentExtras;

import io.reactivex.internal.operators.single.SingleCreate;

import app.reader.action.ReaderDelegate;
import app.reader.action.SrInfoClickListener;
import app.reader.action.SrInfoCallback;
import app.reader.action.WordCountObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.util.AppUtils;
import app.util.PermissionHelper;
import app.util.ToastUtils;

import app.listeners.StoragePermissionCallback;

import app.text.KotlinStrings;

import display.DensityUtils;

import io.reactivex.disposables.Disposable;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.adapter.CatalogInfoAdapter;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivitySrinfoBinding;
import lqbo.slin.superrd.databinding.ContentInfoBottomBinding;
import lqbo.slin.superrd.databinding.ContentInfoHeadBinding;
import lqbo.slin.superrd.databinding.ContentInfoShortBinding;
import lqbo.slin.superrd.dialog.GroupEditDialog;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;

import app.ui.dialog.SelectGroupListener;
import app.ui.dialog.LoadingDialog;

public class SrInfoActivity extends BaseActivity<ActivitySrinfoBinding> {
    /**
     * Default for the sourceIndex intent extra read in initData.
     */
    public static final int DEFAULT_INDEX = 0;
    /*book which present in this interface*/
    public Book book;
    /*indicate if the book is collected*/
    public boolean isCollected;
    /*target book's all catalog*/
    public List<Chapter> chapters = new ArrayList<>();
    /**
     * At most six chapters, newest first, built in initExtras and handed to catalogAdapter.
     */
    public List<Chapter> recentChapters = new ArrayList<>();
    /*adapter to show the catalog content*/
    public CatalogInfoAdapter catalogAdapter;
    public BookRepository bookRepository;
    public ChapterRepository chapterRepository;
    /**
     * Created in initData and used by the set-group menu action.
     */
    public GroupEditDialog groupDialog;
    public Disposable extraHelper;

    @Override
    public void initData(Bundle savedInstanceState) {
        bookRepository = BookRepository.getInstance();
        chapterRepository = ChapterRepository.getInstance();
        // IntentExtras returns an object stored against this intent, which may be null or of
        // another type.
        Object object = IntentExtras.getInstance().getObject(getIntent());
        Intent intent = getIntent();
        intent.getIntExtra("sourceIndex", DEFAULT_INDEX);
        //check if the object obtain from intent extras
        boolean found = false;
        // found is true only when the extra is a Book; a null extra or any other type leaves book
        // null and takes the error path.
        if (object != null) {
            if (object instanceof Book) {
                book = (Book) object;
            }
            found = book != null;
        }
        // Returning straight after finish keeps the steps below from ever dereferencing a null
        // book.
        if (!found) {
            ToastUtils.showError(getString(R.string.cant_get_book));
            finish();
            return;
        }
        //checkout if this book is collected
        Book storedBook = null;
        // The id lookup runs only for a non-empty id; when it finds nothing, the name and author
        // pair is tried. For example, a book arriving with an empty id but the same name and
        // author as a saved one resolves to the saved record.
        if (!TextUtils.isEmpty(book.getId())) {
            storedBook = bookRepository.getBookById(book.getId());
        }
        if (storedBook == null) {
            storedBook = bookRepository.getBookByNameAndAuthor(book.getName(), book.getAuthor());
        }
        // Switching to the stored copy brings in its id and saved progress, which the chapter
        // lookup and the reader rely on.
        if (storedBook != null) {
            book = storedBook;
            isCollected = true;
        } else {
            isCollected = false;
        }
        // An uncollected book keeps the empty list, so initExtras shows no recent chapters for it.
        if (isCollected) {
            chapters = chapterRepository.getChapters(book.getId());
        }
        groupDialog = new GroupEditDialog(this);
    }

    @Override
    public void initView() {
        // Inflated with no parent; the root becomes the content view at the end of this method.
        View root = getLayoutInflater().inflate(R.layout.activity_srinfo, null, false);
        AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.app_bar);
        // Each required view is looked up in turn, and a missing one fails at once with a
        // NullPointerException that names its resource.
        if (appBar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.app_bar)));
        }
        View bottomView = ViewBindings.findChildViewById(root, R.id.infoBottomItem);
        if (bottomView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.infoBottomItem)));
        }
        FrameLayout itemAddToSave = ViewBindings.findChildViewById(bottomView, R.id.itemAddToSave);
        if (itemAddToSave == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bottomView.getResources().getResourceName(R.id.itemAddToSave)));
        }
        FrameLayout itemBeginRead = ViewBindings.findChildViewById(bottomView, R.id.itemBeginRead);
        if (itemBeginRead == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bottomView.getResources().getResourceName(R.id.itemBeginRead)));
        }
        TextView tvAddToBook = ViewBindings.findChildViewById(bottomView, R.id.tvAddToBook);
        if (tvAddToBook == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bottomView.getResources().getResourceName(R.id.tvAddToBook)));
        }
        TextView tvStartRead = ViewBindings.findChildViewById(bottomView, R.id.tvStartRead);
        if (tvStartRead == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(bottomView.getResources().getResourceName(R.id.tvStartRead)));
        }
        // The bottom, content and head bindings cast their container views to LinearLayout or
        // RelativeLayout, so the layout roots must have those types or a ClassCastException
        // follows.
        ContentInfoBottomBinding bottomBinding = new ContentInfoBottomBinding((LinearLayout) bottomView,
                itemAddToSave, itemBeginRead, tvAddToBook, tvStartRead);
        View contentView = ViewBindings.findChildViewById(root, R.id.infoContentItem);
        if (contentView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.infoContentItem)));
        }
        RelativeLayout rlCatlog = ViewBindings.findChildViewById(contentView, R.id.rlCatlog);
        if (rlCatlog == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.rlCatlog)));
        }
        RecyclerView rvCatlogInfo = ViewBindings.findChildViewById(contentView, R.id.rvCatlogInfo);
        if (rvCatlogInfo == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.rvCatlogInfo)));
        }
        TextView tvBookDetail = ViewBindings.findChildViewById(contentView, R.id.tvBookDetail);
        if (tvBookDetail == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.tvBookDetail)));
        }
        TextView tvInfoCatlog = ViewBindings.findChildViewById(contentView, R.id.tvInfoCatlog);
        if (tvInfoCatlog == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.tvInfoCatlog)));
        }
        TextView tvInfoCatlogMore = ViewBindings.findChildViewById(contentView, R.id.tvInfoCatlogMore);
        if (tvInfoCatlogMore == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.tvInfoCatlogMore)));
        }
        TextView tvInfoDesc = ViewBindings.findChildViewById(contentView, R.id.tvInfoDesc);
        if (tvInfoDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(contentView.getResources().getResourceName(R.id.tvInfoDesc)));
        }
        ContentInfoShortBinding contentBinding = new ContentInfoShortBinding((LinearLayout) contentView,
                rlCatlog, rvCatlogInfo, tvBookDetail, tvInfoCatlog, tvInfoCatlogMore, tvInfoDesc);
        View headView = ViewBindings.findChildViewById(root, R.id.infoHeadItem);
        if (headView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.infoHeadItem)));
        }
        CardView cover = ViewBindings.findChildViewById(headView, R.id.cover);
        if (cover == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headView.getResources().getResourceName(R.id.cover)));
        }
        ImageView ivInfoCover = ViewBindings.findChildViewById(headView, R.id.ivInfoCover);
        if (ivInfoCover == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headView.getResources().getResourceName(R.id.ivInfoCover)));
        }
        TextView tvBookFrom = ViewBindings.findChildViewById(headView, R.id.tvBookFrom);
        if (tvBookFrom == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headView.getResources().getResourceName(R.id.tvBookFrom)));
        }
        TextView tvInfoAuthor = ViewBindings.findChildViewById(headView, R.id.tvInfoAuthor);
        if (tvInfoAuthor == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headView.getResources().getResourceName(R.id.tvInfoAuthor)));
        }
        TextView tvInfoTag = ViewBindings.findChildViewById(headView, R.id.tvInfoTag);
        if (tvInfoTag == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(headView.getResources().getResourceName(R.id.tvInfoTag)));
        }
        ContentInfoHeadBinding headBinding = new ContentInfoHeadBinding((RelativeLayout) headView,
                cover, ivInfoCover, tvBookFrom, tvInfoAuthor, tvInfoTag);
        ProgressBar pbLoad = ViewBindings.findChildViewById(root, R.id.pbLoad);
        if (pbLoad == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.pbLoad)));
        }
        Toolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toolbar)));
        }
        CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(root,
                R.id.toolbar_layout);
        if (toolbarLayout == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.toolbar_layout)));
        }
        // From here on every other method reaches its views through binding, so it must be set
        // before initExtras or loadData runs.
        binding = new ActivitySrinfoBinding((RelativeLayout) root, appBar, bottomBinding, contentBinding,
                headBinding, pbLoad, toolbar, toolbarLayout);
        setContentView(root);
    }

    @Override
    public void initExtras() {
        // Fills the author, description and cover before the catalog list is prepared.
        refreshBookInfo();
        catalogAdapter = new CatalogInfoAdapter();
        binding.infoContentItem.rvCatlogInfo.setLayoutManager(new LinearLayoutManager(this));
        binding.infoContentItem.rvCatlogInfo.setAdapter(catalogAdapter);

        try {
            // A non-native book with no chapters has them reloaded when collected, but nothing is
            // added to the adapter on this pass. Every other case, native books included, fills
            // the recent list.
            if (chapters.size() == 0 && !this.getString(R.string.native_book_key).equals(book.getType())) {
                if (isCollected) {
                    chapters = chapterRepository.getChapters(book.getId());
                }
            } else {
                // show the latest six chapters, newest first
                int index = Math.max(0, chapters.size() - 6);
                for (int i = chapters.size() - 1; i >= index; i--) {
                    recentChapters.add(chapters.get(i));
                    catalogAdapter.setData(recentChapters);
                }
            }
        } catch (Exception ignored) {
        }

        // Taps on a catalog row go to SrInfoCallback with selector 0.
        catalogAdapter.setOnItemClickListener(new SrInfoCallback(this, 0));
        // Collected books get the remove and continue labels; uncollected ones keep the layout's
        // own text.
        if (isCollected) {
            binding.infoBottomItem.tvAddToBook.setText(R.string.remove_book);
            binding.infoBottomItem.tvStartRead.setText(getString(R.string.continue_read));
        }
    }

    @Override
    public void bindEvents() {

    }

    @Override
    public void loadData() {
        // Each of the four clickable areas gets its own SrInfoClickListener bound to this
        // activity, told apart by selectors 0 to 3.
        binding.infoContentItem.tvInfoDesc.setOnClickListener(new SrInfoClickListener(this, 0));
        binding.infoContentItem.tvInfoCatlogMore.setOnClickListener(new SrInfoClickListener(this, 1));
        binding.infoBottomItem.itemAddToSave.setOnClickListener(new SrInfoClickListener(this, 2));
        binding.infoBottomItem.itemBeginRead.setOnClickListener(new SrInfoClickListener(this, 3));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        // requireNonNull throws when there is no action bar; the catch turns that into an untitled
        // toolbar rather than a crash.
        try {
            setStatusBar(R.color.colorPrimary, true);
            Objects.requireNonNull(getSupportActionBar()).setTitle(book.getName());
        } catch (Exception ignored) {
        }
    }

    /**
     * An unstored book is saved before the reader opens and counts as collected from then on.
     * Request code 1 is handled in onActivityResult.
     */
    public final void openReader() {
        if (!isCollected) {
            bookRepository.saveBook(book);
            isCollected = true;
        }
        // Because the save step above has already run, the isCollected extra sent to SrActivity is
        // always true.
        Intent intent = new Intent(this, SrActivity.class);
        IntentExtras.getInstance().putObject(intent, book);
        intent.putExtra("isCollected", isCollected);
        // The reader's result comes back under request code 1 in onActivityResult.
        startActivityForResult(intent, 1);
    }

    public final void refreshBookInfo() {
        try {
            binding.infoHeadItem.tvInfoAuthor.setText(book.getAuthor());
            // A blank image URL is normalised to an empty string, which makes
            // showDescriptionAndCover load it as a path rather than as a file.
            if (AppUtils.isBlank(book.getImgUrl())) {
                book.setImgUrl("");
            }
            // The description is indented with four tabs, or cleared when blank.
            // showDescriptionAndCover then writes the same text and loads the cover.
            if (AppUtils.isBlank(book.getDesc())) {
                binding.infoContentItem.tvInfoDesc.setText("");
            } else {
                binding.infoContentItem.tvInfoDesc.setText(String.format("\t\t\t\t%s", book.getDesc()));
            }
            showDescriptionAndCover();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens leave the book unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // Without result data there is nothing to read, so the book is left as it was.
                    if (data == null) {
                        return;
                    }
                    // This local shadows the field, which is why the field is set separately
                    // through this.isCollected below.
                    boolean isCollected = data.getBooleanExtra("result_is_collected", false);
                    int lastReadPosition = data.getIntExtra("result_last_read_position", 0);
                    int historyChapter = data.getIntExtra("result_history_chapter", 0);
                    if (isCollected) {
                        binding.infoBottomItem.tvAddToBook.setText(R.string.remove_book);
                        binding.infoBottomItem.tvStartRead.setText(R.string.continue_read);
                        this.isCollected = true;
                        // historyChapter indexes chapters directly, so the title is only read when
                        // it is inside the list.
                        if (chapters != null && historyChapter < chapters.size()) {
                            book.setHistoryChapterId(chapters.get(historyChapter).getTitle());
                        }
                        // The chapter number and position are stored even when the title could not
                        // be looked up. For example, chapter 5 with 10 chapters stores the title
                        // of chapters.get(5); with 3 chapters the title is left unchanged and the
                        // number is still 5.
                        book.setHisttoryChapterNum(historyChapter);
                        book.setLastReadPosition(lastReadPosition);
                    } else {
                        // A book the reader reports as not collected has its progress reset to the
                        // start, with the no_begin_read text as its history title. The isCollected
                        // field is not changed here.
                        book.setHisttoryChapterNum(0);
                        book.setHistoryChapterId(getString(R.string.no_begin_read));
                        book.setLastReadPosition(0);
                    }
                    // Redraws the catalog rows, which may show the updated progress.
                    catalogAdapter.notifyDataSetChanged();
                    break;
                case 1002:
                    // chapter_page holds the chapter number at index 0 and the position at index
                    // 1. openReader then saves the book if needed and reopens the reader at that
                    // point.
                    int[] chapterPage = data.getIntArrayExtra("chapter_page");
                    book.setHisttoryChapterNum(chapterPage[0]);
                    book.setLastReadPosition(chapterPage[1]);
                    openReader();
                    break;
                case 1013:
                    // After an edit the book is reloaded by id from the repository, so the title
                    // and header show the saved changes.
                    book = BookRepository.getInstance().getBookById(book.getId());
                    if (getSupportActionBar() != null) getSupportActionBar().setTitle(book.getName());
                    refreshBookInfo();
                    break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Native books get their own menu resource; every other type uses menu_info.
        if (this.getString(R.string.native_book_key).equals(book.getType())) {
            getMenuInflater().inflate(R.menu.menu_info_native, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_info, menu);
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (this.getString(R.string.native_book_key).equals(book.getType())) {
            // Both menus must contain action_setgroup and action_edit, since findItem's result is
            // used with no null check. Either way, both entries show only for collected books.
            menu.findItem(R.id.action_setgroup).setVisible(isCollected);
            menu.findItem(R.id.action_edit).setVisible(isCollected);
        } else {
            menu.findItem(R.id.action_setgroup).setVisible(isCollected);
            menu.findItem(R.id.action_edit).setVisible(isCollected);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                // Sharing first asks for permission, passing the book and the cover view to
                // StoragePermissionCallback.
                PermissionHelper.requestPermission(this, new StoragePermissionCallback(this, book, binding.infoHeadItem.ivInfoCover));
                break;
            case R.id.action_wordsize:
                // The loading dialog is shown before the word count starts and is handed to
                // WordCountObserver along with this activity. The work comes from SrInfoCallback
                // selector 2 and is composed with ReaderDelegate.STYLE_5.
                final LoadingDialog dialog = new LoadingDialog(this, this.getString(R.string.now_cacute), new SrInfoCallback(this, 1));
                dialog.show();
                new SingleCreate<>(new SrInfoCallback(this, 2))
                        .compose(ReaderDelegate.STYLE_5).subscribe(new WordCountObserver(this, dialog));
                break;
            case R.id.action_setgroup:
                // The group picker works on a list, so the single book is wrapped in one; groups
                // are loaded before the dialog is shown.
                List<Book> books = new ArrayList<>();
                books.add(book);
                groupDialog.loadGroups(true);
                groupDialog.showSelectGroupDia(new SelectGroupListener(groupDialog, books, null));
                break;
            case R.id.action_edit:
                Intent intent = new Intent(this, BookInfoEditActivity.class);
                IntentExtras.getInstance().putObject(intent, book);
                // Request code 1013 makes onActivityResult reload the book after editing.
                startActivityForResult(intent, 1013);
                break;
        }
        // The superclass is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The book and its collected flag are packed into an Intent the same way openReader sends
        // them, and stored under the key intent.
        Intent intent = new Intent();
        IntentExtras.getInstance().putObject(intent, book);
        intent.putExtra("isCollected", isCollected);
        outState.putParcelable("intent", intent);
        super.onSaveInstanceState(outState);
    }

    public final void showDescriptionAndCover() {
        binding.infoContentItem.tvInfoDesc.setText(AppUtils.isBlank(book.getDesc()) ? ""
                : String.format("\t\t\t\t%s", book.getDesc()));
        // Glide is not started once App.isActivityDead reports this activity as dead.
        if (!App.isActivityDead(this)) {
            String path = book.getImgUrl();
            RequestBuilder<Drawable> builder;
            // empty and remote paths are loaded as they are, anything else as a local file
            if (path == null || path.length() == 0 || KotlinStrings.startsWith(path, "http", true)) {
                builder = Glide.with((Context) this).load(path);
            } else {
                try {
                    // If building a File request throws, the path is loaded as a plain string
                    // instead.
                    builder = Glide.with((Context) this).load(new File(path));
                } catch (Exception ignored) {
                    builder = Glide.with((Context) this).load(path);
                }
            }
            // The default cover covers both loading and failure. The image is centre-cropped, then
            // given corners of 4 dp converted to pixels.
            builder.placeholder(R.mipmap.ic_def_cov)
                    .error(R.mipmap.ic_def_cov)
                    .centerCrop()
                    .transform(new RoundedCorners(DensityUtils.dpToPx(4.0f)))
                    .into(binding.infoHeadItem.ivInfoCover);
        }
    }
}
