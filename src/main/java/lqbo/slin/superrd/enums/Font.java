/*
 * Lists the selectable reading fonts, each pairing a download name with a display label read from
 * string resources. The labels are looked up once, when the enum class is first initialized, so
 * later resource or locale changes don't update them; get maps a stored index back to a constant.
 */
package lqbo.slin.superrd.enums;

import com.superreader.lqswre.R;

import lqbo.slin.superrd.App;

/**
 * 系统字体或在线下载字体
 */
public enum Font {
    默认字体("默认字体", App.getResString(R.string.font_default)),
    本地字体("默认字体", App.getResString(R.string.font_native)),
    方正仿宋("FZFS", App.getResString(R.string.font_download_1)),
    方正喵呜("FZMW", App.getResString(R.string.font_download_2)),
    方正悠黑("FZYH", App.getResString(R.string.font_download_3)),
    反正准圆("FZZY", App.getResString(R.string.font_download_4)),
    YunmobeienlogoThin("Yunmobei-enlogo-Thin", App.getResString(R.string.font_download_13)),
    YunmobeiEnlogoThinItalic("Yunmobei-enlogo-Thin-Italic", App.getResString(R.string.font_download_14)),
    JemmyWonder("JemmyWonder", App.getResString(R.string.font_download_15)),
    NewMarion("NewMarion", App.getResString(R.string.font_download_16)),
    Reliance("Reliance", App.getResString(R.string.font_download_17)),
    SpookyHollow("SpookyHollow", App.getResString(R.string.font_download_19)),
    themissinglink("themissinglink", App.getResString(R.string.font_download_20)),
    Bacchus("Bacchus", App.getResString(R.string.font_download_5)),
    CrunchVariable("Crunch-Variable", App.getResString(R.string.font_download_6)),
    LocalBreweryTwoRegular("LocalBreweryTwo-Regular", App.getResString(R.string.font_download_7)),
    ManqueSemiBold("Manque-SemiBold", App.getResString(R.string.font_download_8)),
    ManqueVariable("Manque-Variable", App.getResString(R.string.font_download_9)),
    MilkyCoffee("MilkyCoffee", App.getResString(R.string.font_download_10)),
    NoteScriptSemiBold("Note-Script-SemiBold", App.getResString(R.string.font_download_11));
    /**
     * Not unique: the first two constants share the same value, so it cannot tell them apart.
     */
    public String downloadPath;
    public String showName;
    Font(String downloadPath, String showName) {
        this.downloadPath = downloadPath;
        this.showName = showName;
    }

    /**
     * The index is the declaration position, so reordering or inserting constants changes what
     * saved indices mean; an index outside 0..19 throws ArrayIndexOutOfBoundsException.
     */
    public static Font get(int ordinal){
        return Font.values()[ordinal];
    }
}
