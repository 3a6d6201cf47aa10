/*
 * Text helpers that remove whitespace, turn full-width characters into half-width ones and trim
 * both ASCII and ideographic spaces. A lookup table from Chinese numeral characters to their
 * values is filled once at class load.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;

public class StringUtils {
    public static final HashMap<Character, Integer> CHINESE_NUMERAL_VALUES = new HashMap();

    /**
     * Remove whitespace of String.
     */
    public static String removeWhitespace(String text) {
        // The pattern also matches empty runs, which are replaced with nothing, so the effect is
        // that every whitespace character is removed.
        return text.replaceAll("\\s*", "");
    }

    /**
     * 全角半角转换
     */
    public static String toHalfWidth(String input) {
        char[] chars = input.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == 12288) {
                chars[i] = (char) 32;
                continue;
            }
            // Both bounds are exclusive, so 65281 to 65374 shift down; for example 65313 minus
            // 65248 gives 65, the letter A.
            if (chars[i] > 65280 && chars[i] < 65375)
                chars[i] = (char) (chars[i] - 65248);
        }
        return new String(chars);
    }

    public static String trimSpaces(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        int len = str.length();
        int st = 0;
        char cha;
        while ((st < len) && (((cha = str.charAt(st)) <= 32) || cha == 12288)) {
            st++;
        }
        while ((st < len) && (((cha = str.charAt(len - 1)) <= 32) || cha == 12288)) {
            len--;
        }
        // Null or empty input gives an empty string; if nothing was trimmed, the same instance is
        // returned.
        return ((st > 0) || (len < str.length())) ? str.substring(st, len) : str;
    }

    static {
        // Index i maps to value i, so each string must hold exactly eleven characters.
        char[] numbers = "零一二三四五六七八九十".toCharArray();
        for (int i = 0; i <= 10; i++) {
            CHINESE_NUMERAL_VALUES.put(numbers[i], i);
        }
        numbers = "〇壹贰叁肆伍陆柒捌玖拾".toCharArray();
        for (int i = 0; i <= 10; i++) {
            CHINESE_NUMERAL_VALUES.put(numbers[i], i);
        }
        CHINESE_NUMERAL_VALUES.put('两', 2);
        CHINESE_NUMERAL_VALUES.put('百', 100);
        CHINESE_NUMERAL_VALUES.put('佰', 100);
        CHINESE_NUMERAL_VALUES.put('千', 1000);
        CHINESE_NUMERAL_VALUES.put('仟', 1000);
        CHINESE_NUMERAL_VALUES.put('万', 10000);
        CHINESE_NUMERAL_VALUES.put('亿', 100000000);
    }
}
