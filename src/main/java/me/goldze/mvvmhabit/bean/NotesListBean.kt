/*
 * One page of NotesItemBean records, with mutable total and page counts.
 */
package me.goldze.mvvmhabit.bean

data class NotesListBean(
    var total: Int,
    var pages: Int,
    val list: List<NotesItemBean>
)
