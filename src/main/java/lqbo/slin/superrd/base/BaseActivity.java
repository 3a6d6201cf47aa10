/*
 * Base for swipe-back activities that fixes the order of the setup hooks in onCreate and handles
 * optional toolbar wiring, status bar tinting and menu icon tinting. Each instance sits in
 * ActivityStack.activities while alive. ActivityStack.counter tracks started activities, so
 * App.inBackground follows whether any of them is visible. Rx subscriptions collected with
 * addDisposable are disposed in onDestroy. Subclasses supply initView and may override the empty
 * hooks.
 */
package lqbo.slin.superrd.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import app.reader.ActivityStack;
import app.reader.action.ClickDispatcher;
import app.util.AppUtils;
import app.util.StatusBarUtils;

import com.superreader.lqswre.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

import java.lang.reflect.Method;
import java.util.ArrayList;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.BookInfoEditActivity;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity<VB> extends SwipeBackActivity {

    public Toolbar toolbar;
    public CompositeDisposable disposables;

    public VB binding;

    public void setStatusBar(int tintColor, boolean isDarkIcon) {
        // Lets the first child of the content frame fit system windows, so once the status bar
        // turns transparent the layout is padded below it instead of drawn under it.
        ViewGroup v = (ViewGroup) this.findViewById(android.R.id.content);
        if (v.getChildCount() > 0) {
            v = (ViewGroup) v.getChildAt(0);
            if (v != null) v.setFitsSystemWindows(true);
        }
        StatusBarUtils.setTransparentStatusBar(this);

        int color = getResources().getColor(tintColor);
        this.getWindow().setStatusBarColor(color);

        // With isDarkIcon true only the tint color applies; the icon calls below run only when it
        // is false.
        if (isDarkIcon) return;

        boolean isProcessStatusBar = true;
        // The first matching case wins. API 23 and up uses mode 3 whatever the brand, and the
        // brand checks for modes 0 and 1 run only on older releases.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtils.setStatusBarDarkIcon(this, 3,true);
        } else if (AppUtils.isBrand("MIUI")) {
            StatusBarUtils.setStatusBarDarkIcon(this, 0,true);
        } else if (AppUtils.isBrand("FLYME")) {
            StatusBarUtils.setStatusBarDarkIcon(this, 1,true);
        } else {
            isProcessStatusBar = false;
        }
        // dark icons are not supported here, so dim the status bar instead
        if (!isProcessStatusBar) {
            // Overwrites the tint set above with a translucent black.
            this.getWindow().setStatusBarColor(0x55000000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved "intent" Parcelable replaces the activity's intent before any hook runs, so
        // subclasses read the restored intent from initView onward.
        if (savedInstanceState != null) {
            Intent parcelableExtra = savedInstanceState.getParcelable("intent");
            if (parcelableExtra != null) this.setIntent(parcelableExtra);
        }
        ActivityStack.activities.add(this);
        // Runs before the toolbar lookup, which can find R.id.toolbar only after a layout
        // containing it has been set. initData then runs after swipe-back is configured but before
        // the toolbar is wired.
        initView();

        boolean enableGesture = isGestureEnabled();
        setSwipeBackEnable(enableGesture);

        initData(savedInstanceState);
        // The toolbar is optional: without R.id.toolbar in the layout, no action bar is installed
        // and setupToolbar is never called.
        toolbar = findViewById(R.id.toolbar);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
            }
            toolbar.setNavigationOnClickListener(new ClickDispatcher(this));
            setupToolbar(toolbar);
        }

        // These run after any toolbar has been installed, in this fixed order, so loadData and
        // bindEvents can use the action bar when one exists.
        this.initExtras();
        this.loadData();
        bindEvents();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
        if (disposables != null) disposables.dispose();
    }

    public void addDisposable(Disposable disposable) {
        // Created lazily. Once onDestroy has disposed it, RxJava's CompositeDisposable disposes
        // any newly added Disposable at once.
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    public void initExtras() {}

    public void bindEvents() {}

    public void setupToolbar(Toolbar toolbar) {
        if (getSupportActionBar() != null) getSupportActionBar().setHomeAsUpIndicator(R.mipmap.ic_backicon);
    }

    public void loadData() {}

    public void initData(Bundle savedInstanceState) {}

    public abstract void initView();

    public boolean isGestureEnabled() {
        // Swipe-back is on for every activity except BookInfoEditActivity, unless a subclass
        // overrides this method.
        return !(this instanceof BookInfoEditActivity);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null) {
                // mutate() gives this item its own drawable state, so the color filter does not
                // tint other users of the same resource.
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.textPrimary), PorterDuff.Mode.SRC_ATOP);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("PrivateApi")
    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {

        if (menu != null) {
            // The calls reach non-public methods of the menu's class through reflection. Any
            // exception is swallowed, leaving the menu as super would show it.
            if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
                try {
                    // show and tint the icons of overflow menu items
                    Method method = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    method.setAccessible(true);
                    method.invoke(menu, true);
                    Method declaredMethod = menu.getClass().getDeclaredMethod("getNonActionItems");
                    ArrayList<MenuItem> array = (ArrayList) declaredMethod.invoke(menu);
                    if (!array.isEmpty()) {
                        for (MenuItem item: array) {
                            Drawable drawable = item.getIcon();
                            if (drawable != null) {
                                drawable.mutate();
                                drawable.setColorFilter(getResources().getColor(R.color.textPrimary), PorterDuff.Mode.SRC_ATOP);
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        }

        return super.onMenuOpened(featureId, menu);
    }

    public static final int FLAG_NONE = 0;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // counter counts started activities. App.inBackground becomes false when the first one
        // starts and true once none remain started.
        ActivityStack.counter = ActivityStack.counter + 1;
        if (ActivityStack.counter == 1) {
            if ( App.inBackground) {
                App.inBackground = false;
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Example: opening B from A starts B before A stops, so the counter goes 1, 2, 1 and never
        // reaches zero. The test is <= 0 so a count below zero also marks the app as in
        // background.
        ActivityStack.counter = ActivityStack.counter - 1;
        if (ActivityStack.counter <= 0) {
            if ( !App.inBackground) {
                App.inBackground = true;
            }
        }
    }
}
