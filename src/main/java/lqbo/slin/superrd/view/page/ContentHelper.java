package lqbo.slin.superrd.view.page;

import android.icu.text.Transliterator;
import android.text.TextUtils;

import java.util.regex.PatternSyntaxException;

import app.reader.BookReplacerCache;

import lqbo.slin.superrd.enums.SRLanguage;
import lqbo.slin.superrd.greendao.entity.BookReplacer;

/**
 * Turns a chapter's stored text into the text shown: replace rules, then the chosen script.
 */
public class ContentHelper {
    private Transliterator toTraditional;
    private Transliterator toSimplified;

    /**
     * Applies, in order, each enabled rule whose useTo is empty or names the book's source or its
     * "name-author" key. Nothing is replaced when replace is false.
     */
    public String applyReplacers(String bookKey, String source, String content, boolean replace) {
        if (!replace || content == null) {
            return content;
        }
        for (BookReplacer replacer : BookReplacerCache.getReplacers()) {
            if (TextUtils.isEmpty(replacer.getRegex()) || !appliesTo(replacer.getUseTo(), bookKey, source)) {
                continue;
            }
            String replacement = replacer.getReplacement() == null ? "" : replacer.getReplacement();
            if (Boolean.TRUE.equals(replacer.getIsRegex())) {
                try {
                    content = content.replaceAll(replacer.getRegex(), replacement);
                } catch (PatternSyntaxException | IndexOutOfBoundsException ignored) {
                    // a broken pattern or group reference leaves the text as it is
                }
            } else {
                content = content.replace(replacer.getRegex(), replacement);
            }
        }
        return content;
    }

    public static boolean appliesTo(String useTo, String bookKey, String source) {
        if (TextUtils.isEmpty(useTo)) {
            return true;
        }
        for (String part : useTo.split("[;,]")) {
            String target = part.trim();
            if (target.equals(bookKey) || target.equals(source)) {
                return true;
            }
        }
        return false;
    }

    /** Converts between simplified and traditional Chinese as the language setting asks. */
    public String convert(String content, SRLanguage language) {
        if (content == null || language == null || language == SRLanguage.normal) {
            return content;
        }
        try {
            if (language == SRLanguage.traditional) {
                if (toTraditional == null) {
                    toTraditional = Transliterator.getInstance("Hans-Hant");
                }
                return toTraditional.transliterate(content);
            }
            if (toSimplified == null) {
                toSimplified = Transliterator.getInstance("Hant-Hans");
            }
            return toSimplified.transliterate(content);
        } catch (RuntimeException e) {
            return content;
        }
    }
}
