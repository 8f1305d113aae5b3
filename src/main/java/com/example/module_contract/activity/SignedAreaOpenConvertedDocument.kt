package com.example.module_contract.activity

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LogUtils

/**
 * Opens the converted PDF from filesDir and reports its first page size before rendering starts.
 */
internal suspend fun openConvertedDocument(
	activity: SignedAreaActivity,
	filesDir: File
) {
	activity.core = activity.openFile(filesDir.path+"/Converted_DOC.pdf")
	// Page 0 is read before the null check below, so a failed open throws here.
	val pageSize = activity.core!!.getPageSize(0)
	withContext(Dispatchers.Main){
		//初始化页面
		LogUtils.e("初始化页面大小：${pageSize.x}====${pageSize.y}")
		activity.mSize.set(pageSize.x.toInt(), pageSize.y.toInt())
		if(activity.core != null){
			if (activity.core!!.needsPassword()) {
				activity.runOnUiThread {
					// The stored contract password is tried first; if it fails, the user is
					// prompted.
					if (activity.core!!.authenticatePassword(activity.userType.contractpassword)) {
						activity.handler.sendEmptyMessage(0)
					} else {
						activity.requestPassword()
					}
				}
			}else{
				activity.handler.sendEmptyMessage(0)
			}
		}else{
            // Message 0 is sent even when no document is open.
            activity.handler.sendEmptyMessage(0)
        }
	}
}
