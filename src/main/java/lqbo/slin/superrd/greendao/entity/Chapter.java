/*
 * Holds one chapter's metadata and resolves its readable content on demand. getContent returns the
 * end value as text when it is positive; otherwise it asks ChapterRepository for the chapter file
 * and caches that file's path in content. The variable field is a JSON string that getVariableMap
 * parses once into variableMap, and putVariable writes back to after each change, so both stay in
 * step only through putVariable.
 */
package lqbo.slin.superrd.greendao.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.ChapterRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lqbo.slin.superrd.util.GsonExtensionsKt;

import app.storage.StoragePaths;

/**
 * @desc 章节
 *
 */

public class Chapter {
    private String id;
    private int number;
    private String bookId;
    private String title;
    private String url;
    @Nullable
    private String content;
    private String nextUrl;
    private boolean isVolume;
    private int index;
    private long start;
    private long end;
    private boolean isVip;
    private boolean isPay;
    private String updateTime;
    /**
     * JSON text of a string-to-string map; it is the form kept in sync with variableMap by
     * putVariable.
     */
    private String variable;
    private String startFragmentId;
    private String endFragmentId;
    /**
     * Built lazily from variable on the first getVariableMap call, then reused even if variable
     * later changes through setVariable.
     */
    private Map<String,String> variableMap;

    public Chapter(){

    }

    /**
     * Parameter order (id, bookId, number, ...) differs from field order, so positional callers
     * must follow this list; variableMap is left null and built later from variable.
     */
    public Chapter(String id, String bookId, int number, String title, String url, boolean isVip, boolean isPay,
                   String updateTime, String content, long start, long end, String variable,
                   String startFragmentId, String endFragmentId,String nextUrl,int index,boolean isVolume) {
        this.id = id;
        this.bookId = bookId;
        this.number = number;
        this.title = title;
        this.url = url;
        this.isVip = isVip;
        this.isPay = isPay;
        this.updateTime = updateTime;
        this.content = content;
        this.start = start;
        this.end = end;
        this.variable = variable;
        this.startFragmentId = startFragmentId;
        this.endFragmentId = endFragmentId;
        this.nextUrl= nextUrl;
        this.index = index;
        this.isVolume = isVolume;
    }

    /**
     * Reads only the already built map: it returns an empty string until getVariableMap or
     * putVariable has run, and after that returns null for an absent key.
     */
    public String getBigVariable(String key) {
        if (null == variableMap) {
            return "";
        }
        return variableMap.get(key);
    }

    public String getBookId() {
        return this.bookId;
    }

    public String getContent() {
        // A positive end skips the file check entirely, e.g. end 1200 yields the text "1200".
        if (end > 0) {
            return "" + end;
        }
        File f = ChapterRepository.getChapterFile(this);
        // A missing or zero-length file counts as no content, so the cached path is cleared to
        // null.
        if (f.exists() && f.length() > 0) {
            content = f.getAbsolutePath();
        } else {
            content = null;
        }
        return content;
    }

    public long getEnd() {
        return this.end;
    }

    public String getEndFragmentId() {
        return this.endFragmentId;
    }

    public String getId() {
        return this.id;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean getIsPay() {
        return this.isPay;
    }

    public boolean getIsVip() {
        return this.isVip;
    }

    public boolean getIsVolume() {
        return this.isVolume;
    }

    public String getNextUrl() {
        return this.nextUrl;
    }

    public int getNumber() {
        return this.number;
    }

    public long getStart() {
        return this.start;
    }

    public String getStartFragmentId() {
        return this.startFragmentId;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUpdateTime() {
        return this.updateTime;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVariable() {
        return this.variable;
    }

    @NonNull
    public Map<String, String> getVariableMap() {
        // Parses only when no map exists yet and the JSON text is non-empty, so later calls reuse
        // the same map object.
        if (null == variableMap && !TextUtils.isEmpty(variable)) {
            variableMap = GsonExtensionsKt.getGson().fromJson(variable, StoragePaths.stringMapType);
        }
        // Also covers a parse that yields null, which guarantees the @NonNull return.
        if (null == variableMap) {
            variableMap = new HashMap<>();
        }
        return variableMap;
    }

    public void putVariable(@NonNull String key,  String value) {
        // Going through getVariableMap first loads any entries stored in variable, so
        // re-serializing below keeps them instead of writing a map with just this key.
        getVariableMap().put(key, value);
        variable = GsonExtensionsKt.getGson().toJson(variableMap);
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public void setEndFragmentId(String endFragmentId) {
        this.endFragmentId = endFragmentId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsPay(boolean isPay) {
        this.isPay = isPay;
    }

    public void setIsVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setIsVolume(boolean isVolume) {
        this.isVolume = isVolume;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public void setStartFragmentId(String startFragmentId) {
        this.startFragmentId = startFragmentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }
}
