/*
 * Shows the about screen with its version label and five rows: refresh, share, rate, contact and
 * policy. initView builds the binding by hand and initExtras writes the installed version into a
 * formatted label. loadData attaches the row listeners, passing the clipboard service to the
 * contact row. As a RateDialog.RateListener, the activity also opens an email chooser for feedback
 * or the app market for rating.
 */
package lqbo.slin.superrd.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import app.reader.action.ButtonClickListener;
import action.SettingsClickListener;

import app.util.MarketLauncher;

import lqbo.slin.superrd.App;
import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivitySrweBinding;
import lqbo.slin.superrd.databinding.LayoutWeBinding;

import app.ui.dialog.RateDialog;

public class SrWeActivity extends BaseActivity<ActivitySrweBinding>
        implements RateDialog.RateListener {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initView() {
        // Inflated with no parent and set as the content view once all rows are found.
        View root = getLayoutInflater().inflate(R.layout.activity_srwe, null, false);
        View itemsView = ViewBindings.findChildViewById(root, R.id.layoutItems);
        // Each required view is looked up in turn, and a missing one throws a NullPointerException
        // naming its resource.
        if (itemsView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.layoutItems)));
        }
        RelativeLayout itemContact = ViewBindings.findChildViewById(itemsView, R.id.itemContact);
        if (itemContact == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.itemContact)));
        }
        RelativeLayout itemPolicy = ViewBindings.findChildViewById(itemsView, R.id.itemPolicy);
        if (itemPolicy == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.itemPolicy)));
        }
        RelativeLayout itemRateUs = ViewBindings.findChildViewById(itemsView, R.id.itemRateUs);
        if (itemRateUs == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.itemRateUs)));
        }
        RelativeLayout itemRefresh = ViewBindings.findChildViewById(itemsView, R.id.itemRefresh);
        if (itemRefresh == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.itemRefresh)));
        }
        RelativeLayout itemShare = ViewBindings.findChildViewById(itemsView, R.id.itemShare);
        if (itemShare == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.itemShare)));
        }
        TextView tvVersionName = ViewBindings.findChildViewById(itemsView, R.id.tvVersionName);
        if (tvVersionName == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(itemsView.getResources().getResourceName(R.id.tvVersionName)));
        }
        // The items container must be a NestedScrollView and the root a LinearLayout, or these
        // casts fail.
        LayoutWeBinding itemsBinding = new LayoutWeBinding((NestedScrollView) itemsView, itemContact, itemPolicy,
                itemRateUs, itemRefresh, itemShare, tvVersionName);
        binding = new ActivitySrweBinding((LinearLayout) root, itemsBinding);
        setContentView(root);
    }

    @Override
    public void initExtras() {
        String versionName;
        try {
            // The version is read from the installed package; if that lookup fails, the stack
            // trace is printed and 1.0.0 is shown instead.
            versionName = App.instance.getPackageManager().getPackageInfo(App.instance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            versionName = "1.0.0";
        }
        // The version string is the argument to the app_name_setting format.
        binding.layoutItems.tvVersionName.setText(String.format(this.
                        getString(R.string.app_name_setting)
                , versionName));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void loadData() {
        // The clipboard manager goes only to the contact row's ButtonClickListener.
        ClipboardManager cbm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // Refresh, share, rate and policy share SettingsClickListener, told apart by selectors 0
        // to 3.
        binding.layoutItems.itemRefresh.setOnClickListener(new SettingsClickListener(this, 0));
        binding.layoutItems.itemShare.setOnClickListener(new SettingsClickListener(this, 1));
        binding.layoutItems.itemRateUs.setOnClickListener(new SettingsClickListener(this, 2));
        binding.layoutItems.itemContact.setOnClickListener(new ButtonClickListener(this, cbm));
        binding.layoutItems.itemPolicy.setOnClickListener(new SettingsClickListener(this, 3));
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        // There is no null check here, so this relies on super.setupToolbar having installed an
        // action bar.
        getSupportActionBar().setTitle(getString(R.string.about_us));
    }

    @Override
    public void openFeedback() {
        // The single recipient comes from the email string resource.
        String[] recipients = {this.getString(R.string.email)};
        Intent intent = new Intent("android.intent.action.SENDTO");
        // Only the mailto: data is set: setType would clear it. The chooser lists the mail apps.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", recipients);
        // If no chooser can be started, the exception is swallowed and nothing is shown.
        try {
            startActivity(Intent.createChooser(intent, this.getString(R.string.chek_app)));
        } catch (Exception ignored) {
        }
    }

    @Override
    public void openStore() {
        // Rating goes through MarketLauncher with this activity.
        MarketLauncher.getInstance().openMarket(this);
    }
}
