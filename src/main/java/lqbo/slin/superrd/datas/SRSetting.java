/*
 * Keeps the reader's and bookshelf's preferences as plain fields with defaults, each behind a
 * getter and setter that store values without checks. Colours and backgrounds live in a list of
 * ReadStyle entries, one per row of DEFAULT_COLORS. Every colour or background accessor goes
 * through curStyle, which picks the entry for curReadStyleIndex in day mode and the night entry
 * otherwise, and through style, which rebuilds the list when it is missing or short. getBgDrawable
 * turns any entry into a Drawable, decoding an image at a reduced sample size and falling back to
 * the plain colour.
 */
package lqbo.slin.superrd.datas;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import lqbo.slin.superrd.enums.Font;
import lqbo.slin.superrd.enums.SRLanguage;
import lqbo.slin.superrd.enums.SelfStyle;
import lqbo.slin.superrd.view.page.PageMode;

/**
 * 阅读与书架设置. Read styles 0..4 are the presets, 5 the custom style and 6 the night style; the
 * colour and background accessors work on the style in use (6 outside day style).
 */
public class SRSetting {
    public static final int CUSTOM_STYLE = 5;
    public static final int NIGHT_STYLE = 6;
    /**
     * Rows are {text colour, background colour} as ARGB ints; the row count of seven fixes how
     * many styles exist and which index is the night style.
     */
    private static final int[][] DEFAULT_COLORS = {
            {0xFF333333, 0xFFF5F1E8}, {0xFF2B3A4A, 0xFFDCE7F3}, {0xFF2F3B2F, 0xFFE3EDCD},
            {0xFF3E3A30, 0xFFF0E4C8}, {0xFF3A4A3A, 0xFFC7EDCC}, {0xFF333333, 0xFFF5F1E8},
            {0xFF8A8A8A, 0xFF1C1C1E}};

    /** One read style: text colour and a background that is a colour, an asset or a file. */
    public static class ReadStyle {
        public int textColor;
        public int bgColor;
        /**
         * True by default, so a fresh style shows bgColor until an image path is chosen and this
         * flag is cleared.
         */
        public boolean bgIsColor = true;
        /**
         * Chooses where bgPath is opened from: the app's assets when true, the file system
         * otherwise.
         */
        public boolean bgIsAssert;
        public String bgPath;

        /**
         * Copies field by field, so later edits to the source do not reach the copy; bgPath is an
         * immutable String and may be shared.
         */
        public ReadStyle copy() {
            ReadStyle s = new ReadStyle();
            s.textColor = textColor;
            s.bgColor = bgColor;
            s.bgIsColor = bgIsColor;
            s.bgIsAssert = bgIsAssert;
            s.bgPath = bgPath;
            return s;
        }
    }

    private int settingVersion;
    private List<ReadStyle> readStyles;
    private boolean sharedLayout;
    private int curReadStyleIndex = 0;
    private boolean dayStyle = true;
    private int readWordSize = 20;
    private float lineMultiplier = 1f;
    private float paragraphSize = 0.9f;
    private float textLetterSpacing = 0f;
    private int paddingLeft = 15;
    private int paddingRight = 15;
    private int paddingTop = 0;
    private int paddingBottom = 0;
    private boolean tightCom = false;
    private int composition = 1;
    private boolean horizontalScreen = false;
    private PageMode pageMode = PageMode.SIMULATION;
    private SRLanguage language = SRLanguage.normal;
    private int intent = 2;
    private int autoScrollSpeed = 50;
    private boolean brightFollowSystem = true;
    private int brightProgress = 100;
    private boolean protectEye = false;
    private int blueFilterPercent = 30;
    private Font font = Font.默认字体;
    private String localFontName = "";
    private int sortStyle = 0;
    private SelfStyle bookcaseStyle = SelfStyle.listMode;
    private boolean volumeTurnPage = true;
    private boolean alwaysNext = false;
    private int resetScreen = 0;
    private float matchChapterSuitability = 0.7f;
    private int catheGap = 150;
    private boolean showStatusBar = false;
    private boolean canSelectText = true;
    private boolean noMenuChTitle = false;
    private boolean readAloudVolumeTurnPage = true;
    private boolean enType = false;

    public SRSetting() {
        initReadStyle();
    }

    /** Rebuilds the table of read styles with their default colours. */
    public void initReadStyle() {
        // Replaces the whole list, discarding any customised colours or backgrounds.
        readStyles = new ArrayList<>();
        for (int i = 0; i < DEFAULT_COLORS.length; i++) {
            readStyles.add(defaultStyle(i));
        }
    }

    private static ReadStyle defaultStyle(int index) {
        ReadStyle s = new ReadStyle();
        s.textColor = DEFAULT_COLORS[index][0];
        s.bgColor = DEFAULT_COLORS[index][1];
        // bgIsColor keeps its default true and bgPath stays null, so a default style always draws
        // as a plain colour.
        return s;
    }

    private ReadStyle style(int index) {
        // Repairs the list before every access: if it is null or has fewer than seven entries, all
        // seven are rebuilt from the defaults and any existing entries are dropped. A longer list
        // is kept.
        if (readStyles == null || readStyles.size() < DEFAULT_COLORS.length) {
            initReadStyle();
        }
        // An out-of-range index silently falls back to style 0; for example, style(9) and
        // style(-1) both return the first preset.
        return readStyles.get(index >= 0 && index < readStyles.size() ? index : 0);
    }

    /** The style the page shows now: the chosen one by day, the night style otherwise. */
    private ReadStyle curStyle() {
        // Example: with dayStyle false and curReadStyleIndex 3, style 6 is used, and style 3 is
        // left untouched by the setters below.
        return style(dayStyle ? curReadStyleIndex : NIGHT_STYLE);
    }

    /** Restores the style in use to its defaults. */
    public void resetLayout() {
        int index = dayStyle ? curReadStyleIndex : NIGHT_STYLE;
        // Called for its repair side effect, so readStyles exists before set runs. index must lie
        // in 0..6, because defaultStyle throws for any other value.
        style(index);
        readStyles.set(index, defaultStyle(index));
    }

    /** Copies the style in use into the given slot (0..4 presets, 5 custom, 6 night). */
    public void saveLayout(int slot) {
        // The copy is taken first, so the saved slot does not alias the style in use. For example,
        // in day mode with style 2 chosen, saveLayout(5) makes the custom style a snapshot of
        // style 2.
        ReadStyle s = curStyle().copy();
        style(slot);
        // slot must be a valid list index, or set throws IndexOutOfBoundsException.
        readStyles.set(slot, s);
    }

    /** The background of the given style, sampled down to about width x height. */
    public Drawable getBgDrawable(int styleIndex, Context context, int width, int height) {
        // Works on the given index rather than curStyle, so the day/night switch does not affect
        // it; a bad index falls back to style 0.
        ReadStyle s = style(styleIndex);
        if (!s.bgIsColor && s.bgPath != null) {
            Bitmap bitmap = decode(context, s, width, height);
            // A null bitmap, whether decoding failed or an IOException was caught, leaves the
            // colour as the background.
            if (bitmap != null) {
                return new BitmapDrawable(context.getResources(), bitmap);
            }
        }
        // The colour is also the result for colour styles and for image styles with no path.
        return new ColorDrawable(s.bgColor);
    }

    private static Bitmap decode(Context context, ReadStyle s, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size into options, without allocating pixels.
            options.inJustDecodeBounds = true;
            try (InputStream in = open(context, s)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample while halving again would still cover the target. For a 2000x3000
            // image and a 480x800 target, sample 2 gives 1000x1500, but sample 4 would give 750
            // rows, below 800, so the loop stops at 2. width and height must be positive, or the
            // loop keeps doubling until the int overflows.
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            // The stream is reopened because the first pass consumed it.
            try (InputStream in = open(context, s)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static InputStream open(Context context, ReadStyle s) throws IOException {
        // Opens a fresh stream on each call; the caller closes it through try-with-resources.
        return s.bgIsAssert ? context.getAssets().open(s.bgPath) : new FileInputStream(s.bgPath);
    }

    public int getTextColor() {
        return curStyle().textColor;
    }

    public void setTextColor(int textColor) {
        // Like every style accessor, this changes whichever entry curStyle selects, so in night
        // mode it edits style 6.
        curStyle().textColor = textColor;
    }

    public int getBgColor() {
        return curStyle().bgColor;
    }

    /** A colour also becomes the background of the style in use. */
    public void setBgColor(int bgColor) {
        // Setting a colour also clears image mode, so getBgDrawable shows the colour even if a
        // path is still stored.
        curStyle().bgColor = bgColor;
        curStyle().bgIsColor = true;
    }

    public void setBgIsColor(boolean bgIsColor) {
        curStyle().bgIsColor = bgIsColor;
    }

    public boolean isBgIsAssert() {
        return curStyle().bgIsAssert;
    }

    public void setBgIsAssert(boolean bgIsAssert) {
        curStyle().bgIsAssert = bgIsAssert;
    }

    public String getBgPath() {
        return curStyle().bgPath;
    }

    public void setBgPath(String bgPath) {
        // Only stores the path; getBgDrawable uses it once bgIsColor is false.
        curStyle().bgPath = bgPath;
    }

    public int getSettingVersion() {
        return settingVersion;
    }

    public void setSettingVersion(int settingVersion) {
        this.settingVersion = settingVersion;
    }

    public void setSharedLayout(boolean sharedLayout) {
        this.sharedLayout = sharedLayout;
    }

    public int getCurReadStyleIndex() {
        return curReadStyleIndex;
    }

    /**
     * Not range-checked here. Values outside the list make style fall back to 0 but make
     * resetLayout throw in day mode.
     */
    public void setCurReadStyleIndex(int curReadStyleIndex) {
        this.curReadStyleIndex = curReadStyleIndex;
    }

    public boolean isDayStyle() {
        return dayStyle;
    }

    /**
     * Switches which entry all colour and background accessors touch, without copying any values
     * between day and night.
     */
    public void setDayStyle(boolean dayStyle) {
        this.dayStyle = dayStyle;
    }

    public int getReadWordSize() {
        return readWordSize;
    }

    public void setReadWordSize(int readWordSize) {
        this.readWordSize = readWordSize;
    }

    public float getLineMultiplier() {
        return lineMultiplier;
    }

    public void setLineMultiplier(float lineMultiplier) {
        this.lineMultiplier = lineMultiplier;
    }

    public float getParagraphSize() {
        return paragraphSize;
    }

    public void setParagraphSize(float paragraphSize) {
        this.paragraphSize = paragraphSize;
    }

    public float getTextLetterSpacing() {
        return textLetterSpacing;
    }

    public void setTextLetterSpacing(float textLetterSpacing) {
        this.textLetterSpacing = textLetterSpacing;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public boolean isTightCom() {
        return tightCom;
    }

    public void setTightCom(boolean tightCom) {
        this.tightCom = tightCom;
    }

    public int getComposition() {
        return composition;
    }

    public void setComposition(int composition) {
        this.composition = composition;
    }

    public boolean isHorizontalScreen() {
        return horizontalScreen;
    }

    public void setHorizontalScreen(boolean horizontalScreen) {
        this.horizontalScreen = horizontalScreen;
    }

    public PageMode getPageMode() {
        return pageMode;
    }

    public void setPageMode(PageMode pageMode) {
        this.pageMode = pageMode;
    }

    public SRLanguage getLanguage() {
        return language;
    }

    public void setLanguage(SRLanguage language) {
        this.language = language;
    }

    /** Index into R.array.indent: the first-line indent. */
    public int getIntent() {
        return intent;
    }

    public void setIntent(int intent) {
        this.intent = intent;
    }

    public int getAutoScrollSpeed() {
        return autoScrollSpeed;
    }

    public void setAutoScrollSpeed(int autoScrollSpeed) {
        this.autoScrollSpeed = autoScrollSpeed;
    }

    public boolean isBrightFollowSystem() {
        return brightFollowSystem;
    }

    public void setBrightFollowSystem(boolean brightFollowSystem) {
        this.brightFollowSystem = brightFollowSystem;
    }

    public int getBrightProgress() {
        return brightProgress;
    }

    public void setBrightProgress(int brightProgress) {
        this.brightProgress = brightProgress;
    }

    public boolean isProtectEye() {
        return protectEye;
    }

    public void setProtectEye(boolean protectEye) {
        this.protectEye = protectEye;
    }

    public int getBlueFilterPercent() {
        return blueFilterPercent;
    }

    public void setBlueFilterPercent(int blueFilterPercent) {
        this.blueFilterPercent = blueFilterPercent;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font font) {
        this.font = font;
    }

    public String getLocalFontName() {
        return localFontName;
    }

    public void setLocalFontName(String localFontName) {
        this.localFontName = localFontName;
    }

    public int getSortStyle() {
        return sortStyle;
    }

    public void setSortStyle(int sortStyle) {
        this.sortStyle = sortStyle;
    }

    public SelfStyle getBookcaseStyle() {
        return bookcaseStyle;
    }

    public void setBookcaseStyle(SelfStyle bookcaseStyle) {
        this.bookcaseStyle = bookcaseStyle;
    }

    public boolean isVolumeTurnPage() {
        return volumeTurnPage;
    }

    public void setVolumeTurnPage(boolean volumeTurnPage) {
        this.volumeTurnPage = volumeTurnPage;
    }

    public boolean isAlwaysNext() {
        return alwaysNext;
    }

    public void setAlwaysNext(boolean alwaysNext) {
        this.alwaysNext = alwaysNext;
    }

    /** Minutes the screen stays on: -1 always, 0 as the system says. */
    public int getResetScreen() {
        return resetScreen;
    }

    public void setResetScreen(int resetScreen) {
        this.resetScreen = resetScreen;
    }

    public float getMatchChapterSuitability() {
        return matchChapterSuitability;
    }

    public void setMatchChapterSuitability(float matchChapterSuitability) {
        this.matchChapterSuitability = matchChapterSuitability;
    }

    public int getCatheGap() {
        return catheGap;
    }

    public void setCatheGap(int catheGap) {
        this.catheGap = catheGap;
    }

    public boolean isShowStatusBar() {
        return showStatusBar;
    }

    public void setShowStatusBar(boolean showStatusBar) {
        this.showStatusBar = showStatusBar;
    }

    public boolean isCanSelectText() {
        return canSelectText;
    }

    public void setCanSelectText(boolean canSelectText) {
        this.canSelectText = canSelectText;
    }

    public boolean isNoMenuChTitle() {
        return noMenuChTitle;
    }

    public boolean isReadAloudVolumeTurnPage() {
        return readAloudVolumeTurnPage;
    }

    public void setReadAloudVolumeTurnPage(boolean readAloudVolumeTurnPage) {
        this.readAloudVolumeTurnPage = readAloudVolumeTurnPage;
    }

    public boolean isEnType() {
        return enType;
    }

    public void setEnType(boolean enType) {
        this.enType = enType;
    }
}
