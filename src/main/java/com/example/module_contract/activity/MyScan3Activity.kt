/*
 * Extends a scan-code screen with four extra controls: a flash toggle, a back button, a row that
 * opens another routed screen, and a row that picks a gallery image and reads a code from it.
 * initData runs the parent setup first, then looks up views in activity_my_scan3 and wires their
 * clicks, so that layout must hold all four ids. A code read from a picked image goes back to the
 * caller as a RESULT_OK result under the "code" extra, and the screen then closes.
 */
package com.example.module_contract.activity

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.example.module_contract.R
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.PictureFileUtils
import com.renvivik.ScanCodeActivity
import com.renvivik.f
import me.goldze.mvvmhabit.onClick
import unnamed.LogUtils
import unnamed.PictureHelper
import unnamed.ToastUtils2

class MyScan3Activity : ScanCodeActivity() {

    /**
     * Supplies the layout that initData searches; if any of the four looked-up ids is missing
     * there, the code that uses that view fails on a null value.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_my_scan3
    }

    override fun initData() {
        // Parent setup runs before the extra views are wired.
        super.initData()
        val btnOpenFlash = findViewById<CheckBox>(R.id.btnOpenFlash)
        val back = findViewById<ImageView>(R.id.back_white)
        // isChecked is read after the click has already toggled the box, so the new state is the
        // one passed to setFlashStatus.
        btnOpenFlash.setOnClickListener { setFlashStatus(btnOpenFlash.isChecked) }

        back.onClick {
            finish()

        }

        val rlcard: RelativeLayout = findViewById(R.id.relative)
        // Routes to another screen with a "titles" string; finish is not called, so this scanner
        // stays underneath.
        rlcard.onClick {
            ARouter.getInstance()
                .build("/Home/ScanItActivity")
                .withString("titles","加入企业").navigation()
        }

        val rlcard2: RelativeLayout = findViewById(R.id.relative2)
        rlcard2.onClick {
            // The picked images arrive in onResult below; an empty result list does nothing, and
            // the screen stays open.
            PictureHelper().chooseImage(this, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.size > 0) {
                        // Only the first picked item is used; any others are ignored.
                        val media: LocalMedia = result[0]
                        LogUtils.i("fanhuitupian", "文件名: " + media.fileName)
                        LogUtils.i("fanhuitupian", "是否压缩:" + media.isCompressed)
                        LogUtils.i("fanhuitupian", "压缩:" + media.compressPath)
                        LogUtils.i("fanhuitupian", "初始路径:" + media.path)
                        LogUtils.i("fanhuitupian", "绝对路径:" + media.realPath)
                        LogUtils.i("fanhuitupian", "是否裁剪:" + media.isCut)
                        LogUtils.i("fanhuitupian", "裁剪路径:" + media.cutPath)
                        LogUtils.i("fanhuitupian", "是否开启原图:" + media.isOriginal)
                        LogUtils.i("fanhuitupian", "原图路径:" + media.originalPath)
                        LogUtils.i("fanhuitupian", "沙盒路径:" + media.sandboxPath)
                        LogUtils.i("fanhuitupian", "未知路径:" + media.availablePath)
                        LogUtils.i("fanhuitupian", "水印路径:" + media.watermarkPath)
                        LogUtils.i("fanhuitupian", "视频缩略图:" + media.videoThumbnailPath)
                        LogUtils.i("fanhuitupian", "原始宽高: " + media.width + "x" + media.height)
                        Log.i(
                            "fanhuitupian", "裁剪宽高: "
                                    + media.cropImageWidth + "x" + media.cropImageHeight
                        )
                        Log.i(
                            "fanhuitupian", "文件大小: "
                                    + PictureFileUtils.formatAccurateUnitFileSize(
                                media.size
                            )
                        )
                        LogUtils.i("fanhuitupian", "文件时长: " + media.duration)
                        try {
                            // The sandbox copy is decoded when its path is present, otherwise the
                            // real path. BitmapFactory.decodeFile returns null for a file it
                            // cannot decode, and any exception from decoding or scanning lands in
                            // the catch below.
                            val str: String = f.scanningImageByBitmap(
                                BitmapFactory.decodeFile(
                                    if (media.sandboxPath != null) media.sandboxPath else media.realPath
                                )
                            )

                            // On success the returned string goes to the caller under "code" with
                            // RESULT_OK, and the screen closes.
                            val intent = Intent()
                            intent.putExtra("code", str)

                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } catch (e: Exception) {
                            // On failure only a short toast is shown, and the screen stays open so
                            // the user can pick again or scan with the camera.
                            ToastUtils2.showShort(R.string.str_home_t106)
                        }


                    }

                }

                override fun onCancel() {
                    // Cancelling the picker only logs; the scanner keeps running.
                    Log.i("tupian", "PictureSelector Cancel")
                }
            }, 1)
        }
    }
}
