package androidx.constraintlayout.core.state;

import android.content.Intent;
import android.view.View;

import com.superreader.lqswre.R;

import java.io.File;
import java.util.List;

import app.callback.OnMenuItemClickListener;
import app.listeners.FontAdapter;
import app.listeners.GroupItemListener;
import app.permission.PermissionCallback;
import app.reader.BookReplacerCache;
import app.reader.action.BgCustomCallback;
import app.reader.action.BookHistoryAdapter;
import app.reader.action.CacheSizeObserver;
import app.reader.action.PageStyleCallback;
import app.storage.StoragePaths;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.ReplaceRuleDialog;
import app.util.FileUtils;
import app.util.ToastUtils;
import e3.HistoryProvider;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import lqbo.slin.superrd.App;
import lqbo.slin.superrd.activity.GroupSetActivity;
import lqbo.slin.superrd.activity.SrActivity;
import lqbo.slin.superrd.base.adapter.BaseListAdapter;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.fragment.ExploreFragment;
import lqbo.slin.superrd.fragment.SetFragment;
import lqbo.slin.superrd.greendao.entity.book.BookHistory;
import lqbo.slin.superrd.pagesetting.BgCustomSetting;
import lqbo.slin.superrd.pagesetting.PageStyleSetting;
import settings.SettingsProvider;

/**
 * Small callbacks of several screens in one class. The constructor's argument type fixes kind, and
 * target is that argument; each callback method serves the kinds named on it.
 */
public final class ScreenCallback implements OnMenuItemClickListener, SingleOnSubscribe, PermissionCallback, LoadingDialog.CancelListener,
        BaseListAdapter.OnItemClickListener, ReplaceRuleDialog.OnConfirmListener, GroupItemListener {
    public final int kind;
    public final Object target;

    public ScreenCallback(SetFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ScreenCallback(PageStyleSetting setting) {
        this.kind = 1;
        this.target = setting;
    }

    public ScreenCallback(BgCustomSetting setting) {
        this.kind = 2;
        this.target = setting;
    }

    /** The row callback of the history list; HistoryDialogAction reads the adapter back from target. */
    public ScreenCallback(BookHistoryAdapter adapter) {
        this.kind = 3;
        this.target = adapter;
    }

    public ScreenCallback(CacheSizeObserver observer) {
        this.kind = 4;
        this.target = observer;
    }

    public ScreenCallback(FontAdapter adapter) {
        this.kind = 5;
        this.target = adapter;
    }

    public ScreenCallback(List<BookHistory> histories) {
        this.kind = 6;
        this.target = histories;
    }

    public ScreenCallback(Disposable[] subscribers) {
        this.kind = 7;
        this.target = subscribers;
    }

    public ScreenCallback(ExploreFragment fragment) {
        this.kind = 8;
        this.target = fragment;
    }

    public ScreenCallback(SrActivity.TextActionHandler handler) {
        this.kind = 9;
        this.target = handler;
    }

    /** The host of the group list; GroupTouchListener reads the activity back from target. */
    public ScreenCallback(GroupSetActivity activity) {
        this.kind = 10;
        this.target = activity;
    }

    /** Menu choices: 0 theme mode, 1 paragraph indent, 2 where to save the edited layout (5 = night). */
    @Override
    public boolean onMenuOption(Object dialog, CharSequence text, int index) {
        switch (kind) {
            case 0:
                ((SetFragment) target).setThemeMode(index);
                break;
            case 1: {
                PageStyleSetting setting = (PageStyleSetting) target;
                setting.setting.setIntent(index);
                SettingsProvider.saveSetting(setting.setting);
                ((PageStyleCallback) setting.listener).refreshContent();
                break;
            }
            case 2: {
                BgCustomSetting setting = (BgCustomSetting) target;
                setting.setting.saveLayout(index < SRSetting.CUSTOM_STYLE ? index : SRSetting.NIGHT_STYLE);
                SettingsProvider.saveSetting(setting.setting);
                ((BgCustomCallback) setting.listener).refreshBackground();
                ToastUtils.showSuccess(setting.activity.getString(R.string.read_layout_saved, text));
                break;
            }
        }
        return false;
    }

    /** Background jobs: 4 clears the caches (emits the size freed), 6 clears every reading time. */
    @Override
    public void subscribe(SingleEmitter emitter) {
        if (kind == 4) {
            CacheSizeObserver observer = (CacheSizeObserver) target;
            long freed = clearDir(observer.activity.getCacheDir()) + clearDir(new File(StoragePaths.CACHE_PATH));
            emitter.onSuccess(FileUtils.formatSize(freed));
        } else {
            List<BookHistory> histories = (List<BookHistory>) target;
            emitter.onSuccess(HistoryProvider.getInstance().clearReadTime(histories));
        }
    }

    /** Deletes what dir holds (dir itself stays); returns the bytes deleted. */
    public static long clearDir(File dir) {
        long size = 0;
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                size += clearDir(file);
            } else {
                size += file.length();
            }
            file.delete();
        }
        return size;
    }

    /** Kind 5: storage granted, so pick a font file (FontsDownloadActivity gets it as request 10000). */
    @Override
    public void onGranted(List<String> permissions, boolean all) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        ((FontAdapter) target).activity.startActivityForResult(intent, 10000);
    }

    @Override
    public void onDenied(List<String> permissions, boolean never) {
        ToastUtils.showWarning(App.getResString(R.string.toast_perm_rejected));
    }

    /** Kind 7: the loading dialog was cancelled, so stop both jobs. */
    @Override
    public void cancel() {
        for (Disposable disposable : (Disposable[]) target) {
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    /** Kind 8: a row of the file browser. */
    @Override
    public void onItemClick(View view, int position) {
        ((ExploreFragment) target).onFileItemClick(view, position);
    }

    /** Kind 9: a replace rule made from the selection was saved, so the chapter is shown again with it. */
    @Override
    public void onConfirm() {
        BookReplacerCache.reload();
        ((SrActivity.TextActionHandler) target).outer.pageLoader.reloadContent();
    }
}
