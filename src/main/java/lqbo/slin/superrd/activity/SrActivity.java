/*
 * Runs the reading screen for one book taken from the launching intent. loadData picks an EPUB or
 * a plain page loader from the book's path and attaches PageListener, which keeps chapterPos and
 * pagePos current as the loader reports changes; ProgressHandler writes those two values into the
 * book and the reading history on every pause and before a restart, and finish hands them back as
 * the result. The menus, setting panels, selection handles, volume keys and auto paging all act on
 * the loader through this activity's shared fields. The main-thread handler carries the auto page
 * turns, the screen-off timer and the loader's UI updates, and onDestroy drops everything still
 * queued on it.
 */
package lqbo.slin.superrd.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import com.superreader.lqswre.R;

import java.util.Arrays;
import java.util.List;

import app.data.BookMarkRepository;
import app.db.DatabaseManager;
import app.reader.BookReplacerCache;
import app.reader.IntentExtras;
import app.reader.action.ActivityReopenTask;
import app.reader.action.AutoSettingCallback;
import app.reader.action.BgCustomCallback;
import app.reader.action.ChapterUiUpdater;
import app.reader.action.FontCustomCallback;
import app.reader.action.LightSettingCallback;
import app.reader.action.PageStyleCallback;
import app.reader2.PageData;
import app.util.AppUtils;
import app.util.BrightnessUtil;
import app.util.ToastUtils;

import data.BookRepository;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityReadBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.greendao.entity.Chapter;
import lqbo.slin.superrd.greendao.entity.book.Book;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.greendao.entity.book.BookMark;
import lqbo.slin.superrd.greendao.gen.BookHistoryDao;
import lqbo.slin.superrd.service.TtsService;
import lqbo.slin.superrd.view.TextSelectionMenu;
import lqbo.slin.superrd.view.page.BookPageLoader;
import lqbo.slin.superrd.view.page.EpubPageLoader;
import lqbo.slin.superrd.view.page.PageLoader;
import lqbo.slin.superrd.view.page.PageView;

import settings.SettingsProvider;

import util.UriUtils;

/**
 * The reading screen. The book comes through IntentExtras ("data_key"), "isCollected" tells
 * whether it is on the shelf (default true). Leaving returns the progress to the caller.
 */
public class SrActivity extends BaseActivity<ActivityReadBinding> implements ColorPickerDialogListener {
    /** The page a book without saved progress opens on. */
    public static final int defaultValue = 0;
    /**
     * Request codes for screens started for a result; onActivityResult switches on them, so each
     * code must stay unique.
     */
    public static final int REQUEST_FONT = 1001;
    public static final int REQUEST_CATALOG = 1002;
    public static final int REQUEST_SETTING = 1004;
    public static final int REQUEST_BACKGROUND = 1005;
    public static final int REQUEST_FIND = 1006;

    /**
     * Null when the intent carried no book; loadData then closes the screen, and bindEvents and
     * finish skip their book work.
     */
    public Book book;
    /**
     * Sent back in finish, and decides in ProgressHandler.update whether the book itself is saved
     * or only its history.
     */
    public boolean collected = true;
    /** The shared setting instance; the panels edit it under both names. */
    public SRSetting readSetting;
    public SRSetting setting;
    public PageLoader pageLoader;
    public PageView pageView;
    public List<Chapter> chapters;
    /**
     * Index into chapters; set by loadData and then by PageListener.onChapterChange.
     */
    public int chapterPos;
    /**
     * Page within the current chapter; reset to 0 on each chapter change and set on every page
     * change.
     */
    public int pagePos = defaultValue;
    /**
     * Final and built with the field, so onPause and prepareRestart can use it before any book is
     * loaded.
     */
    public final ProgressHandler progressHandler = new ProgressHandler(this);
    public Animation panelInAnimation;
    public Animation menuOutAnimation;
    /**
     * Bound to the main looper, so every task posted here (page turns, screen timer, listener
     * updates) runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * While true, autoPageTask keeps rescheduling itself; stopAutoPage clears it.
     */
    public boolean autoPage;
    public View eyeProtectView;
    public View eyeProtectMask;
    /**
     * Built in bindEvents, so it is still null when no book was loaded; finishSelection and
     * onDestroy check for that.
     */
    public TextSelectionMenu textMenu;

    /** Turns a page after the auto page delay, then waits again; stops at the book's end. */
    public final Runnable autoPageTask = new Runnable() {
        @Override
        public void run() {
            // Guards against a run that was already queued when auto paging was switched off.
            if (!autoPage) {
                return;
            }
            // skipToNextPage reports false when no page follows; that ends auto paging instead of
            // rescheduling.
            if (pageLoader.skipToNextPage()) {
                handler.postDelayed(this, autoPageDelay());
            } else {
                stopAutoPage();
                // Refreshes the menu labels once auto paging has stopped.
                updateMenu();
            }
        }
    };

    /** Ends the screen-off time: the screen goes back to the system's timeout. */
    public final Runnable screenOffTask = () -> getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    /**
     * Applies the screen-off time of the book settings (resetScreen): -1 leaves the screen to the system, 0 keeps it
     * on while reading, N keeps it on until N minutes pass without a touch or page turn.
     */
    public void keepScreenOn() {
        int minutes = SettingsProvider.getSetting().getResetScreen();
        // Drops any pending timer first, so only the latest touch or page turn counts. With 5
        // minutes the screen stays on until 300000 ms pass with no further call; the long literal
        // keeps large minute values from overflowing int.
        handler.removeCallbacks(screenOffTask);
        if (minutes >= 0) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            if (minutes > 0) {
                handler.postDelayed(screenOffTask, minutes * 60_000L);
            }
        } else {
            // A negative setting clears the flag at once, the same step the timer would take.
            screenOffTask.run();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the first touch of a gesture restarts the screen timer, not each move event.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keepScreenOn();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void initView() {
        // Both fields point to the one settings object, so a change made under either name is seen
        // under the other.
        readSetting = setting = SettingsProvider.getSetting();
        // The window flags and orientation are set before the content view is inflated.
        if (!readSetting.isShowStatusBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setRequestedOrientation(readSetting.isHorizontalScreen()
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        binding = ActivityReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        pageView = binding.pageView;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        book = (Book) IntentExtras.getInstance().getObject(getIntent());
        // Without the extra the book counts as on the shelf.
        collected = getIntent().getBooleanExtra("isCollected", true);
    }

    @Override
    public void loadData() {
        if (book == null) {
            ToastUtils.showError(getString(R.string.read_book_fail));
            finish();
            return;
        }
        // A negative stored chapter opens at chapter 0.
        chapterPos = Math.max(0, book.getHisttoryChapterNum());
        binding.tvBookName.setText(book.getName());
        String path = book.getChapterUrl();
        // A case-insensitive ".epub" ending picks EpubPageLoader; any other path, or a null one,
        // uses BookPageLoader.
        pageLoader = path != null && path.toLowerCase().endsWith(".epub")
                ? new EpubPageLoader(pageView, book) : new BookPageLoader(pageView, book);
        // The listeners are attached before loadChapters, so the first callbacks from loading
        // already reach this activity.
        pageLoader.pageChangeListener = new PageListener(this);
        pageView.selectionListener = new ReadSelectionListener(this);
        pageLoader.loadChapters();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void bindEvents() {
        // Matches loadData's early exit; without a book the screen is already finishing and
        // pageLoader is null.
        if (book == null) {
            return;
        }
        panelInAnimation = AnimationUtils.loadAnimation(this, R.anim.btm_slide_in);
        menuOutAnimation = AnimationUtils.loadAnimation(this, R.anim.btm_slide_out);

        binding.pageStyleSetting.setListener(this, new PageStyleCallback(this));
        binding.lightSetting.setListener(this, new LightSettingCallback(this));
        binding.fontCustomSetting.setListener(new FontCustomCallback(this));
        binding.bgCustomSetting.setListener(this, new BgCustomCallback(this));
        binding.autoSetting.setListener(new AutoSettingCallback(this));
        // The navigation bar height goes to four of the five panels; bgCustomSetting does not
        // receive it.
        int navigationBarHeight = navigationBarHeight();
        binding.pageStyleSetting.setNavigationBarHeight(navigationBarHeight);
        binding.lightSetting.setNavigationBarHeight(navigationBarHeight);
        binding.fontCustomSetting.setNavigationBarHeight(navigationBarHeight);
        binding.autoSetting.setNavigationBarHeight(navigationBarHeight);

        View.OnClickListener menuClick = new MenuClickListener(this);
        binding.ivBack.setOnClickListener(menuClick);
        binding.tvAddMark.setOnClickListener(menuClick);
        binding.tvPreChapter.setOnClickListener(menuClick);
        binding.tvNextChapter.setOnClickListener(menuClick);
        binding.tvCatalog.setOnClickListener(menuClick);
        binding.tvSearch.setOnClickListener(menuClick);
        binding.tvReadAloud.setOnClickListener(menuClick);
        binding.tvLight.setOnClickListener(menuClick);
        binding.tvNightMode.setOnClickListener(menuClick);
        binding.tvSetting.setOnClickListener(menuClick);
        binding.chapterSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label; it shows 1-based numbers, so progress 0 on a
                // bar with max 9 reads "1/10".
                if (fromUser) {
                    binding.chapterProgress.setText(String.format("%s/%s", progress + 1, seekBar.getMax() + 1));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The page jump waits until the finger lifts, so dragging through the bar does not
                // load every page on the way.
                pageLoader.skipToPage(seekBar.getProgress());
            }
        });
        // The boolean picks the handle: true for the start handle, false for the end one.
        binding.handleView.setOnTouchListener(new HandleTouchListener(this, true));
        binding.handleRight.setOnTouchListener(new HandleTouchListener(this, false));

        textMenu = new TextSelectionMenu(this);
        textMenu.anchorView = pageView;
        textMenu.items = Arrays.asList(getString(R.string.sel_copy), getString(R.string.sel_replace),
                getString(R.string.sel_translate), getString(R.string.sel_web_search), getString(R.string.sel_share));
        textMenu.listener = new TextActionHandler(this);

        // When brightness follows the system, the window brightness is left untouched.
        if (!readSetting.isBrightFollowSystem()) {
            BrightnessUtil.setBrightness(this, readSetting.getBrightProgress());
        }
        if (readSetting.isProtectEye()) {
            applyEyeProtect();
        }
        updateMenu();
    }

    public int navigationBarHeight() {
        // Looks up the platform's navigation bar dimension by name; 0 when the resource does not
        // exist.
        int id = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public boolean isMenuShowing() {
        // True when any of the two menu bars or five setting panels is visible; back, volume keys
        // and page taps all check this.
        return binding.topMenu.getVisibility() == View.VISIBLE || binding.bottomMenu.getVisibility() == View.VISIBLE
                || binding.pageStyleSetting.getVisibility() == View.VISIBLE
                || binding.lightSetting.getVisibility() == View.VISIBLE
                || binding.fontCustomSetting.getVisibility() == View.VISIBLE
                || binding.bgCustomSetting.getVisibility() == View.VISIBLE
                || binding.autoSetting.getVisibility() == View.VISIBLE;
    }

    /** The top and bottom menu, or the auto page panel while pages turn by themselves. */
    public void showMenu() {
        // During auto paging a tap in the centre opens the auto page panel in place of the menu
        // bars.
        if (autoPage) {
            showPanel(binding.autoSetting);
            return;
        }
        binding.topMenu.setVisibility(View.VISIBLE);
        binding.bottomMenu.setVisibility(View.VISIBLE);
        binding.bottomMenu.startAnimation(panelInAnimation);
    }

    public void showPanel(View panel) {
        // Hiding everything first keeps at most one panel on screen.
        hideMenu();
        panel.setVisibility(View.VISIBLE);
        panel.startAnimation(panelInAnimation);
    }

    /** Hides the menus and every setting panel. */
    public void hideMenu() {
        // The slide-out runs only if the bottom menu was visible, and starts before the view is
        // set to GONE.
        if (binding.bottomMenu.getVisibility() == View.VISIBLE) {
            binding.bottomMenu.startAnimation(menuOutAnimation);
        }
        binding.topMenu.setVisibility(View.GONE);
        binding.bottomMenu.setVisibility(View.GONE);
        binding.pageStyleSetting.setVisibility(View.GONE);
        binding.lightSetting.setVisibility(View.GONE);
        binding.fontCustomSetting.setVisibility(View.GONE);
        binding.bgCustomSetting.setVisibility(View.GONE);
        binding.autoSetting.setVisibility(View.GONE);
    }

    /** Labels that follow the state: day/night. */
    public void updateMenu() {
        // Shows the style a tap would switch to: in day style the label offers night.
        binding.tvNightMode.setText(readSetting.isDayStyle() ? R.string.read_night : R.string.read_day);
    }

    public void dismissLoading() {
        binding.loadingView.setVisibility(View.GONE);
    }

    public long autoPageDelay() {
        // The speed setting is read as seconds with a floor of one: 0 gives 1000 ms, 8 gives 8000
        // ms.
        return Math.max(1, readSetting.getAutoScrollSpeed()) * 1000L;
    }

    public void updateAutoPage() {
        // Removing the task first leaves at most one turn queued, so repeated calls never double
        // the turning rate.
        handler.removeCallbacks(autoPageTask);
        if (autoPage) {
            handler.postDelayed(autoPageTask, autoPageDelay());
        } else {
            stopAutoPage();
        }
    }

    public void stopAutoPage() {
        autoPage = false;
        handler.removeCallbacks(autoPageTask);
        binding.autoSetting.setVisibility(View.GONE);
    }

    /** The auto page speed changed: wait the new delay from now. */
    public void onSettingsChanged() {
        if (autoPage) {
            updateAutoPage();
        }
    }

    /** Reopens the reader in the other day/night style (night = true for night). */
    public void setDayStyle(boolean night) {
        // Posted, so the reopen runs after the current click handling has returned.
        handler.post(new ActivityReopenTask(this, night));
    }

    /** Saves the progress and closes this copy before the reader is reopened. */
    public void prepareRestart() {
        // Progress is saved before finish so the reopened reader starts where this one stopped.
        progressHandler.update();
        finish();
        // Called after finish, this drops the closing animation so the switch looks immediate.
        overridePendingTransition(0, 0);
    }

    public void applyEyeProtect() {
        // The overlay is built once and then only recoloured.
        if (eyeProtectView == null) {
            initEyeProtectView();
        }
        // The percent is clamped to 0..100 and scaled to an alpha of 0..180; 50 percent gives
        // alpha 90. Only the alpha changes, the hue stays fixed.
        int alpha = Math.max(0, Math.min(100, readSetting.getBlueFilterPercent())) * 180 / 100;
        eyeProtectView.setBackgroundColor(Color.argb(alpha, 0xFF, 0xB4, 0x00));
    }

    /** An amber overlay above the page and below the menus. */
    public void initEyeProtectView() {
        View view = new View(this);
        // Not clickable or focusable, so touches pass through it to the page view.
        view.setClickable(false);
        view.setFocusable(false);
        // Index 1 places it right after rootLayout's first child, so children added later draw
        // over it.
        binding.rootLayout.addView(view, 1, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        eyeProtectView = view;
        eyeProtectMask = view;
    }

    public void createEyeProtectMask() {
        initEyeProtectView();
    }

    /** Places the handles at the selection's ends and shows the selection menu above it. */
    public void refreshSelection() {
        if (pageView.selectStart == null || pageView.selectEnd == null) {
            return;
        }
        int width = binding.handleView.getWidth();
        binding.handleView.setVisibility(View.VISIBLE);
        binding.handleRight.setVisibility(View.VISIBLE);
        // The start handle is moved one handle width left of the first character, so its edge
        // meets the character; HandleTouchListener adds that width back when it reads a drag.
        binding.handleView.setX(pageView.selectStart.TopLeftPosition.x - width);
        binding.handleView.setY(pageView.selectStart.BottomLeftPosition.y);
        binding.handleRight.setX(pageView.selectEnd.BottomRightPosition.x);
        binding.handleRight.setY(pageView.selectEnd.BottomRightPosition.y);
        pageView.invalidate();
        // The menu appears only when isSelectionActive reports false; a handle press dismisses it
        // until refreshSelection finds that state again.
        if (!pageView.isSelectionActive()) {
            textMenu.show(pageView.selectStart.TopLeftPosition.x, pageView.selectStart.TopLeftPosition.y);
        }
    }

    public void finishSelection() {
        pageView.clearSelection();
        binding.handleView.setVisibility(View.GONE);
        binding.handleRight.setVisibility(View.GONE);
        if (textMenu != null) {
            textMenu.dismiss();
        }
    }

    /** Hands the selected text to an app that processes text (e.g. a translator). */
    public void performTextAction(Activity activity, String text) {
        // The text is passed read-only, so the receiving app cannot hand back a replacement.
        Intent intent = new Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
                .putExtra(Intent.EXTRA_PROCESS_TEXT, text).putExtra(Intent.EXTRA_PROCESS_TEXT_READONLY, true);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showWarning(activity.getString(R.string.read_no_text_app));
        }
    }

    public void addBookMark() {
        // Needs a loaded chapter list and a current page; otherwise nothing is saved and no
        // message is shown.
        if (chapters == null || chapters.isEmpty() || pageLoader.curPage == null) {
            return;
        }
        // Runs of whitespace become single spaces, then at most the first 30 characters follow the
        // chapter title.
        String text = pageLoader.curPage.getText().replaceAll("\\s+", " ").trim();
        BookMark mark = new BookMark();
        mark.setBookId(book.getId());
        mark.setTitle(chapters.get(chapterPos).getTitle() + " " + (text.length() > 30 ? text.substring(0, 30) : text));
        mark.setBookMarkChapterNum(chapterPos);
        mark.setBookMarkReadPosition(pagePos);
        BookMarkRepository repository = new BookMarkRepository();
        // The new mark's number equals the count of marks the book already has, which places it
        // after them.
        mark.setNumber(repository.getBookMarks(book.getId()).size());
        repository.addBookMark(mark);
        ToastUtils.showSuccess(getString(R.string.read_add_mark_success));
    }

    /** Opens a chapter at the page holding the count-th (0-based) hit of the keyword. */
    public void openSearchHit(int chapter, String keyword, int count) {
        // The chapter opens at page 0, and curChapterPages is read right after this call.
        pageLoader.skipToChapter(chapter, 0);
        List<PageData> pages = pageLoader.curChapterPages;
        if (pages == null || TextUtils.isEmpty(keyword)) {
            return;
        }
        // The pages' texts are joined and pageEnds records where each page ends in the joined
        // text; with pages "abc" and "dab", pageEnds is [3, 6].
        StringBuilder text = new StringBuilder();
        int[] pageEnds = new int[pages.size()];
        for (int i = 0; i < pages.size(); i++) {
            text.append(pages.get(i).getText());
            pageEnds[i] = text.length();
        }
        int index = -1;
        // Runs count + 1 searches, each starting one past the last hit. For "ab" with count 1 in
        // "abcdab" the hits are 0 then 4, and 4 falls before pageEnds[1] = 6, so page 1 opens.
        // With fewer hits the chapter stays on page 0.
        for (int i = 0; i <= count; i++) {
            index = text.indexOf(keyword, index + 1);
            if (index < 0) {
                return;
            }
        }
        for (int i = 0; i < pageEnds.length; i++) {
            if (index < pageEnds[i]) {
                pageLoader.skipToPage(i);
                return;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when no menu is open; while read-aloud is speaking, its own volume page-turn
        // setting decides instead of the normal one.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && pageLoader != null
                && !isMenuShowing() && (TtsService.speaking ? readSetting.isReadAloudVolumeTurnPage() : readSetting.isVolumeTurnPage())) {
            // Volume up turns back, volume down turns forward.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                pageLoader.skipToPrePage();
            } else {
                pageLoader.skipToNextPage();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The same test as onKeyDown, so the key release is consumed too and the volume does not
        // change.
        if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) && pageLoader != null
                && !isMenuShowing() && (TtsService.speaking ? readSetting.isReadAloudVolumeTurnPage() : readSetting.isVolumeTurnPage())) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back first ends a selection, then closes menus, and only then leaves the screen; binding
        // is checked because this may run before the view exists.
        if (pageView != null && pageView.isSelecting) {
            finishSelection();
        } else if (binding != null && isMenuShowing()) {
            hideMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarting the clock here keeps time spent away from the screen out of the history's
        // readTime.
        progressHandler.lastTick = System.currentTimeMillis();
        keepScreenOn();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Progress is written on every pause, not only when the screen closes.
        progressHandler.update();
    }

    /** Hands the progress back to the caller (the book info screen, request 1). */
    @Override
    public void finish() {
        // No result is set when no book was loaded, which covers the failed-load path in loadData.
        if (book != null) {
            Intent intent = new Intent();
            intent.putExtra("result_is_collected", collected);
            intent.putExtra("result_last_read_position", pagePos);
            intent.putExtra("result_history_chapter", chapterPos);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Removes every queued handler task, so no auto page turn, screen timer or UI update runs
        // after destruction.
        handler.removeCallbacksAndMessages(null);
        // Read-aloud is stopped only when this instance is the one it is reading for.
        if (TtsService.reader == this) {
            TtsService.send(this, TtsService.ACTION_STOP);
        }
        if (textMenu != null) {
            textMenu.dismiss();
        }
        if (pageLoader != null) {
            pageLoader.closeBook();
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The book and its shelf flag are packed into an intent built like the launching one and
        // kept in the saved state.
        Intent intent = new Intent();
        IntentExtras.getInstance().putObject(intent, book);
        intent.putExtra("isCollected", collected);
        outState.putParcelable("intent", intent);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, as is any result arriving before a loader
        // exists.
        if (resultCode != RESULT_OK || data == null || pageLoader == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_FONT:
                if (data.hasExtra("font")) {
                    pageLoader.reloadFont();
                }
                break;
            case REQUEST_CATALOG: {
                // The catalog returns [chapter, page]; shorter arrays are ignored.
                int[] chapterPage = data.getIntArrayExtra("chapter_page");
                if (chapterPage != null && chapterPage.length >= 2) {
                    pageLoader.skipToChapter(chapterPage[0], chapterPage[1]);
                }
                break;
            }
            case REQUEST_SETTING:
                // Reapplies the status bar choice and reloads the replacement rules before the
                // content, so the reloaded text uses the new rules.
                if (data.getBooleanExtra("result_need_refresh", false)) {
                    if (readSetting.isShowStatusBar()) {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    } else {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    }
                    BookReplacerCache.reload();
                    pageLoader.reloadContent();
                }
                if (data.getBooleanExtra("result_up_menu", false)) {
                    updateMenu();
                }
                break;
            case REQUEST_BACKGROUND:
                if (data.getData() != null) {
                    // The picked image's URI is turned into a file path; an empty path leaves the
                    // background as it was.
                    String path = UriUtils.getPath(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        binding.bgCustomSetting.setLocalBack(path);
                    }
                }
                break;
            case REQUEST_FIND:
                // Missing extras default to chapter 0 and the first hit.
                openSearchHit(data.getIntExtra(FindKeyActivity.EXTRA_CHAPTER, 0), data.getStringExtra(FindKeyActivity.EXTRA_KEYWORD),
                        data.getIntExtra(FindKeyActivity.EXTRA_HIT, 0));
                break;
            default:
                break;
        }
    }

    /** Colour picker result: 301 background colour, 201 text colour of the current style. */
    @Override
    public void onColorSelected(int dialogId, int color) {
        // Any other dialog id returns before anything is saved or redrawn.
        if (dialogId == 301) {
            readSetting.setBgColor(color);
            readSetting.setBgIsColor(true);
        } else if (dialogId == 201) {
            readSetting.setTextColor(color);
        } else {
            return;
        }
        // Saved first, then the preview and the page are redrawn with the new colour.
        SettingsProvider.save(readSetting);
        binding.bgCustomSetting.refreshPreview();
        pageLoader.updateBackground();
    }

    @Override
    public void onDialogDismissed(int dialogId) {
    }

    /** The loader's listener: hands chapters over and keeps the chapter/page UI in step. */
    public static class PageListener implements PageLoader.OnPageChangeListener {
        public final SrActivity outer;

        public PageListener(SrActivity outer) {
            this.outer = outer;
        }

        /** May be called off the main thread (EPUB import). */
        @Override
        public void onChaptersLoaded(final List<Chapter> chapters) {
            // Posted to the main thread because the list updates the loader and the views.
            outer.handler.post(new Runnable() {
                @Override
                public void run() {
                    // A list that is already set is kept, so a second delivery does not replace
                    // it.
                    if (outer.pageLoader.chapterListReady) {
                        return;
                    }
                    outer.chapters = chapters;
                    outer.pageLoader.setChapterList(chapters);
                    // With no chapters nothing will finish loading, so the loading view is removed
                    // here.
                    if (chapters.isEmpty()) {
                        outer.dismissLoading();
                    }
                }
            });
        }

        @Override
        public void onChapterChange(int chapterPos) {
            outer.chapterPos = chapterPos;
            // A new chapter always starts at page 0 for the progress that is saved and returned.
            outer.pagePos = 0;
            // Two UI updates are queued, with modes 0 and 2.
            outer.handler.post(new ChapterUiUpdater(this, 0));
            outer.handler.post(new ChapterUiUpdater(this, 2));
        }

        @Override
        public void onPageCountChange(int count) {
            outer.handler.post(new ChapterUiUpdater(this, 0));
        }

        @Override
        public void onPageChange(int pagePos) {
            outer.pagePos = pagePos;
            // A page turn also restarts the screen-off timer, posted onto the main thread.
            outer.handler.post(outer::keepScreenOn);
            outer.handler.post(new ChapterUiUpdater(this, 0));
            outer.handler.post(new ChapterUiUpdater(this, 1));
        }
    }

    /** Saves the reading progress into the book and the reading history. */
    public static class ProgressHandler {
        public final SrActivity activity;
        public long lastTick = System.currentTimeMillis();

        public ProgressHandler(SrActivity activity) {
            this.activity = activity;
        }

        public void update() {
            SrActivity a = activity;
            if (a.book == null || a.chapters == null || a.chapters.isEmpty()) {
                return;
            }
            Book book = a.book;
            // The chapter is clamped to the list: chapterPos 12 with 10 chapters saves chapter 9.
            // The history chapter id stores that chapter's title.
            int pos = Math.max(0, Math.min(a.chapterPos, a.chapters.size() - 1));
            book.setHisttoryChapterNum(pos);
            book.setHistoryChapterId(a.chapters.get(pos).getTitle());
            book.setLastReadPosition(a.pagePos);
            book.setChapterTotalNum(a.chapters.size());
            book.setLastReadTime(System.currentTimeMillis());
            // Books not on the shelf are not saved; their reading history is still recorded.
            if (a.collected) {
                BookRepository.getInstance().saveBook(book);
            }
            saveHistory(book);
        }

        /** One history entry per name and author; readTime adds up the time spent reading. */
        public void saveHistory(Book book) {
            long now = System.currentTimeMillis();
            // A null author is stored and matched as "", so the same book always finds its entry.
            String author = book.getAuthor() == null ? "" : book.getAuthor();
            BookHistoryDao dao = DatabaseManager.getInstance().bookHistoryDao;
            List<BookHistory> found = dao.queryBuilder().where(BookHistoryDao.Properties.BookName.eq(book.getName()),
                    BookHistoryDao.Properties.BookAuthor.eq(author)).list();
            // Only the first match is reused; a new entry gets a random 25-character id before it
            // is written.
            BookHistory history = found.isEmpty() ? new BookHistory() : found.get(0);
            if (history.getId() == null) {
                history.setId(AppUtils.randomString(25));
            }
            history.setBookName(book.getName());
            history.setBookAuthor(author);
            history.setBookImg(book.getImgUrl());
            // Adds the time since the last tick: a tick 90 s back adds 90000 ms. A clock that went
            // backwards adds 0, and resetting lastTick means the next call counts only the new
            // stretch.
            history.setReadTime(history.getReadTime() + Math.max(0, now - lastTick));
            history.setUpdateTime(now);
            lastTick = now;
            dao.insertOrReplace(history);
        }
    }

    /** The page view's touch callbacks. */
    public static class ReadSelectionListener implements PageView.TouchListener {
        public final SrActivity activity;

        public ReadSelectionListener(SrActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean intercept() {
            // A tap while any menu is open only closes the menus and is consumed, so it does not
            // also turn a page.
            if (activity.isMenuShowing()) {
                activity.hideMenu();
                return true;
            }
            return false;
        }

        @Override
        public void center() {
            activity.showMenu();
        }

        @Override
        public void onSelectionCancel() {
            activity.finishSelection();
        }
    }

    /** The selection menu's listener (copy, replace rule, translate, web search, share). */
    public static class TextActionHandler implements TextSelectionMenu.MenuActionListener {
        public final SrActivity outer;

        public TextActionHandler(SrActivity outer) {
            this.outer = outer;
        }
    }

    /** Drags a selection handle: the left one moves the start, the right one the end. */
    public static class HandleTouchListener implements View.OnTouchListener {
        public final SrActivity activity;
        public final boolean left;

        public HandleTouchListener(SrActivity activity, boolean left) {
            this.activity = activity;
            this.left = left;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            PageView pageView = activity.pageView;
            if (pageView.selectStart == null || pageView.selectEnd == null) {
                // Without a selection the touch is not consumed.
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Pressing a handle sets the move mode for the side it controls and hides the
                    // selection menu while dragging.
                    pageView.selectMode = left ? PageView.SelectMode.SelectMoveForward : PageView.SelectMode.SelectMoveBack;
                    activity.textMenu.dismiss();
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    // Turns the touch into page coordinates: the left handle adds its width back,
                    // undoing the offset from refreshSelection, and both lift by the handle height
                    // because handles hang below their character.
                    float x = v.getX() + event.getX() + (left ? v.getWidth() : 0);
                    float y = v.getY() + event.getY() - v.getHeight();
                    app.reader2.ShowChar c = pageView.selectPanel.detectChar(x, y,
                            left ? PageLoader.Detect.Left : PageLoader.Detect.Right);
                    // The start may not pass the end and the end may not pass the start, so the
                    // selection never flips; a move with no character under it changes nothing.
                    if (c != null && left && c.Index <= pageView.selectEnd.Index) {
                        pageView.selectStart = c;
                    } else if (c != null && !left && c.Index >= pageView.selectStart.Index) {
                        pageView.selectEnd = c;
                    }
                    activity.refreshSelection();
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // On release the mode returns to PressSelectText before the handles and menu
                    // are refreshed.
                    pageView.selectMode = PageView.SelectMode.PressSelectText;
                    activity.refreshSelection();
                    return true;
                default:
                    return true;
            }
        }
    }

    /** The menu bars' buttons. */
    public static class MenuClickListener implements View.OnClickListener {
        public final SrActivity activity;

        public MenuClickListener(SrActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            SrActivity a = activity;
            int id = v.getId();
            if (id == R.id.ivBack) {
                a.finish();
            } else if (id == R.id.tvAddMark) {
                a.addBookMark();
            } else if (id == R.id.tvPreChapter) {
                a.pageLoader.skipPreChapter();
            } else if (id == R.id.tvNextChapter) {
                a.pageLoader.skipNextChapter();
            } else if (id == R.id.tvCatalog) {
                a.hideMenu();
                Intent intent = new Intent(a, CatalogActivity.class);
                IntentExtras.getInstance().putObject(intent, a.book);
                a.startActivityForResult(intent, REQUEST_CATALOG);
            } else if (id == R.id.tvSearch) {
                a.hideMenu();
                Intent intent = new Intent(a, FindKeyActivity.class);
                // The search screen receives the loader itself through IntentExtras, not the book.
                IntentExtras.getInstance().putObject(intent, a.pageLoader);
                a.startActivityForResult(intent, REQUEST_FIND);
            } else if (id == R.id.tvReadAloud) {
                a.hideMenu();
                TtsService.start(a);
            } else if (id == R.id.tvLight) {
                a.showPanel(a.binding.lightSetting);
            } else if (id == R.id.tvNightMode) {
                // Passing isDayStyle() as the night flag makes the switch go to the other style:
                // day reopens in night and night in day.
                a.setDayStyle(a.readSetting.isDayStyle());
            } else if (id == R.id.tvSetting) {
                a.showPanel(a.binding.pageStyleSetting);
            }
        }
    }
}
