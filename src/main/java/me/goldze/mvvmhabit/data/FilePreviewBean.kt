/*
 * Its only property has the non-null type String, so Kotlin callers read it without null checks.
 */
package me.goldze.mvvmhabit.data

/**
 * The answer of filePreview: the link of the file's preview. Defaults to an empty string rather
 * than null.
 */
class FilePreviewBean {
    var url: String = ""
}
