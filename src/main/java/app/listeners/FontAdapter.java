/*
 * Lists fonts with a preview image and one action button per row, whose label, colour and listener
 * depend on whether the font is the local font, not yet downloaded, in use, or ready to switch to.
 * Download listeners report back through the handler field, created with the constructing thread's
 * looper, which draws a row's progress, toasts on completion or redraws the list.
 * notifyDataSetChanged reloads settings before redrawing, so each bind compares rows against the
 * latest saved font.
 */
package app.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.liulishuo.filedownloader.FileDownloader;
import com.superreader.lqswre.R;

import app.reader.action.ActionClickListener;
import app.reader.action.ButtonClickListener;
import app.reader.action.ClickDispatcher;
import app.util.ToastUtils;
import settings.SettingsProvider;
import app.storage.StoragePaths;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import lqbo.slin.superrd.activity.FontsDownloadActivity;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.view.ProgressButton;

public class FontAdapter extends ArrayAdapter<Font> {

    public static final int UNSET = 0;
    public @SuppressLint("HandlerLeak") Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The long multiply keeps the percentage from overflowing: 30,000,000 bytes
                    // times 100 exceeds the int range, yet with a total of 60,000,000 the result
                    // is 50. FontDownloadListener only sends this message when the total is above
                    // zero.
                    int progress = (int) (msg.arg1 * 100L / msg.arg2);
                    FontViewHolder holder = (FontViewHolder) msg.obj;
                    holder.actionButton.setProgress(progress);
                    holder.actionButton.setText(progress + "%");
                    // Disabled while downloading so further taps on this row do nothing.
                    holder.actionButton.setEnabled(false);
                    break;
                }
                // Falls through into case 3 so that, after the toast, the list is redrawn and the
                // row rebinds as a downloaded font.
                case 2://完成下载
                    ToastUtils.showSuccess(((Font) msg.obj).toString() + getContext().getString(R.string.font_donw_succ));
                case 3://出错需要刷新
                    notifyDataSetChanged();
                    break;
                // msg.obj must be the holder of the row whose button shows the connecting label.
                case 4:
                    ((FontViewHolder) msg.obj).actionButton.setText(getContext().getString(R.string.in_connecting));
                    break;
            }
        }
    };
    public int layoutRes;
    /**
     * Snapshot of settings, replaced on every notifyDataSetChanged; getView compares each row's
     * font against it.
     */
    public SRSetting settings;
    public FontsDownloadActivity activity;

    public FontAdapter(Context context, int layoutRes, ArrayList<Font> fonts, FontsDownloadActivity activity) {
        super(context, layoutRes, fonts);
        this.layoutRes = layoutRes;
        this.settings = SettingsProvider.getSetting();
        this.activity = activity;
    }

    /**
     * 查询字体的下载状态
     * 状态为 3 时返回 0，否则返回 -1
     */
    public int fontStatus(int downloadId, Font f) {
        // Same file path scheme that getView uses to decide whether a font has been downloaded.
        String path = StoragePaths.fontDir + f.toString() + ".ttf";
        byte downLoadStatus = FileDownloader.getImpl().getStatus(downloadId, path);
        if (downLoadStatus == 3) {
            return 0;
        }
        return -1;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        FontViewHolder holder = null;
        if (convertView == null) {
            holder = new FontViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(layoutRes, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.tvFontTitle);
            holder.actionButton = (ProgressButton) convertView.findViewById(R.id.btnFontUse);
            holder.preview = (ImageView) convertView.findViewById(R.id.ivFontImg);
            convertView.setTag(holder);
        } else {
            holder = (FontViewHolder) convertView.getTag();
        }

        Font font = getItem(position);
        //加载文件的预览图
        if (font != Font.本地字体 && font != Font.默认字体) {
            try {
                // Preview assets are named after the font's toString; a missing asset throws
                // IOException and the preview is hidden.
                InputStream inputStream = activity.getAssets().open("fontexam/" + font.toString() + ".png");
                holder.preview.setVisibility(View.VISIBLE);
                holder.preview.setImageBitmap(BitmapFactory.decodeStream(inputStream));
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                holder.preview.setVisibility(View.GONE);
            }
        } else {
            holder.preview.setVisibility(View.GONE);
        }

        // Only the local and default fonts show a text name; other fonts are shown by their
        // preview image alone.
        if (font == Font.本地字体 || font == Font.默认字体) {
            holder.nameView.setText(font.showName);
            holder.nameView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }

        holder.nameView.setTextColor(activity.getResources().getColor(R.color.textPrimary));
        // A font counts as downloaded only if this file exists; the default font never needs one.
        File file = new File(StoragePaths.fontDir + font.toString() + ".ttf");
        // Branch order matters: local font first, then not downloaded, then in use, then
        // switchable; the default font skips the download branch and ends up as in use or use.
        if (font == Font.本地字体) {
            // Each branch resets progress to 100 so a reused row does not keep a partial
            // percentage from a download.
            holder.actionButton.setProgress(100);
            // When the local font is active, its saved name replaces the show name set above.
            if (settings.getFont() == Font.本地字体) {
                holder.nameView.setText(settings.getLocalFontName());
                holder.actionButton.setText(getContext().getString(R.string.font_change));
                holder.actionButton.setButtonColor(activity.getResources().getColor(R.color.toast_blue));
            } else {
                holder.actionButton.setText(getContext().getString(R.string.font_select));
                holder.actionButton.setButtonColor(activity.getResources().getColor(R.color.sys_blue_littler));
            }
            holder.actionButton.setEnabled(true);
            holder.actionButton.setOnClickListener(new ClickDispatcher(this));
        } else if (!(font == Font.默认字体) && !file.exists()) {
            //监听下载事件
            holder.actionButton.setProgress(100);
            // Re-enabled explicitly because a reused row may have been disabled by the in-use
            // branch or by download progress.
            holder.actionButton.setEnabled(true);
            holder.actionButton.setButtonColor(activity.getResources().getColor(R.color.sys_blue_littler));
            holder.actionButton.setText(getContext().getString(R.string.font_download));
            holder.actionButton.setOnClickListener(new ActionClickListener(this, holder, font));
        } else if (settings.getFont() == font) {
            //正在使用
            holder.actionButton.setProgress(100);
            holder.actionButton.setText(getContext().getString(R.string.font_using));
            holder.actionButton.setEnabled(false);
            // Disabled, so any listener left on a reused row from an earlier bind cannot fire.
            holder.actionButton.setButtonColor(activity.getResources().getColor(R.color.sys_word_very_little));
        } else {
            //设置使用按钮
            holder.actionButton.setProgress(100);
            holder.actionButton.setText(getContext().getString(R.string.font_use));
            holder.actionButton.setEnabled(true);
            holder.actionButton.setButtonColor(activity.getResources().getColor(R.color.toast_blue));
            holder.actionButton.setOnClickListener(new ButtonClickListener(this, font));
        }

        return convertView;
    }

    /**
     * 使用本地字体了
     */
    public void useLocalFont(String txt) {
        settings.setFont(Font.本地字体);
        settings.setLocalFontName(txt);
        SettingsProvider.saveSetting(settings);
        this.notifyDataSetChanged();
        // The OK result carries the chosen font, but the activity is not finished here; getContext
        // must be an AppCompatActivity or the cast throws.
        Intent intent = new Intent();
        intent.putExtra("font", Font.本地字体);
        ((AppCompatActivity)getContext()).setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void notifyDataSetChanged() {
        // Reloading first lets rows reflect changes saved elsewhere, such as by useLocalFont or
        // after a download.
        settings = SettingsProvider.getSetting();
        super.notifyDataSetChanged();
    }


    public class FontViewHolder {
        public TextView nameView;
        public ProgressButton actionButton;
        public ImageView preview;
    }
}
