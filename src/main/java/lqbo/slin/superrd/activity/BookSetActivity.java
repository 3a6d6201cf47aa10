/*
 * Shows the reading-settings screen and keeps a copy of the stored settings in public fields.
 * `initData` loads `SRSetting` through `SettingsProvider` into those fields. `initExtras` and
 * `onCreate` copy the fields into the switches, the sort label and the screen-timeout spinner, and
 * `onCreate` fills in and saves default values for two fields that are still 0. `loadData` gives
 * each row a `BookSetClickListener` with its own code. A sub-page is tracked in `currentFragment`,
 * which changes what `finish`, the title and the tip menu item do. `needRefresh` collects whether
 * the caller has to reload, and `finish` returns it in the result intent.
 */
package lqbo.slin.superrd.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import app.reader.action.BookSetClickListener;
import action.ResetScreenListener;

import app.util.PrefsHelper;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.base.BaseFragment;
import lqbo.slin.superrd.databinding.ActivitySetBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.fragment.SercetFragment;

import app.ui.dialog.AlertUtil;

import settings.SettingsProvider;

/**
 * 书架设置
 */
public class BookSetActivity extends BaseActivity<ActivitySetBinding> implements SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * `popInAnimation` plays on the settings list when it comes back after a sub-page is hidden.
     */
    public Animation popInAnimation, popQuitAnimation;
    /**
     * Null while the settings list itself is showing; otherwise the sub-page on screen, which
     * decides the title, the tip item and what `finish` does.
     */
    public BaseFragment currentFragment;
    /**
     * Starts false in `initData`, only ever becomes true in `onActivityResult`, and is sent back
     * as "result_need_refresh" on the final finish.
     */
    public boolean needRefresh;
    //私密书架
    public SercetFragment secretFragment;
    //音量翻页
    public boolean volumeTurnPage;
    /**
     * Mirrors the stored setting and is copied onto `switchVolumePage` in `initExtras`.
     */
    public boolean readAloudVolumeTurnPage;
    /**
     * Stored screen-timeout value; `onCreate` maps -1, 0, 1, 3 and 5 to spinner rows 0 to 4.
     */
    public int resetScreen;
    /**
     * `alwaysNext` mirrors the stored setting and is shown on `switchAlNext`; `enType` is shown on
     * `switchEnAdapter`.
     */
    public boolean alwaysNext;
    public boolean enType;
    //匹配容差比例
    public float matchChapterSuitability;
    //缓存章节范围
    public int catheGap;
    /**
     * 1 shows the time-sort label and 2 the name-sort label; any other value leaves `tvBookSort`
     * as it was.
     */
    public int sortStyle;
    /**
     * The loaded settings object; `onCreate` changes it and saves it back through
     * `SettingsProvider.save`.
     */
    public SRSetting setting;

    /**
     * 状态显示
     */
    public boolean showStatusBar;

    /**
     * 是否可长按选择文字
     */
    public boolean canSelectText;

    /**
     * Value of `catheGap` that `onCreate` treats as unset and replaces with 150.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {
        // Inflates without a parent, so the root view is attached only by `setContentView` once
        // every child has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_set, null, false);
        // `id` keeps the last id looked up, so if a view is missing the exception names exactly
        // that view.
        int id;
        //缺少任一必需视图时抛出异常
        missingId:
        {
            // Each lookup that returns null jumps out of the labelled block; only when all of them
            // succeed is `binding` built and the method returns.
            id = R.id.itemAdaptEn;
            RelativeLayout itemAdaptEn = ViewBindings.findChildViewById(view, id);
            if (itemAdaptEn == null) break missingId;
            id = R.id.itemAlNext;
            RelativeLayout itemAlNext = ViewBindings.findChildViewById(view, id);
            if (itemAlNext == null) break missingId;
            id = R.id.itemBookSort;
            LinearLayout itemBookSort = ViewBindings.findChildViewById(view, id);
            if (itemBookSort == null) break missingId;
            id = R.id.itemCleanCache;
            RelativeLayout itemCleanCache = ViewBindings.findChildViewById(view, id);
            if (itemCleanCache == null) break missingId;
            id = R.id.itemLogPress;
            RelativeLayout itemLogPress = ViewBindings.findChildViewById(view, id);
            if (itemLogPress == null) break missingId;
            id = R.id.itemReplace;
            RelativeLayout itemReplace = ViewBindings.findChildViewById(view, id);
            if (itemReplace == null) break missingId;
            id = R.id.itemScreen;
            RelativeLayout itemScreen = ViewBindings.findChildViewById(view, id);
            if (itemScreen == null) break missingId;
            id = R.id.itemSecret;
            RelativeLayout itemSecret = ViewBindings.findChildViewById(view, id);
            if (itemSecret == null) break missingId;
            id = R.id.itemStatus;
            RelativeLayout itemStatus = ViewBindings.findChildViewById(view, id);
            if (itemStatus == null) break missingId;
            id = R.id.itemVolume;
            RelativeLayout itemVolume = ViewBindings.findChildViewById(view, id);
            if (itemVolume == null) break missingId;
            id = R.id.itemVoumeTurn;
            RelativeLayout itemVoumeTurn = ViewBindings.findChildViewById(view, id);
            if (itemVoumeTurn == null) break missingId;
            id = R.id.llViewItems;
            LinearLayout llViewItems = ViewBindings.findChildViewById(view, id);
            if (llViewItems == null) break missingId;
            id = R.id.sc_reset_screen;
            AppCompatSpinner scResetScreen = ViewBindings.findChildViewById(view, id);
            if (scResetScreen == null) break missingId;
            id = R.id.scrollItems;
            ScrollView scrollItems = ViewBindings.findChildViewById(view, id);
            if (scrollItems == null) break missingId;
            id = R.id.switch_al_next;
            SwitchCompat switchAlNext = ViewBindings.findChildViewById(view, id);
            if (switchAlNext == null) break missingId;
            id = R.id.switchEnAdapter;
            SwitchCompat switchEnAdapter = ViewBindings.findChildViewById(view, id);
            if (switchEnAdapter == null) break missingId;
            id = R.id.switch_long_press;
            SwitchCompat switchLongPress = ViewBindings.findChildViewById(view, id);
            if (switchLongPress == null) break missingId;
            id = R.id.switch_shwo_sb;
            SwitchCompat switchShwoSb = ViewBindings.findChildViewById(view, id);
            if (switchShwoSb == null) break missingId;
            id = R.id.switch_volume;
            SwitchCompat switchVolume = ViewBindings.findChildViewById(view, id);
            if (switchVolume == null) break missingId;
            id = R.id.switchVolumePage;
            SwitchCompat switchVolumePage = ViewBindings.findChildViewById(view, id);
            if (switchVolumePage == null) break missingId;
            id = R.id.tv_book_sort;
            TextView tvBookSort = ViewBindings.findChildViewById(view, id);
            if (tvBookSort == null) break missingId;
            // The layout root must be a `LinearLayout`, or this cast throws `ClassCastException`.
            LinearLayout root = (LinearLayout) view;
            binding = new ActivitySetBinding(root, itemAdaptEn, itemAlNext, itemBookSort, itemCleanCache,
                    itemLogPress, itemReplace, itemScreen, itemSecret, itemStatus, itemVolume, itemVoumeTurn,
                    llViewItems, scResetScreen, scrollItems, switchAlNext, switchEnAdapter, switchLongPress,
                    switchShwoSb, switchVolume, switchVolumePage, tvBookSort);
            setContentView(root);
            return;
        }
        // Reached only through a break, when the view for `id` was not found; for example a
        // missing `switch_volume` produces "Missing required view with ID: " followed by that id's
        // resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindEvents() {
        // From here on every change to the `PrefsHelper` preferences calls
        // `onSharedPreferenceChanged` on this activity.
        PrefsHelper.getInstance().preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void initExtras() {
        // Uses the fields filled by `initData`, so the switches show the stored values only if
        // that ran first.
        binding.switchVolume.setChecked(volumeTurnPage);
        binding.switchAlNext.setChecked(alwaysNext);
        binding.switchShwoSb.setChecked(showStatusBar);
        binding.switchLongPress.setChecked(canSelectText);
        binding.switchEnAdapter.setChecked(enType);
        binding.switchVolumePage.setChecked(readAloudVolumeTurnPage);
        // Only sort styles 1 and 2 have a label.
        switch (sortStyle) {
            case 1:
                binding.tvBookSort.setText(getString(R.string.time_sort));
                break;
            case 2:
                binding.tvBookSort.setText(getString(R.string.book_name_sort));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // `binding`, `resetScreen` and `setting` are read right after this call, so they must
        // already be set by then.
        super.onCreate(savedInstanceState);
        ArrayAdapter<CharSequence> arrayAdapter =
                ArrayAdapter.createFromResource(this,
                        R.array.reset_screen_time, android.R.layout.simple_spinner_item);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.scResetScreen.setAdapter(arrayAdapter);
        // Any stored value other than -1, 0, 1, 3 or 5 falls back to row 0. For example,
        // `resetScreen` 3 selects row 3 and 5 selects row 4.
        int currentSelect = 0;
        switch (resetScreen) {
            case -1:
                break;
            case 0:
                currentSelect = 1;
                break;
            case 1:
                currentSelect = 2;
                break;
            case 3:
                currentSelect = 3;
                break;
            case 5:
                currentSelect = 4;
                break;
        }
        // The selection is set before the listener is attached.
        binding.scResetScreen.setSelection(currentSelect);
        binding.scResetScreen.setOnItemSelectedListener(new ResetScreenListener(this));
        ArrayAdapter<CharSequence> matchChapterSuitabilityAdapter =
                ArrayAdapter.createFromResource(this,
                        R.array.match_chapter_suitability, android.R.layout.simple_spinner_item);
        matchChapterSuitabilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A stored tolerance of 0 is taken as unset: it becomes 0.7 and is written back at once,
        // so the next load reads 0.7.
        if (matchChapterSuitability == 0) {
            matchChapterSuitability = 0.7f;
            setting.setMatchChapterSuitability(matchChapterSuitability);
            SettingsProvider.save(setting);
        }
        ArrayAdapter<CharSequence> catheGapAdapter =
                ArrayAdapter.createFromResource(this,
                        R.array.cathe_chapter_gap, android.R.layout.simple_spinner_item);
        catheGapAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The same rule applies here: a cache range of 0 becomes 150 chapters and is saved
        // immediately.
        if (catheGap == DEFAULT_VALUE) {
            catheGap = 150;
            setting.setCatheGap(150);
            SettingsProvider.save(setting);
        }
    }

    @Override
    public void initData(Bundle savedInstance) {
        // Each load starts with no pending refresh, so only results received after this point can
        // set it.
        needRefresh = false;
        setting = SettingsProvider.load();
        //设置翻页属性
        volumeTurnPage = setting.isVolumeTurnPage();
        //设置是否自动跳转
        alwaysNext = setting.isAlwaysNext();
        //设置锁屏属性
        resetScreen = setting.getResetScreen();
        //设置章节匹配容差
        matchChapterSuitability = setting.getMatchChapterSuitability();
        //设置章节缓存范围
        catheGap = setting.getCatheGap();
        //设置排序方式
        sortStyle = setting.getSortStyle();
        //设置是否显示
        showStatusBar = setting.isShowStatusBar();
        //设置是否可以选择
        canSelectText = setting.isCanSelectText();
        //是否显示菜单上面得标题
        setting.isNoMenuChTitle();
        //设置音量翻页
        readAloudVolumeTurnPage=setting.isReadAloudVolumeTurnPage();
        enType=setting.isEnType();

        // Both animations are loaded once here and reused for every return from a sub-page.
        popInAnimation = AnimationUtils.loadAnimation(this, R.anim.fragment_pop_in);
        popQuitAnimation = AnimationUtils.loadAnimation(this, R.anim.fragment_pop_quit);
    }

    @Override
    public void finish() {
        // With no sub-page open, the activity really closes and reports "result_need_refresh" and
        // "result_up_menu" (always false) with `RESULT_OK`.
        if (null == currentFragment) {
            Intent intent = new Intent();
            intent.putExtra("result_need_refresh", needRefresh);
            intent.putExtra("result_up_menu", false);
            setResult(RESULT_OK, intent);
            super.finish();
        } else {
            //开始隐藏fragment
            binding.scrollItems.setVisibility(View.VISIBLE);
            binding.scrollItems.startAnimation(popInAnimation);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction =
                    fragmentManager.beginTransaction().setCustomAnimations(
                            R.anim.fragment_in, R.anim.fragment_quit,
                            R.anim.fragment_pop_in, R.anim.fragment_pop_quit);
            transaction.hide(currentFragment);
            transaction.commit();
            // This must be cleared before `updateTitle` and `invalidateOptionsMenu`, because both
            // read it to choose the settings title and to hide the tip item.
            currentFragment = null;
            updateTitle();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void loadData() {
        //第二个参数区分点击的设置项
        binding.itemVolume.setOnClickListener(new BookSetClickListener(this, 0));
        binding.itemAlNext.setOnClickListener(new BookSetClickListener(this, 2));
        binding.itemStatus.setOnClickListener(new BookSetClickListener(this, 3));
        binding.itemLogPress.setOnClickListener(new BookSetClickListener(this, 4));
        binding.itemVoumeTurn.setOnClickListener(new BookSetClickListener(this, 5));
        binding.itemReplace.setOnClickListener(new BookSetClickListener(this, 6));
        binding.itemAdaptEn.setOnClickListener(new BookSetClickListener(this, 7));
        binding.itemBookSort.setOnClickListener(new BookSetClickListener(this, 8));
        binding.itemSecret.setOnClickListener(new BookSetClickListener(this, 9));
        binding.itemScreen.setOnClickListener(new BookSetClickListener(this, 10));
        binding.itemCleanCache.setOnClickListener(new BookSetClickListener(this, 1));
    }

    @Override
    public void setupToolbar(@NonNull Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        // Sets the first title, which is the settings title because no sub-page is open yet.
        updateTitle();
    }

    public final void updateTitle() {
        // A sub-page other than `secretFragment` leaves the title unchanged.
        if (null == currentFragment) {
            getSupportActionBar().setTitle(getString(R.string.app_settings));
        } else if (currentFragment == secretFragment) {
            getSupportActionBar().setTitle(getString(R.string.private_bookcase));
            invalidateOptionsMenu();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A change of the replace rules (ReplacerActivity, request 1004) is passed on to the caller.
        if (requestCode == 1004 && resultCode == RESULT_OK && data != null
                && data.getBooleanExtra("result_need_refresh", false)) {
            // Only this path sets `needRefresh`, so a refresh is requested only when the request
            // is 1004, the result is OK and the extra is true.
            needRefresh = true;
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_wenhao, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem tipItem = menu.findItem(R.id.action_tip);
        // The tip item is visible only while a sub-page is open.
        if (currentFragment == null) {
            tipItem.setVisible(false);
        } else {
            tipItem.setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_tip:
                // Tip text exists only for the private bookcase; for any other sub-page nothing is
                // shown, and every item still reaches `super`.
                if (currentFragment == secretFragment) {
                    AlertUtil.showMessage(this, getString(R.string.about_private_book),
                            getString(R.string.private_bookcase_tip));
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
