/*
 * Carries out the row actions of the replace-rule screen. A toggle writes the new enable flag to
 * the database. A delete removes the rule from the database, from the activity's list and from the
 * adapter, then shows a toast and refreshes the screen. Both paths end in onRulesChanged, which
 * reloads the rule cache and sets an OK result flagged result_need_refresh.
 */
package action;

import android.app.Activity;
import android.content.Intent;

import com.superreader.lqswre.R;

import app.db.DatabaseManager;
import app.reader.BookReplacerCache;
import app.util.ToastUtils;

import lqbo.slin.superrd.activity.ReplacerActivity;
import lqbo.slin.superrd.adapter.ReplacerAdapter;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

/**
 * Enables, disables or deletes one replace rule of ReplacerActivity; each change is stored, the
 * rule cache reloaded and the caller told to refresh.
 */
public class ReplacerItemListener implements ReplacerAdapter.ReplacerListener {
    public final ReplacerActivity activity;

    public ReplacerItemListener(ReplacerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnableChanged(BookReplacer replacer, boolean enable) {
        replacer.setEnable(enable);
        // The flag is set on the entity first so the update stores it.
        DatabaseManager.getInstance().replacerDao.update(replacer);
        onRulesChanged();
    }

    @Override
    public void onDelete(BookReplacer replacer) {
        DatabaseManager.getInstance().replacerDao.delete(replacer);
        // The activity's list and the adapter's items are kept separately, so the rule is removed
        // from each.
        activity.replacers.remove(replacer);
        activity.adapter.removeItem(replacer);
        ToastUtils.showSuccess(activity.getString(R.string.forbiid_delete_rule));
        activity.refreshView();
        onRulesChanged();
    }

    private void onRulesChanged() {
        // Every change sets the same OK result with the same extra, so repeated calls just
        // overwrite it.
        BookReplacerCache.reload();
        Intent intent = new Intent();
        intent.putExtra("result_need_refresh", true);
        activity.setResult(Activity.RESULT_OK, intent);
    }
}
