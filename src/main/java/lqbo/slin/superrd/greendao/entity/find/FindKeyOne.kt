/*
 * Pairs a book's chapter number and title with its FindKeyTwo entries.
 */
package lqbo.slin.superrd.greendao.entity.find

data class FindKeyOne(var bookId: String, var chapterNum: Int, var chapterTitle: String, var findKeyTwoList: List<FindKeyTwo>)
