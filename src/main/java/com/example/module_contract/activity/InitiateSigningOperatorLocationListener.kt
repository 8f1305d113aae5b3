/*
 * Sends the initiate-signing request once a location fix arrives, building every parameter from
 * Read2ViewModel state rather than from a caller-supplied map. The request map is new on each fix,
 * is encrypted by getAESAny and goes to the ContractRepository call, whose subscription the view
 * model keeps through addSubscribe. showDialog1 runs when the call is subscribed and dismissDialog
 * runs on success, on failure and on location error. A successful reply triggers a contract
 * reload; a failed one re-enables clicking and can raise isShowDialog.
 */
package com.example.module_contract.activity

import android.location.Location
import android.location.LocationManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import unnamed.ContractRepository
import unnamed.ExceptionHandle
import unnamed.LocationHelper
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

class InitiateSigningOperatorLocationListener(private val viewModel: Read2ViewModel) :
    LocationHelper.LocationCallback {
    override fun onLocationChanged(
        location: Location,
        locationManager: LocationManager?,
        s: String?
    ) {
        viewModel.latitude = location.longitude
        viewModel.longitude = location.latitude
        val params = HashMap<String, Any>()
        params["contractId"] = "" + viewModel.contractId.get()
        // Picks userEnterpriseId when non-null, otherwise user.id; the !! throws if user is null
        // at that point.
        params["operatorId"] = "" + if (viewModel.user.userEnterpriseId != null) viewModel.user.userEnterpriseId else viewModel.user.user!!.id
        params["deviceInfo"] = "Android/" + viewModel.getDeviceInfo()
        params["IP"] = "" + viewModel.ipAddress
        // The contract password is sent as a string, so a null value becomes the text "null".
        params["filePassword"] = "" + viewModel.userType.contractpassword
        params["coordinate"] = "经度：" + viewModel.latitude + " " + "\n" + "纬度：" + viewModel.longitude
        viewModel.addSubscribe((viewModel.model!! as ContractRepository)
            .initiateSigning(viewModel.getAESAny(params))
            .compose(RxTransformers.schedulersTransformer())
            .compose(RxTransformers.newExceptionTransformer())
            .doOnSubscribe {
                viewModel.showDialog1()
            }
            .subscribe(Consumer { data ->
                LogUtils.e("initiateSigning", data.toString())
                viewModel.dismissDialog()

                viewModel.isUpdate.set(true)
                viewModel.isInitiateSigning.set(false)
                // The contract is fetched again only on success; the reply itself is just logged.
                viewModel.findContractByContractId(viewModel.contractId.get().toString(), true)
            }, Consumer { throwable ->
                viewModel.dismissDialog()

                viewModel.isCanClick.set(true)
                viewModel.isInitiateSigning.set(false)
                LogUtils.e("initiateSigning", throwable.toString())
                // handleException receives throwable.cause, so the code checked below reflects the
                // wrapped exception.
                val responseThrowable = ExceptionHandle.handleException(throwable.cause)
                LogUtils.e("initiateSigning", responseThrowable.code.toString())


                // A "80000" code additionally posts true to isShowDialog before the toast is
                // shown.
                if ("80000" == responseThrowable.code) {
                    viewModel.uc.isShowDialog.setValue(true)
                }
                ToastUtils2.showShort(throwable.message)
            }, Action { },
                Consumer<Disposable> { }))

    }

    override fun onLocationError(errorCode: Int) {
        viewModel.dismissDialog()

        viewModel.isCanClick.set(true)
        // Codes 0 and 3 leave isInitiateSigning untouched; all other codes clear it, and
        // isCanClick is restored in every case.
        if (errorCode != 0 && errorCode != 3) {
            viewModel.isInitiateSigning.set(false)
        }
    }
}
