/*
 * Lists the fonts defined by the `Font` enum through a `FontAdapter` and lets the user add a local
 * TrueType font. A file returned for request 10000 is resolved to a path, checked, copied into
 * `StoragePaths.fontPath` unless it is already there, and then handed to
 * `fontAdapter.useLocalFont`. The adapter is created in `initExtras` and is refreshed in every
 * `onResume`, so it must exist before the first resume.
 */
package lqbo.slin.superrd.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.superreader.lqswre.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import app.listeners.FontAdapter;

import app.util.AppUtils;
import app.util.FileUtils;
import app.util.ToastUtils;
import util.UriUtils;

import lqbo.slin.superrd.base.BaseActivity;
import lqbo.slin.superrd.databinding.ActivityFontsBinding;
import lqbo.slin.superrd.enums.Font;

import app.storage.StoragePaths;

public class FontsDownloadActivity extends BaseActivity<ActivityFontsBinding> {
    public ArrayList<Font> fonts;
    public FontAdapter fontAdapter;

    @Override
    public void initData(Bundle savedInstance) {
        fonts = new ArrayList<>();
        // The list holds every `Font` constant, in declaration order.
        Collections.addAll(fonts, Font.values());
    }

    @Override
    public void initView() {
        View view = getLayoutInflater().inflate(R.layout.activity_fonts, null, false);
        int id;
        //缺少任一必需视图时抛出异常
        missingId:
        {
            // If either view is missing, `id` names it in the exception below; otherwise `binding`
            // is set and the method returns.
            id = R.id.lv_fonts;
            ListView lvFonts = ViewBindings.findChildViewById(view, id);
            if (lvFonts == null) break missingId;
            id = R.id.pbLoad;
            ProgressBar pbLoad = ViewBindings.findChildViewById(view, id);
            if (pbLoad == null) break missingId;
            RelativeLayout root = (RelativeLayout) view;
            binding = new ActivityFontsBinding(root, lvFonts, pbLoad);
            setContentView(root);
            return;
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //字体本地添加
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10000 is handled here.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            final Uri uri = data.getData();
            String path = null;
            // A "file" URI already carries the path; any other scheme is resolved by
            // `UriUtils.getPath`. If the resulting path is empty, nothing happens.
            if ("file".equalsIgnoreCase(uri.getScheme())) {
                path = uri.getPath();
            } else {
                path = UriUtils.getPath(this, uri);
            }
            if (!TextUtils.isEmpty(path)) {
                try {
                    File source = new File(path);
                    // A path that no longer exists is rejected with a warning before anything else
                    // is checked.
                    if (!source.exists()) {
                        ToastUtils.showWarning(getString(R.string.font_fail));
                        return;
                    }
                    String fontName = source.getName();
                    // The suffix test is case-sensitive: "serif.ttf" passes, while "serif.TTF" and
                    // "serif.otf" are rejected.
                    if (!fontName.endsWith(".ttf")) {
                        ToastUtils.showError(getString(R.string.font_fail_desc));
                        return;
                    }
                    // A trailing "/" is added so the folder can be compared with `fontPath`; they
                    // match only if that path is written the same way, trailing slash included.
                    String sourceFolderPath = source.getParentFile().getAbsolutePath() + "/";
                    String fontsDirPath = StoragePaths.fontPath;
                    if (!sourceFolderPath.equals(fontsDirPath)) {
                        FileInputStream fin = null;
                        FileOutputStream fout = null;
                        try {
                            fin = new FileInputStream(source);
                            // The copy keeps the source file name inside the fonts folder.
                            String fontsFilePath = fontsDirPath + fontName;
                            fout = new FileOutputStream(FileUtils.createFile(fontsFilePath));
                            byte[] buf = new byte[1021];
                            int read;
                            // The file is copied in chunks of up to 1021 bytes, writing only the
                            // `read` bytes from each pass, until `read` returns -1.
                            while ((read = fin.read(buf)) != -1) {
                                fout.write(buf, 0, read);
                            }
                            fout.flush();
                            // The adapter is told about the font only after a full copy; an
                            // `IOException` skips this call and shows the error text instead.
                            fontAdapter.useLocalFont(fontName);
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.showError(getString(R.string.font_read_fail) + e.getLocalizedMessage());
                        } finally {
                            // Both streams are closed here whether the copy succeeded or failed,
                            // including when one of them was never opened.
                            AppUtils.closeQuietly(fin, fout);
                        }

                    } else {
                        // A font already in the fonts folder is used where it is, without copying.
                        fontAdapter.useLocalFont(fontName);
                    }
                } catch (Exception e) {
                    // nothing
                }
            }
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        super.setupToolbar(toolbar);
        setStatusBar(R.color.colorPrimary, true);
        getSupportActionBar().setTitle(getString(R.string.read_font));
    }

    @Override
    public void initExtras() {
        //设置数据适配器
        fontAdapter = new FontAdapter(this, R.layout.item_read_font,
                fonts, this);
        binding.lvFonts.setAdapter(fontAdapter);
        binding.pbLoad.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is redrawn every time the screen comes back into view.
        fontAdapter.notifyDataSetChanged();
    }

}
