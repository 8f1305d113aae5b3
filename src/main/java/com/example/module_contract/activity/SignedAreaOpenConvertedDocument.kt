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
	// Page 0 is read only when the document was opened.
	val pageSize = activity.core?.getPageSize(0)
	withContext(Dispatchers.Main){
		//初始化页面
		LogUtils.e("初始化页面大小：${pageSize?.x}====${pageSize?.y}")
		if (pageSize != null) activity.mSize.set(pageSize.x.toInt(), pageSize.y.toInt())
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
		}
		// Nothing is sent when no document is open: message 0 reads core.
	}
}
