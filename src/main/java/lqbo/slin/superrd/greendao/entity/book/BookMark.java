/*
 * Plain data holder for one bookmark. It keeps its own id, the bookId of its book, a number, a
 * title, and the chapter number and read position it marks. The constructor takes the fields in
 * declaration order, and each field has a plain getter and setter.
 */
package lqbo.slin.superrd.greendao.entity.book;

/**
 * 书签: one row of table BOOK_MARK, a position (chapter number, page) in a book.
 */
public class BookMark {
    private String id;
    private String bookId;
    /**
     * number is separate from bookMarkChapterNum; both are ints that default to 0.
     */
    private int number;
    private String title;
    private int bookMarkChapterNum;
    private int bookMarkReadPosition;

    public BookMark() {
    }

    /**
     * The last two int parameters are chapter number, then read position; swapping them compiles
     * without error.
     */
    public BookMark(String id, String bookId, int number, String title, int bookMarkChapterNum, int bookMarkReadPosition) {
        this.id = id;
        this.bookId = bookId;
        this.number = number;
        this.title = title;
        this.bookMarkChapterNum = bookMarkChapterNum;
        this.bookMarkReadPosition = bookMarkReadPosition;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getNumber() {
        return this.number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBookMarkChapterNum() {
        return this.bookMarkChapterNum;
    }

    public void setBookMarkChapterNum(int bookMarkChapterNum) {
        this.bookMarkChapterNum = bookMarkChapterNum;
    }

    public int getBookMarkReadPosition() {
        return this.bookMarkReadPosition;
    }

    public void setBookMarkReadPosition(int bookMarkReadPosition) {
        this.bookMarkReadPosition = bookMarkReadPosition;
    }
}
