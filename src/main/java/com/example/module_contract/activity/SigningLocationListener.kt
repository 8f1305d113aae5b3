/*
 * Finishes the signing chain once a location fix arrives. It stores the coordinates on the view
 * model, builds the request map from view model state, and sends it through the repository's
 * initiateSigning. A dialog is shown on subscribe. Success fires uc.recycler, and both outcomes
 * dismiss the dialog and clear the busy flag.
 */
package com.example.module_contract.activity

import android.location.Location
import android.location.LocationManager
import unnamed.ExceptionHandle
import unnamed.LocationHelper
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

class SigningLocationListener(
    private val viewModel: NotesApproverViewModel,
    private val contractId: String
) : LocationHelper.LocationCallback {
    /**
     * A location error ends the chain quietly; clearing the flag lets the user start again.
     */
    override fun onLocationError(errorCode: Int) {
        viewModel.isInitiateSigning.set(false)
    }

    override fun onLocationChanged(location: Location, locationManager: LocationManager?, provider: String?) {
        viewModel.longitude = location.longitude
        viewModel.latitude = location.latitude

        val map = HashMap<String, Any?>().apply {
            put("contractId", contractId + "")
            // Uses userEnterpriseId when it is not null, otherwise the user's id.
            put(
                "operatorId", (viewModel.user.userEnterpriseId ?: viewModel.user.user!!.id).toString()
            )
            put("deviceInfo", "Android/" + viewModel.getDeviceInfo())
            put("IP", viewModel.ipAddress + "")
            put("filePassword", viewModel.userType.contractpassword.toString())
            // Example value: "经度：116.3 \n纬度：39.9".
            put("coordinate", "经度：${viewModel.longitude} \n纬度：${viewModel.latitude}")
        }

        //发起签约
        val d = viewModel.contractRepository!!.initiateSigning(viewModel.getAESAny(map))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe { viewModel.showDialog() }
            .subscribe({
                LogUtils.e("initiateSigning", it.toString())
                // Success signals the UI first, then clears the flag and the dialog.
                viewModel.uc.recycler.value = true
                viewModel.isInitiateSigning.set(false)
                viewModel.dismissDialog()
            },
                {
                    viewModel.dismissDialog()
                    LogUtils.e("initiateSigning", it.toString())
                    // Also logs the code that ExceptionHandle maps from the error's cause.
                    LogUtils.e(
                        "initiateSigning",
                        ExceptionHandle.handleException(it.cause).code.toString()
                    )
                    ToastUtils2.showShort(it.message)
                    viewModel.isInitiateSigning.set(false)
                },
                {},
                {})
        // Registered with the view model, like its other request streams.
        viewModel.addSubscribe(d)
    }
}
