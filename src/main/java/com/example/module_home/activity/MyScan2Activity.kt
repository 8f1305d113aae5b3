/*
 * Builds a scan screen on ScanCodeActivity with its own layout, adding a flash toggle, a back
 * button, a row that opens another routed screen, and a row that decodes a code from a gallery
 * image. For the gallery row, PictureHelper hands back the picked media, the first item is logged
 * field by field, Glide loads it as a Bitmap, and the bitmap goes to the decoder. A decoded string
 * is returned to the caller as the "code" extra with RESULT_OK, and the screen closes. A decode
 * error shows a toast and leaves the screen open. initData calls super first, so the base class
 * setup runs before any views are looked up here.
 */
package com.example.module_home.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.example.module_home.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.renvivik.ScanCodeActivity
import me.goldze.mvvmhabit.onClick
import unnamed.LogUtils
import unnamed.PictureHelper
import unnamed.ToastUtils2

/**
 * @description 自定义扫描界面
 */
class MyScan2Activity : ScanCodeActivity() {
    /**
     * The base class inflates this layout, so it must contain every id looked up in initData; a
     * missing id makes findViewById return null and the later listener calls fail.
     */
    override fun getLayoutId() = R.layout.activity_my_scan2
    override fun initData() {
        super.initData()

        // The checkbox has already toggled by the time its click listener runs, so isChecked is
        // the new state, and the flash follows the box.
        val btnOpenFlash = findViewById<CheckBox>(R.id.btnOpenFlash)
        val back_white = findViewById<ImageView>(R.id.back_white)

        //1、控件监听
        btnOpenFlash.setOnClickListener {
            //开关闪光灯
            setFlashStatus(btnOpenFlash.isChecked)
        }
        back_white.onClick {
            //关闭当前页
            this.finish()
        }

        val relative = findViewById<RelativeLayout>(R.id.relative)
        relative.onClick {
            // Opens the routed screen with a "titles" extra and does not wait for a result, so
            // this screen stays open underneath.
            ARouter.getInstance().build("/Home/ScanItActivity")
                .withString("titles", "加入企业")
                .navigation()
        }
        val relative2 = findViewById<RelativeLayout>(R.id.relative2)
        relative2.onClick {
            //本地相册
            PictureHelper().chooseImage(
                this,
                object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // An empty result does nothing; when several items come back, only the
                        // first is used.
                        if (result.size > 0) {
                            val localMedia = result[0]
                            // The log calls below use one tag and only record the picked item's
                            // fields; none of them affect what happens next.
                            LogUtils.i("fanhuitupian", "文件名: " + localMedia.getFileName())
                            LogUtils.i(
                                "fanhuitupian",
                                "是否压缩:" + localMedia.isCompressed()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "压缩:" + localMedia.getCompressPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "初始路径:" + localMedia.getPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "绝对路径:" + localMedia.getRealPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "是否裁剪:" + localMedia.isCut()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "裁剪路径:" + localMedia.getCutPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "是否开启原图:" + localMedia.isOriginal()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "原图路径:" + localMedia.getOriginalPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "沙盒路径:" + localMedia.getSandboxPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "未知路径:" + localMedia.getAvailablePath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "水印路径:" + localMedia.getWatermarkPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "视频缩略图:" + localMedia.getVideoThumbnailPath()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "原始宽高: " + localMedia.getWidth() + "x" + localMedia.getHeight()
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "裁剪宽高: " + localMedia.getCropImageWidth()
                                        + "x" + localMedia.getCropImageHeight()
                            )
                            // The byte count is formatted into a readable unit before logging.
                            LogUtils.i(
                                "fanhuitupian",
                                "文件大小: " + PictureFileUtils.formatAccurateUnitFileSize(
                                    localMedia.getSize()
                                )
                            )
                            LogUtils.i(
                                "fanhuitupian",
                                "文件时长: " + localMedia.getDuration()
                            )

                            try {
                                // The sandbox path is preferred; if it is null, the real path is
                                // used instead, so a picked file without a sandbox copy still
                                // loads.
                                val uri =
                                    if (localMedia.getSandboxPath() != null) localMedia.getSandboxPath() else localMedia.getRealPath()
                                // Glide loads asynchronously and calls onResourceReady later with
                                // a decoded bitmap. The surrounding try only covers exceptions
                                // thrown while the request is being built, not anything that
                                // happens after it starts.
                                Glide.with(this@MyScan2Activity).asBitmap()
                                    .load(uri)
                                    .into(object : CustomTarget<Bitmap>() {
                                        override fun onResourceReady(
                                            bitmap: Bitmap,
                                            transition: Transition<in Bitmap>?
                                        ) {
                                            try {
                                                // An exception from this call goes to the catch
                                                // below, which shows the same toast as a load setup
                                                // failure, and the screen stays open for another
                                                // try.
                                                val code: String =
                                                    com.renvivik.f.scanningImageByBitmap(bitmap)
                                                LogUtils.i("fanhuitupian", "code: $code")
                                                val data = Intent()
                                                data.putExtra("code", code)
                                                // The caller reads the "code" extra when the result
                                                // is RESULT_OK; finish must follow, or the result is
                                                // never delivered.
                                                setResult(RESULT_OK, data)
                                                finish()
                                            } catch (e: Exception) {
                                                LogUtils.i(
                                                    "fanhuitupian",
                                                    "Exception: " + e.toString()
                                                )
                                                ToastUtils2.showShort(R.string.str_home_t106)
                                            }
                                        }

                                        // No view holds the bitmap, so there is nothing to release
                                        // when the target is cleared.
                                        override fun onLoadCleared(placeholder: Drawable?) {}
                                    })
                            } catch (e: Exception) {
                                LogUtils.i("fanhuitupian", "Exception: " + e.toString())
                                ToastUtils2.showShort(R.string.str_home_t106)
                            }
                        }
                    }

                    // Cancelling the picker only logs, and the scanner screen stays active.
                    override fun onCancel() {
                        LogUtils.i("tupian", "PictureSelector Cancel")
                    }
                },
                1
            )
        }
    }
}
