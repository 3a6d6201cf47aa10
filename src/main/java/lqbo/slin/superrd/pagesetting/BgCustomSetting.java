/*
 * A panel for customizing the reading background. Each constructor loads the saved SRSetting
 * before init inflates seting_bg_cust and binds its required children, throwing with the first
 * missing ID. setListener, called after construction, stores the activity and listener, draws
 * previews of the current background and text color, and fills a horizontal list with a picker
 * tile followed by the images in the readback asset folder. It then wires each control to a click
 * listener. setLocalBack and setResourceBack update the setting, save it, refresh the previews and
 * ask the listener to redraw the background.
 */
package lqbo.slin.superrd.pagesetting;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.superreader.lqswre.R;

import app.reader.action.BgCustomCallback;
import app.reader.ui.BgCustomClickListener;
import app.reader.ui.BgCustomItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.util.BitmapLoader;
import app.util.ToastUtils;

import lqbo.slin.superrd.databinding.SetingBgCustBinding;
import lqbo.slin.superrd.datas.SRSetting;
import lqbo.slin.superrd.view.HorizontalListView;

import display.DensityUtils;
import settings.SettingsProvider;

public class BgCustomSetting extends FrameLayout {
    public static final int defaultValue=0;
    public SetingBgCustBinding binding;
    public BgCustomSetting.BgListener listener;
    /**
     * Loaded once in the constructor and then shared: the setters change and save it, and
     * refreshPreview reads it.
     */
    public SRSetting setting;
    public BackImageAdapter adapter;
    /**
     * Null until setListener runs; refreshPreview needs it for the toast text and the background
     * drawable.
     */
    public Activity activity;

    public final void init(Context context) {
        final View view = LayoutInflater.from(context).inflate(R.layout.seting_bg_cust, this, false);
        addView(view);
        int id = R.id.bgImgList;
        {
            HorizontalListView bgImgList = ViewBindings.findChildViewById(view, R.id.bgImgList);
            if (bgImgList != null) {
                id = R.id.ivBackColor;
                AppCompatImageView ivBackColor = ViewBindings.findChildViewById(view, R.id.ivBackColor);
                if (ivBackColor != null) {
                    id = R.id.ivFontColor;
                    AppCompatImageView ivFontColor = ViewBindings.findChildViewById(view, R.id.ivFontColor);
                    if (ivFontColor != null) {
                        id = R.id.tvResetItems;
                        TextView tvResetItems = ViewBindings.findChildViewById(view, R.id.tvResetItems);
                        if (tvResetItems != null) {
                            id = R.id.tvSaveCust;
                            TextView tvSaveCust = ViewBindings.findChildViewById(view, R.id.tvSaveCust);
                            if (tvSaveCust != null) {
                                id = R.id.viewBottomNa;
                                View viewBottomNa = ViewBindings.findChildViewById(view, R.id.viewBottomNa);
                                if (viewBottomNa != null) {
                                    binding =  new  SetingBgCustBinding((LinearLayout) view, bgImgList, ivBackColor, ivFontColor, tvResetItems, tvSaveCust, viewBottomNa);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id then holds that child's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public BgCustomSetting(@NonNull Context context) {
        super(context);
        // Loaded before init, though only setListener and later calls read it.
        setting = SettingsProvider.load();
        init(context);
    }

    public BgCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setting = SettingsProvider.load();
        init(context);
    }

    public BgCustomSetting(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setting = SettingsProvider.load();
        init(context);
    }

    public void setListener(final Activity activity, final BgCustomSetting.BgListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Uses the current read style index directly, while refreshPreview switches to NIGHT_STYLE
        // outside day style.
        binding.ivBackColor.setImageDrawable(setting.getBgDrawable(setting.getCurReadStyleIndex(), activity, 200, 120));
        binding.ivFontColor.setImageDrawable(new ColorDrawable(setting.getTextColor()));
        //初始化内置预览图
        adapter = new BackImageAdapter(activity);
        // The adapter's context is the activity passed in, so the assets come from it.
        AssetManager assets = adapter.context.getAssets();
        try {
            // list returns names relative to readback; getAssetPath adds the "readback/" prefix
            // back when a row is drawn.
            String[] names = assets.list("readback");
            adapter.assetNames = new ArrayList<>();
            Collections.addAll(adapter.assetNames, names);
        } catch (IOException e) {
            e.printStackTrace();
        }
        binding.bgImgList.setAdapter(adapter);
        //背景颜色
        binding.ivBackColor.setOnClickListener(new BgCustomClickListener(this, 0));
        //字体颜色
        binding.ivFontColor.setOnClickListener(new BgCustomClickListener(this, 1));
        //item点击事件
        binding.bgImgList.setOnItemClickListener(new BgCustomItemClickListener(this));
        binding.tvSaveCust.setOnClickListener(new BgCustomClickListener(this, 2));
        binding.tvResetItems.setOnClickListener(new BgCustomClickListener(this, 3));
    }

    /**
     * 内置单本图片预览适配器
     */
    public static class BackImageAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        public List<String> assetNames;
        public Context context;

        public BackImageAdapter(Context context) {
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // One extra slot for the picker tile at position 0, so asset i sits at position i + 1;
            // three assets give a count of 4.
            return assetNames.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            // The item is just its position; the position is all the click handling gets.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BackImageAdapter.ViewHolder holder;
            // Rows are reused: a new view stores its holder in the tag, and a recycled view takes
            // it back from there.
            if (convertView == null) {
                holder = new BackImageAdapter.ViewHolder();
                // Inflated without a parent, hence the lint suppression for InflateParams.
                convertView = inflater.inflate(R.layout.item_theme_back, null);
                holder.image = convertView.findViewById(R.id.ivBackImg);
                holder.descText = convertView.findViewById(R.id.tvBackDesc);
                convertView.setTag(holder);
            } else {
                holder = (BackImageAdapter.ViewHolder) convertView.getTag();
            }

            // Position 0 is the picker tile and gets a fixed icon and a lighter label color.
            if (position == 0) {
                holder.descText.setText(context.getString(R.string.choose_back));
                holder.descText.setTextColor(Color.parseColor("#CBCBCB"));

                Resources res = context.getResources();
                Bitmap bitmap = BitmapFactory.decodeResource(res, R.mipmap.icon_image);
                // A recycled row's pending background load would overwrite the picker icon.
                Glide.with(holder.image).clear(holder.image);
                holder.image.setImageBitmap(bitmap);
            } else {
                // The label number is the list position, so the first asset (index 0) is shown as
                // number 1.
                holder.descText.setText(context.getString(R.string.back_img) + position);
                holder.descText.setTextColor(Color.parseColor("#909090"));
                //内置背景
                try {
                    // position - 1 turns the list position into an index into assetNames; the
                    // bitmap is decoded with 256 by 256 bounds, then Glide center-crops it and
                    // rounds its corners by 8 dp.
                    Bitmap result = BitmapLoader.decodeSampled(context.getAssets(), getAssetPath(position - 1), 256, 256);
                    Glide.with(holder.image).load(result).centerCrop().transform(new RoundedCorners(DensityUtils.dpToPx(8.0F))).into(holder.image);
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the image is cleared, so a recycled row does not keep showing an
                    // earlier picture.
                    holder.image.setImageBitmap(null);
                }
            }
            return convertView;
        }

        public String getAssetPath(int position) {
            return "readback/" + assetNames.get(position);
        }

        public static class ViewHolder {
            public ImageView image;
            public TextView descText;
        }
    }

    /**
     * 预览图的配置预览
     */
    public void refreshPreview() {
        int readStyle = setting.getCurReadStyleIndex();
        // Outside day style, a toast is shown and the background preview uses NIGHT_STYLE; the
        // text color preview is the same in both cases.
        if (!setting.isDayStyle()) {
            ToastUtils.showInfo(activity.getString(R.string.read_night_mode_edit));
            readStyle = SRSetting.NIGHT_STYLE;
        }
        binding.ivFontColor.setImageDrawable(new ColorDrawable(setting.getTextColor()));
        binding.ivBackColor.setImageDrawable(setting.getBgDrawable(readStyle, activity, 200, 120));

    }

    /**
     * 设置本地图片背景
     */
    public void setLocalBack(String path) {
        // Both setters clear the color flag and store the path; they differ only in the asset
        // flag, false here and true in setResourceBack.
        setting.setBgIsColor(false);
        setting.setBgIsAssert(false);
        setting.setBgPath(path);
        // Saved before the previews and the reader are refreshed.
        SettingsProvider.save(setting);
        // 刷新预览
        refreshPreview();
        ((BgCustomCallback) listener).refreshBackground();
    }

    /**
     * 设置内置图片背景
     */
    public void setResourceBack(String path) {
        setting.setBgIsColor(false);
        setting.setBgIsAssert(true);
        setting.setBgPath(path);
        // Same order as setLocalBack: save first, then refresh the previews, then call the
        // listener.
        SettingsProvider.save(setting);
        // 刷新预览
        refreshPreview();
        ((BgCustomCallback) listener).refreshBackground();
    }

    /**
     * Both setters cast the listener to BgCustomCallback to call refreshBackground, so the
     * listener must be of that type.
     */
    public interface BgListener {
        void refreshBackground();
    }

}
