/*
 * Handles the picture chooser's result for MyScanActivity and tries to read a code from the first
 * chosen image. It logs many path, size and crop properties of that item, picks a file path,
 * decodes it to a bitmap and passes the bitmap to f.scanningImageByBitmap. On success the returned
 * string goes back to the caller as the "code" extra with RESULT_OK and the scan screen closes; on
 * any exception a toast is shown and the screen stays open.
 */
package com.example.module_my.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import com.example.module_my.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.renvivik.f
import unnamed.LogUtils
import unnamed.ToastUtils2
import java.util.ArrayList

/**
 * The scan screen whose result is set, and which is finished, once a code is read.
 */
class ImageResultListener(private val activity: MyScanActivity) :
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // An empty result does nothing; when several items come back, only the first is used.
        result.let { list ->
            if (list.size > 0) {
                val localMedia = list[0]
                // These calls only write to the log and do not affect which path is chosen.
                LogUtils.i(
                    "fanhuitupian",
                    "文件名: " + localMedia.fileName
                )
                LogUtils.i(
                    "fanhuitupian",
                    "是否压缩:" + localMedia.isCompressed
                )
                LogUtils.i(
                    "fanhuitupian",
                    "压缩:" + localMedia.compressPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "初始路径:" + localMedia.path
                )
                LogUtils.i(
                    "fanhuitupian",
                    "绝对路径:" + localMedia.realPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "是否裁剪:" + localMedia.isCut
                )
                LogUtils.i(
                    "fanhuitupian",
                    "裁剪路径:" + localMedia.cutPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "是否开启原图:" + localMedia.isOriginal
                )
                LogUtils.i(
                    "fanhuitupian",
                    "原图路径:" + localMedia.originalPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "沙盒路径:" + localMedia.sandboxPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "未知路径:" + localMedia.availablePath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "水印路径:" + localMedia.watermarkPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "视频缩略图:" + localMedia.videoThumbnailPath
                )
                LogUtils.i(
                    "fanhuitupian",
                    "原始宽高: " + localMedia.width.toString() + "x" + localMedia.height
                )
                LogUtils.i(
                    "fanhuitupian",
                    "裁剪宽高: " + localMedia.cropImageWidth.toString() + "x" + localMedia.cropImageHeight
                )
                LogUtils.i(
                    "fanhuitupian",
                    "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(localMedia.size)
                )
                LogUtils.i(
                    "fanhuitupian",
                    "文件时长: " + localMedia.duration
                )
                try {
                    val code: String
                    // The sandbox path is preferred over realPath: with sandboxPath "/s/x.jpg" and
                    // realPath "/r/x.jpg" the "/s/x.jpg" file is decoded. If both are null, path
                    // is null.
                    val path: String? = if (localMedia.sandboxPath != null) {
                        localMedia.sandboxPath
                    } else if (localMedia.realPath != null) {
                        localMedia.realPath
                    } else null
                    // Decoding, scanning and setting the result share one try block, so a failure
                    // at any of these steps ends in the toast and no result is set.
                    val mBitmap = BitmapFactory.decodeFile(path)
                    code = f.scanningImageByBitmap(mBitmap)

                    val intent = Intent()
                    // The caller reads the scanned text from the "code" extra.
                    intent.putExtra("code", code)
                    activity?.setResult(Activity.RESULT_OK, intent)
                    activity?.finish()
                } catch (e: Exception) {
                    ToastUtils2.showShort(R.string.str_home_t106)
                }
            }
        }
    }

    /**
     * Cancelling only logs; no result is set and the scan screen stays open.
     */
    override fun onCancel() {
        // 取消
        LogUtils.i("tupian", "PictureSelector Cancel")
    }
}
