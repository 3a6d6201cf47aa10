/*
 * Plain data holder for one reading-history entry: id, cover image, book name and author, plus two
 * long time values. Fields are set through the constructor in declaration order or through the
 * per-field setters. Nothing is computed here, so keeping readTime as a running total falls to
 * whoever writes it.
 */
package lqbo.slin.superrd.greendao.entity.book;

/**
 * 阅读记录: one row of table BOOK_HISTORY. readTime is the total reading time, updateTime the last read.
 */
public class BookHistory {
    private String id;
    private String bookImg;
    private String bookName;
    private String bookAuthor;
    /**
     * Both times are primitive longs and start at 0 with the empty constructor.
     */
    private long readTime;
    private long updateTime;

    public BookHistory() {
    }

    /**
     * readTime comes before updateTime; both are long, so swapping them compiles without error.
     */
    public BookHistory(String id, String bookImg, String bookName, String bookAuthor, long readTime, long updateTime) {
        this.id = id;
        this.bookImg = bookImg;
        this.bookName = bookName;
        this.bookAuthor = bookAuthor;
        this.readTime = readTime;
        this.updateTime = updateTime;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookImg() {
        return this.bookImg;
    }

    public void setBookImg(String bookImg) {
        this.bookImg = bookImg;
    }

    public String getBookName() {
        return this.bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getBookAuthor() {
        return this.bookAuthor;
    }

    public void setBookAuthor(String bookAuthor) {
        this.bookAuthor = bookAuthor;
    }

    public long getReadTime() {
        return this.readTime;
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
