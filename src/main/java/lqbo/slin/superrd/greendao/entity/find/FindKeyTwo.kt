/*
 * Mutable holder for a keyword and text, with chapter, position and count integers.
 */
package lqbo.slin.superrd.greendao.entity.find

data class FindKeyTwo(
    var keyword: String,
    var chapterNum: Int,
    var dataStr: String,
    var dataIndex: Int,
    var index: Int,
    var count: Int
)
