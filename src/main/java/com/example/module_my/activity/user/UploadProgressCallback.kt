/*
 * Completes an avatar save after OssUploader reports success: it builds the public URL of the
 * uploaded file, shows it in the view model's imgPath and sends a photo update through that view
 * model's repository and subscription list. On a true result the cached user's photo is rewritten
 * and saved, an RxBus event with code "70000" is posted and the screen is finished; other progress
 * reports are ignored.
 */
package com.example.module_my.activity.user

import com.example.module_my.R

import me.goldze.mvvmhabit.bean.ResultTokenExpiredBean

import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CacheManager
import unnamed.OssUploader
import unnamed.RxBus
import unnamed.RxTransformers
import unnamed.ToastUtils2

// 头像上传回调，更新用户头像地址
class UploadProgressCallback(private val date: String, private val timestamp: String, private val extension: String, private val model: ProfileStViewModel) : OssUploader.ProgressCallback {
    override fun onProgressCallback(progress: Int, value: String) {
        // Reports other than OssUploader.SUCCESS return early, so nothing is sent while the upload
        // is still in progress.
        if (OssUploader.SUCCESS != value) return
        // For example, date 2024-01-02, timestamp 20240102_101010_123 and ".jpg" give bucketUrl(1) + pathPrefix +
        // "2024-01-02/20240102_101010_123.jpg" in the avatar bucket (upload type 1).
        val imgPath = OssUploader.bucketUrl(1) + OssUploader.pathPrefix + date + "/" + timestamp + extension
        // Set before the request, so imgPath holds the remote URL even if the update fails, and a
        // later save then takes the updateNickname branch.
        model.imgPath.set(imgPath)


        val map: MutableMap<String, String> = HashMap()
        map["photo"] = "" + imgPath //头像地址
        map["id"] = "" + model.getUser().user!!.id //当前登录用户id
        // This runs only on the upload's success report, so the update request is sent once per
        // upload.
        model.let {
            it.addSubscribe(
                it.model!!.updateUser(it.getAES(map))
                    .compose(RxTransformers.schedulersTransformer<Any>())
                    .doOnSubscribe { model.showDialog() }
                    .compose(RxTransformers.newExceptionTransformer())
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if (result as Boolean) {
                                val userData = model.getUser()
                                userData.user!!.photo = imgPath
                                CacheManager.save(userData, "signaTureInformation") //更新sp用户数据
                                RxBus.getDefault().post(ResultTokenExpiredBean("70000", "修改成功"))
                                ToastUtils2.showShort(R.string.str_home_t113)
                                model.dismissDialog()
                                model.finish()
                            } else {
                                // A false result only hides the dialog.
                                model.dismissDialog()
                            }
                        },
                        { t ->
                            ToastUtils2.showShort("" + t.message)
                            model.dismissDialog()
                        }
                    )
            )
        }

    }

}
