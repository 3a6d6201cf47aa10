/*
 * Plain data holder for one shelf book, with 29 fields. They cover identity and links, description
 * text, chapter and reading progress, update and download flags, grouping and replacement
 * settings. The long constructor takes every field in declaration order, so adding a field means
 * changing its signature in step. Each accessor just reads or writes one field, and nothing is
 * validated. With the no-argument constructor, strings and replaceEnable start null, and numbers
 * and flags start at 0 or false.
 */
package lqbo.slin.superrd.greendao.entity.book;

/**
 * 书籍: one row of table BOOK. Fields are in column order; chapterUrl holds the file path of a local book.
 */
public class Book {
    private String id;
    private String name;
    private String chapterUrl;
    private String infoUrl;
    private String imgUrl;
    private String desc;
    private String author;
    private String type;
    /**
     * updateDate and wordCount are kept as strings. They hold whatever text was stored and need
     * parsing before any arithmetic or comparison.
     */
    private String updateDate;
    private String wordCount;
    private String status;
    private String newestChapterId;
    private String newestChapterTitle;
    private String historyChapterId;
    /**
     * The int counters and positions default to 0, which a caller cannot tell apart from a real
     * zero.
     */
    private int histtoryChapterNum;
    private int sortCode;
    private int noReadNum;
    private int chapterTotalNum;
    private int lastReadPosition;
    private String source;
    private boolean isCloseUpdate;
    private boolean isDownLoadAll;
    private String groupId;
    private int groupSort;
    private boolean reSeg;
    private String tag;
    /**
     * replaceEnable is the only boxed Boolean field, so it can be null, unlike the primitive flags
     * isCloseUpdate, isDownLoadAll and reSeg.
     */
    private Boolean replaceEnable;
    private long lastReadTime;
    private String variable;

    public Book() {
    }

    /**
     * Parameters follow field order exactly. Runs of String parameters and of int parameters share
     * types, so swapping two neighbours compiles silently and stores values in the wrong columns.
     */
    public Book(String id, String name, String chapterUrl, String infoUrl, String imgUrl, String desc, String author, String type, String updateDate, String wordCount, String status, String newestChapterId, String newestChapterTitle, String historyChapterId, int histtoryChapterNum, int sortCode, int noReadNum, int chapterTotalNum, int lastReadPosition, String source, boolean isCloseUpdate, boolean isDownLoadAll, String groupId, int groupSort, boolean reSeg, String tag, Boolean replaceEnable, long lastReadTime, String variable) {
        this.id = id;
        this.name = name;
        this.chapterUrl = chapterUrl;
        this.infoUrl = infoUrl;
        this.imgUrl = imgUrl;
        this.desc = desc;
        this.author = author;
        this.type = type;
        this.updateDate = updateDate;
        this.wordCount = wordCount;
        this.status = status;
        this.newestChapterId = newestChapterId;
        this.newestChapterTitle = newestChapterTitle;
        this.historyChapterId = historyChapterId;
        this.histtoryChapterNum = histtoryChapterNum;
        this.sortCode = sortCode;
        this.noReadNum = noReadNum;
        this.chapterTotalNum = chapterTotalNum;
        this.lastReadPosition = lastReadPosition;
        this.source = source;
        this.isCloseUpdate = isCloseUpdate;
        this.isDownLoadAll = isDownLoadAll;
        this.groupId = groupId;
        this.groupSort = groupSort;
        this.reSeg = reSeg;
        this.tag = tag;
        this.replaceEnable = replaceEnable;
        this.lastReadTime = lastReadTime;
        this.variable = variable;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChapterUrl() {
        return this.chapterUrl;
    }

    public void setChapterUrl(String chapterUrl) {
        this.chapterUrl = chapterUrl;
    }

    public String getInfoUrl() {
        return this.infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateDate() {
        return this.updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getWordCount() {
        return this.wordCount;
    }

    public void setWordCount(String wordCount) {
        this.wordCount = wordCount;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNewestChapterId() {
        return this.newestChapterId;
    }

    public void setNewestChapterId(String newestChapterId) {
        this.newestChapterId = newestChapterId;
    }

    public String getNewestChapterTitle() {
        return this.newestChapterTitle;
    }

    public void setNewestChapterTitle(String newestChapterTitle) {
        this.newestChapterTitle = newestChapterTitle;
    }

    public String getHistoryChapterId() {
        return this.historyChapterId;
    }

    public void setHistoryChapterId(String historyChapterId) {
        this.historyChapterId = historyChapterId;
    }

    /**
     * The getter and setter keep the histtory spelling of the field, so callers must use that
     * exact name.
     */
    public int getHisttoryChapterNum() {
        return this.histtoryChapterNum;
    }

    public void setHisttoryChapterNum(int histtoryChapterNum) {
        this.histtoryChapterNum = histtoryChapterNum;
    }

    public int getSortCode() {
        return this.sortCode;
    }

    public void setSortCode(int sortCode) {
        this.sortCode = sortCode;
    }

    public int getNoReadNum() {
        return this.noReadNum;
    }

    public void setNoReadNum(int noReadNum) {
        this.noReadNum = noReadNum;
    }

    public int getChapterTotalNum() {
        return this.chapterTotalNum;
    }

    public void setChapterTotalNum(int chapterTotalNum) {
        this.chapterTotalNum = chapterTotalNum;
    }

    public int getLastReadPosition() {
        return this.lastReadPosition;
    }

    public void setLastReadPosition(int lastReadPosition) {
        this.lastReadPosition = lastReadPosition;
    }

    public String getSource() {
        return this.source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * The boolean getters use the get prefix with the field name, as in getIsCloseUpdate, rather
     * than an is prefix.
     */
    public boolean getIsCloseUpdate() {
        return this.isCloseUpdate;
    }

    public void setIsCloseUpdate(boolean isCloseUpdate) {
        this.isCloseUpdate = isCloseUpdate;
    }

    public boolean getIsDownLoadAll() {
        return this.isDownLoadAll;
    }

    public void setIsDownLoadAll(boolean isDownLoadAll) {
        this.isDownLoadAll = isDownLoadAll;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getGroupSort() {
        return this.groupSort;
    }

    public void setGroupSort(int groupSort) {
        this.groupSort = groupSort;
    }

    public boolean getReSeg() {
        return this.reSeg;
    }

    public void setReSeg(boolean reSeg) {
        this.reSeg = reSeg;
    }

    public String getTag() {
        return this.tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Returns the boxed value as stored; callers must check for null before treating it as true or
     * false.
     */
    public Boolean getReplaceEnable() {
        return this.replaceEnable;
    }

    public void setReplaceEnable(Boolean replaceEnable) {
        this.replaceEnable = replaceEnable;
    }

    public long getLastReadTime() {
        return this.lastReadTime;
    }

    public void setLastReadTime(long lastReadTime) {
        this.lastReadTime = lastReadTime;
    }

    public String getVariable() {
        return this.variable;
    }

    public void setVariable(String variable) {
        this.variable = variable;
    }
}
