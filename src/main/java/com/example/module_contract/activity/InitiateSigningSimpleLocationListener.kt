/*
 * Completes a caller-prepared initiate-signing request with device, IP and coordinate values once
 * a location fix arrives. The map passed to the constructor is changed in place, encrypted by
 * getAESAny and sent through the ContractRepository, with the subscription held by the view model.
 * The Boolean reply decides whether the contract is reloaded or the button is re-enabled. The
 * dialog closes on every result and on location error.
 */
package com.example.module_contract.activity

import android.location.Location
import android.location.LocationManager
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import unnamed.ContractRepository
import unnamed.LocationHelper
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

/**
 * The caller must already have put contractId and the other base keys in params; this class adds
 * only three.
 */
class InitiateSigningSimpleLocationListener(private val viewModel: Read2ViewModel, private val params: HashMap<String, Any>) :
    LocationHelper.LocationCallback {
    override fun onLocationChanged(
        location: Location,
        locationManager: LocationManager?,
        s: String?
    ) {
        viewModel.latitude = location.longitude
        viewModel.longitude = location.latitude
        // Writes into the caller's map, so a later fix overwrites these keys instead of adding new
        // ones.
        params["deviceInfo"] = "Android/" + viewModel.getDeviceInfo()
        params["IP"] = "" + viewModel.ipAddress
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
                // A non-Boolean reply makes this cast throw, which RxJava passes to the error
                // consumer below.
                val isAllHaveSign = data as Boolean
                LogUtils.e("initiateSigning", isAllHaveSign)
                viewModel.isUpdate.set(true)
                viewModel.dismissDialog()
                // true reloads the contract; false only re-enables clicking so the user can act
                // again.
                if (isAllHaveSign) {
                    viewModel.findContractByContractId(viewModel.contractId.get().toString(), true)
                } else {
                    viewModel.isCanClick.set(true)
                }
            }, Consumer { throwable ->
                viewModel.isCanClick.set(true)

                viewModel.dismissDialog()
                ToastUtils2.showShort(throwable.message)
            }, Action { },
                Consumer<Disposable> { }))
    }

    /**
     * No request is sent, so only the click flag and the dialog are reset.
     */
    override fun onLocationError(errorCode: Int) {
        viewModel.isCanClick.set(true)
        viewModel.dismissDialog()
    }
}
