/*
 * Hosts the three-page home screen (bookshelf, file page and settings page) in a ViewPager, and
 * keeps the pager's selection and the tab bar's selection in step. The bookshelf fragment's
 * controller drives the toolbar menu, edit mode and back-button handling. Edit mode hides the tab
 * bar with a slide animation. When the activity is re-created, the pages are taken back from the
 * fragment manager. Files picked through activity results are copied into the cache directory and
 * saved as local books, which posts a list refresh event. Setup may also show a timed rating
 * dialog and migrates stored settings below version 11.
 */
package lqbo.slin.superrd.activity;

import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.superreader.lqswre.R;

import org.greenrobot.eventbus.EventBus;

import app.shelf.SelfBookController;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

import app.util.FileUtils;
import app.util.PrefsHelper;
import app.util.MarketLauncher;
import app.util.TaskExecutor;
import app.util.ToastRunnable;
import app.util.ToastUtils;

import app.event.BookListRefreshEvent;
import app.event.FileInfoUpdateEvent;

import app.data.BookGroupRepository;
import data.BookRepository;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityMainBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.datas.TabEntity;
import lqbo.slin.superrd.enums.NativeBook;
import lqbo.slin.superrd.enums.SelfStyle;
import lqbo.slin.superrd.fragment.ExploreFragment;
import lqbo.slin.superrd.fragment.IFileFragment;
import lqbo.slin.superrd.fragment.ImportFragment;
import lqbo.slin.superrd.fragment.SelfBookFragment;
import lqbo.slin.superrd.fragment.SetFragment;
import lqbo.slin.superrd.greendao.entity.book.Book;

import app.ui.dialog.RateDialog;

import app.storage.StoragePaths;

import settings.SettingsProvider;

/**
 * Implements RateDialog.RateListener so the rating dialog can call back into openFeedback and
 * openStore.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> implements RateDialog.RateListener {
    public static final int defaultTabIndex = 0;

    public SelfBookFragment selfBookFragment;
    public ImportFragment importFragment;
    public SetFragment setFragment;

    public String[] titles;

    /**
     * Pages in pager order; index i matches tab i, and restoreFragments and the adapter both
     * depend on the order bookshelf, file, settings.
     */
    public List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Read by tab position together with selectIcons; initData takes one entry per title, so the
     * title array must not be longer than these three entries.
     */
    public int[] unselectIcons = new int[]{
            R.mipmap.tab_home_unselect,
            R.mipmap.tab_file_unselect,
            R.mipmap.tab_set_unselect
    };

    public int[] selectIcons = new int[]{
            R.mipmap.tab_home_select,
            R.mipmap.tab_file_select,
            R.mipmap.tab_set_select
    };

    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Tab bar slide-in and slide-out animations, null until loadAnimations first runs.
     */
    public Animation inAnimation,outAnimation;

    @Override
    public void openFeedback() {
        // Builds a mailto send intent addressed to the string-resource address and pins it to a
        // fixed compose activity; if starting the chooser throws, nothing is shown.
        String[] recipients = new String[]{getString(R.string.email)};
        Intent myIntent = new Intent(Intent.ACTION_SENDTO);
        myIntent.setData(Uri.parse("mailto:"));
        myIntent.putExtra(Intent.EXTRA_EMAIL, recipients);
        myIntent.setClassName("com.android.email",
                "com.android.email.activity.MessageCompose");
        try {
            startActivity(Intent.createChooser(myIntent, getString(R.string.chek_app)));
        } catch (Exception e) {
        }
    }

    public interface GroupChangeListener {
    }


    /**
     * Books saved in the current import batch; importLocalUri raises it per saved book, and the
     * multi-select branch of onActivityResult resets it before the batch and reads it after.
     */
    public int importCount = 0;


    @Override
    public void initView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titles = getResources().getStringArray(R.array.super_titles);

        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectIcons[i], unselectIcons[i]));
        }
        if (!getSupportFragmentManager().getFragments().isEmpty()) {
            // Re-created (theme change, rotation) after the pager made its pages: it shows the ones the manager restored.
            restoreFragments();
        } else {
            // First creation: fresh fragments, which reach the pager adapter through fragmentList.
            selfBookFragment = new SelfBookFragment();
            importFragment = new ImportFragment();
            setFragment = new SetFragment();
        }
        // Both branches fill fragmentList in tab order, so after re-creation the adapter hands
        // back the same instances the manager already holds.
        fragmentList.add(selfBookFragment);
        fragmentList.add(importFragment);
        fragmentList.add(setFragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The selected group id and name are cleared only when the startFromSplash extra is absent
        // and at least one group exists, and this happens before super.onCreate is called.
        boolean fromSplash = getIntent().getBooleanExtra("startFromSplash", false);
        
        // 不是从启动页启动时,清空当前分组ID和名称
        if (!fromSplash && BookGroupRepository.getInstance().hasGroups()) {
            PrefsHelper.getInstance().setString(getString(R.string.curBookGroupId), "");
            PrefsHelper.getInstance().setString(getString(R.string.curBookGroupName), "");
        }
        
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isGestureEnabled() {
        return false;
    }

    @Override
    public void loadData() {
        // Selecting a tab moves the pager, and swiping the pager selects the tab, so the two stay
        // in step whichever one the user touches.
        binding.mainTab.setTabData(tabEntities);
        binding.mainTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.srHomePage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        binding.srHomePage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                binding.mainTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initExtras() {
        // A limit of 3 with three pages keeps every page's fragment alive;
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed
        // state.
        binding.srHomePage.setOffscreenPageLimit(3);
        binding.srHomePage.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }
        });
        MarketLauncher.getInstance();
        boolean available = false;

        // Probes whether any activity can open a market details link; the rating prompt is
        // considered only when one exists.
        Intent intent = new Intent();
        intent.setData(Uri.parse("market://details?id=android.browser")); // specify package name
        available = this.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() != 0;

        // A stored true under GOOGLE_FLAG suppresses the prompt entirely.
        if (available && (!PrefsHelper.getInstance().preferences.getBoolean("GOOGLE_FLAG", false))) {
            // 86400000 ms is 24 hours; when FST_ENTER_TIME is missing the default is now, so the
            // difference is about 0 and the prompt waits.
            boolean is24 = System.currentTimeMillis() - PrefsHelper.getInstance().preferences.getLong("FST_ENTER_TIME", System.currentTimeMillis()) >= 86400000L;
            // 是否已经24小时
            if (is24) {
                long googleFirst = PrefsHelper.getInstance().preferences.getLong("GOOGLE_FST", 0);
                // 259200000 ms is three days, and GOOGLE_FST 0 means the dialog was never shown.
                // If it was shown two days ago, 172800000 < 259200000, so no dialog appears.
                if (googleFirst == 0 || (System.currentTimeMillis() - googleFirst) >= 259200000L) {
                    // 24小时后第一次弹出,或距离上次弹出已经超过三天,更新SP
                    PrefsHelper prefs = PrefsHelper.getInstance();
                    // Stamped before showing, so the three-day wait counts from this display
                    // whatever the user chooses.
                    prefs.editor.putLong("GOOGLE_FST", System.currentTimeMillis());
                    prefs.editor.apply();
                    RateDialog mDialog = new RateDialog(this);
                    mDialog.setListener(this);
                    mDialog.show();
                }
            }
        }
    }

    /**
     * Dispatches toolbar actions to the bookshelf controller and returns whether the item was
     * handled; the finish item returns early after leaving edit mode.
     */
    public boolean handleMenuItem(MenuItem item) {
        if(selfBookFragment.needsRestore()){
            // 若fragment没加载,重新恢复fragment对象
            restoreFragments();
        }
        if (item.getItemId() == R.id.action_finish) {
            exitEditMode();
            return true;
        } else if (item.getItemId() == R.id.action_edit) {
            // The tab bar hides only when the shelf holds at least one book; the edit-mode switch
            // below does not depend on this.
            if (selfBookFragment.controller.books.size() > 0) {
                // The menu rebuild is deferred, so onPrepareOptionsMenu sees the edit mode set
                // below and shows the finish item in place of the bookcase group.
                invalidateOptionsMenu();
                loadAnimations();
                binding.mainTab.startAnimation(outAnimation);
                binding.mainTab.setVisibility(View.GONE);
            }
        }
        SelfBookController controller = selfBookFragment.controller;
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == R.id.action_edit) {
            controller.setEditMode(true);
        } else if (itemId == R.id.action_styleChange) {
            SelfStyle bookcaseStyle = controller.settings.getBookcaseStyle();
            int toastId;
            // Toggles between two styles: list becomes three-palace, and any other style becomes
            // list.
            if (bookcaseStyle.equals(SelfStyle.listMode)) {
                controller.settings.setBookcaseStyle(SelfStyle.threePalaceMode);
                toastId = R.string.toast_three_wg;
            } else {
                controller.settings.setBookcaseStyle(SelfStyle.listMode);
                toastId = R.string.toast_list;
            }
            ToastUtils.show(controller.getStr(toastId));
            // needsRebuild is set and the setting saved before refreshBooks, so the refresh runs
            // with the new style.
            controller.needsRebuild = true;
            SettingsProvider.saveSetting(controller.settings);
            controller.refreshBooks();
        } else if (itemId == R.id.action_group_man) {
            // Request code 1014 returns through onActivityResult, which rebuilds the menu on
            // RESULT_OK.
            controller.activity.startActivityForResult(new Intent(controller.activity, GroupSetActivity.class), 1014);
        } else if (itemId == R.id.action_addLocalBook) {
            controller.addLocalBook();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Reverses entering edit mode: clears the controller flag, rebuilds the menu and slides the
     * tab bar back in; loadAnimations runs first because inAnimation may still be null.
     */
    public final void exitEditMode() {
        selfBookFragment.controller.setEditMode(false);
        invalidateOptionsMenu();
        loadAnimations();
        binding.mainTab.setVisibility(View.VISIBLE);
        binding.mainTab.startAnimation(inAnimation);
    }

    @Override
    public void onBackPressed() {
        try {
            // Page 1 is the file page; when its explore view is current and goBack() reports it
            // moved, the press is consumed there.
            if (binding.srHomePage.getCurrentItem() == 1) {
                // 文件页面
                if (importFragment != null) {
                    IFileFragment currentFragment = importFragment.currentFragment;
                    ExploreFragment exploreFragment = importFragment.exploreFragment;
                    boolean back = currentFragment == exploreFragment && exploreFragment.goBack();
                    if (back) {
                        return;
                    }
                }
            }
            SelfBookController mController = selfBookFragment.controller;
            // While the controller reports isEditMode(), back leaves edit mode instead of
            // counting toward exit.
            if (mController != null && mController.isEditMode()) {
                exitEditMode();
            } else {
                // Double-press to exit. A press more than 2000 ms after the last recorded one
                // shows a toast and records the time: presses at 0 and 1500 ms exit, while presses
                // at 0 and 2500 ms only toast again. The time is kept in a static field of
                // StoragePaths.
                if (System.currentTimeMillis() - StoragePaths.lastBackPressTime > 2 * 1000) {
                    App.mainHandler.post(new ToastRunnable(getString(R.string.quit_toast), 1));
                    StoragePaths.lastBackPressTime = System.currentTimeMillis();
                } else {
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Stops the application-wide executor: queued tasks are not run and running ones are
        // interrupted, including a single-file import started from onActivityResult.
        App.instance.executor.shutdownNow();
        super.onDestroy();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The bookcase menu group appears only on page 0, and the finish item replaces it while
        // isEditMode() is true.
        if (binding.srHomePage.getCurrentItem() == 0) {
            if (selfBookFragment.controller != null  && selfBookFragment.controller.isEditMode()) {
                menu.findItem(R.id.action_finish).setVisible(true);
                menu.setGroupVisible(R.id.bookcase_menu, false);
            } else {
                menu.setGroupVisible(R.id.bookcase_menu, true);
                menu.findItem(R.id.action_finish).setVisible(false);
            }
        } else {
            menu.setGroupVisible(R.id.bookcase_menu, false);
            menu.findItem(R.id.action_finish).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
    }

    @Override
    public void bindEvents() {
        try {
            // Settings stored below version 11 get the read-style defaults and are then stamped as
            // 11 and saved, so later launches skip this block.
            if (SettingsProvider.getSetting().getSettingVersion() < 11) {
                SRSetting setting = SettingsProvider.getSetting();
                int settingVersion = setting.getSettingVersion();

                // For any version below 11 the default branch is taken, and it falls through into
                // the later cases, which only log.
                switch (settingVersion){
                    default:
                        setting.initReadStyle();
                        setting.setCurReadStyleIndex(1);
                        setting.setSharedLayout(true);
                        Log.d("SettingVersion","10");
                    case 11:
                        Log.d("SettingVersion","11");
                    case 12:
                        Log.d("SettingVersion","12");
                }
                setting.setSettingVersion(11);
                // 保存更新后的设置
                SettingsProvider.saveSetting(setting);
                Log.d("MainActivity", "resetSetting");
            }
        } catch (Exception e) {
            ToastUtils.showError(e.getLocalizedMessage());
            e.printStackTrace();
        }

        // 标记首次启动完成
        PrefsHelper prefs = PrefsHelper.getInstance();
        // firstInit is set to true once and is not cleared here.
        if (!prefs.preferences.getBoolean("firstInit", false)) {
            prefs.editor.putBoolean("firstInit", true);
            prefs.editor.apply();
        }
    }

    @Override
    public void openStore() {
        MarketLauncher.getInstance().openMarket(MainActivity.this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_self, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return handleMenuItem(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads both animations on the first call only; checking inAnimation covers both because they
     * are assigned together.
     */
    public void loadAnimations() {
        if (inAnimation != null) {
            return;
        }
        inAnimation = AnimationUtils.loadAnimation(this, R.anim.btm_slide_in);
        outAnimation = AnimationUtils.loadAnimation(this, R.anim.btm_slide_out);
    }

    /**
     * Depends on the manager listing the pager's fragments in the order added: bookshelf, file,
     * settings. Fewer entries or another order make get or the casts throw.
     */
    public void restoreFragments() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        selfBookFragment = (SelfBookFragment) fragments.get(0);
        importFragment = (ImportFragment) fragments.get(1);
        setFragment = (SetFragment) fragments.get(2);
    }


    /**
     * Copies a content Uri into the cache directory and saves it as a local book, returning null
     * on any rejection or failure. Only FileInputStream sources are accepted, because the copy
     * uses their FileChannel and its size.
     */
    public final Book importLocalUri(Uri uri) {
        FileInputStream fileInputStream;
        File targetFile;
        try {
            InputStream sourceIns = getContentResolver().openInputStream(uri);
            if (!(sourceIns instanceof FileInputStream)) {
                return null;
            }
            fileInputStream = (FileInputStream) sourceIns;

            String fileName = "";

            // Below API 24 (N) no name is looked up and the import is refused.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                DocumentFile documentFile = DocumentFile.fromSingleUri(this, uri);
                if (documentFile == null) {
                    return null;
                }
                fileName = documentFile.getName();
            } else {
                return null;
            }

            // The display name must be a single plain file name; empty names, '.', '..' and
            // anything containing a separator are refused.
            if (fileName == null || fileName.isEmpty() || fileName.contains("/")
                    || fileName.contains(File.separator) || fileName.equals(".") || fileName.equals("..")) {
                return null;
            }

            File data = new File(FileUtils.cachePath);
            if (!data.exists()) {
                data.mkdir();
            }

            targetFile = new File(FileUtils.cachePath + fileName);
            // The canonical parent must equal the canonical cache directory: cachePath plus
            // 'a.txt' passes, while any name whose canonical path lands elsewhere is refused.
            File targetParent = targetFile.getCanonicalFile().getParentFile();
            if (targetParent == null || !targetParent.equals(data.getCanonicalFile())) {
                return null;
            }
            // An existing file with the same name is reused, and the FileOutputStream below
            // truncates it before the copy.
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }
        } catch (Exception e) {
            return null;
        }

        FileChannel outputChannel = null;
        try {
            outputChannel = new FileOutputStream(targetFile).getChannel();
            // Copies the source channel's full size into the target, starting at position 0.
            outputChannel.transferFrom(fileInputStream.getChannel(), 0, fileInputStream.getChannel().size());
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy is not saved as a book.
            return null;
        } finally {
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                fileInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // importCount rises only after saveLocalBook returns without throwing;
            // onActivityResult reads it to decide whether to refresh.
            Book book = saveLocalBook(targetFile);
            importCount++;
            return book;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds a Book for a local file with placeholder metadata from string resources, stores it
     * through BookRepository and posts BookListRefreshEvent. The name drops '.epub' and '.txt'
     * wherever they occur, so 'story.txt' becomes 'story', and the chapter URL is the absolute
     * path.
     */
    public final Book saveLocalBook(File target) {
        if (!target.exists()) {
            return null;
        }
        Book bookInfoBean = new Book();
        String filePath = target.getAbsolutePath();
        FileUtils.getFileExtension(filePath);
        bookInfoBean.setType(getString(R.string.native_book_key));
        bookInfoBean.setHistoryChapterId(getString(R.string.no_begin_read));
        bookInfoBean.setNewestChapterTitle(getString(R.string.no_separate_chapter));
        bookInfoBean.setAuthor(getString(R.string.local_book));
        bookInfoBean.setSource(NativeBook.local.toString());
        bookInfoBean.setDesc(getString(R.string.none));
        bookInfoBean.setIsCloseUpdate(true);
        String fileName = target.getName().replace(".epub", "").replace(".txt", "");
        bookInfoBean.setName(fileName);

        bookInfoBean.setChapterUrl(filePath);
        BookRepository.getInstance().saveBook(bookInfoBean);
        EventBus.getDefault().post(new BookListRefreshEvent());
        return bookInfoBean;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 10001 is the file picker result: several picked files arrive as ClipData, and a
            // single file arrives through getData.
            case 10001:
                if (resultCode == RESULT_OK) {
                    ClipData clipData = data.getClipData();
                    if (clipData != null && clipData.getItemCount() > 0) {
                        // Multi-select imports run one after another on this thread, then a single
                        // refresh is posted to the main thread if at least one book was saved.
                        importCount = 0;
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            Uri uri = clipData.getItemAt(i).getUri();
                            if (uri != null) {
                                importLocalUri(uri);
                            }
                        }
                        if (importCount > 0) {
                            TaskExecutor.runOnMainThread(() -> selfBookFragment.controller.refreshBooks());
                        }
                    } else {
                        if (data.getData() != null) {
                            Uri uri = data.getData();
                            // A single file is imported on the background executor; the list
                            // refresh comes from the event that saveLocalBook posts.
                            TaskExecutor.execute(() -> importLocalUri(uri));
                        }
                    }
                }
                break;
            case 1014:
                if (resultCode == RESULT_OK) {
                    invalidateOptionsMenu();
                }
                break;
            // 100002 is broadcast to subscribers as FileInfoUpdateEvent when the result is
            // RESULT_OK.
            case 100002:
                if (resultCode == RESULT_OK) {
                    EventBus.getDefault().post(new FileInfoUpdateEvent());
                }
                break;
            default:
                break;
        }
    }
}
