/*
 * Plain holder pairing a book id and a keyword with a list of FindKeyOne search words, exposed
 * through getters and setters.
 */
package lqbo.slin.superrd.greendao.entity.find;

import java.util.List;

/**
 * @desc 关键词搜索
 *
 */
public class FindKey {
  private String bookId;
  private String keyword;
  private List<FindKeyOne> searchWords;

  public FindKey() {
  }

  /**
   * Stores the given list reference directly, so changes made through it later also show in
   * getSearchWords.
   */
  public FindKey(String bookId, String keyword, List<FindKeyOne> searchWords) {
    this.bookId = bookId;
    this.keyword = keyword;
    this.searchWords = searchWords;
  }

  public String getBookId() {
    return this.bookId;
  }

  public String getKeyword() {
    return this.keyword;
  }

  public List<FindKeyOne> getSearchWords() {
    return this.searchWords;
  }

  public void setBookId(String bookId) {
    this.bookId = bookId;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setSearchWords(List<FindKeyOne> searchWords) {
    this.searchWords = searchWords;
  }
}
