/*
 * One file record: file, preview and thumbnail paths, size, ids, flags, timestamps, version,
 * weight and a mutable display value.
 */
package me.goldze.mvvmhabit.bean

data class NotesItemBean(
    val createDate: Long,
    val filePath: String,
    val fileSize: Int,
    val id: String,
    val isDeleted: Boolean,
    val isDisabled: Boolean,
    val name: String,
    val previewFilePath: String,
    val thumbnailFilePath: String,
    val typeId: String,
    val updateDate: Long,
    val version: Int,
    val weight: Int,
    var display:Int
)
