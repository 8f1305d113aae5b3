package com.example.module_contract.activity

import com.example.module_contract.bean.ItUser2Bean
import unnamed.Action0

internal class SignedAreaInitDialog3Convert1(
	private val adapter: SignedAreaDialogAdapter,
	private val position: Int,
	private val item: ItUser2Bean.SignerListDTO?,
	private val activity: SignedAreaActivity
): Action0 {
	override fun invoke() {
		// item must be non-null, or !! throws before the listener runs. A null name becomes the
		// string "null"; a signer without an enterprise id goes by his user id, as in the
		// activity's own lists; the contact falls back to email.
		adapter.itemListener.OnListener(position.toString(), "${item!!.user.realName}", "${item.userEnterpriseId ?: item.user.id}", "${if(item.user.mobile.isNullOrEmpty()){item.user.email}else{item.user.mobile}}")
		activity.bottomDialog.dismiss()
	}
}
