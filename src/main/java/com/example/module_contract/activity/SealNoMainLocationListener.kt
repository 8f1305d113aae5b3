/*
 * Submits a seal request after a location fix, adding device, IP, contract password and coordinate
 * values to the map the caller supplied. The map goes through getAESAny to
 * ContractRepository.seal, and addSubscribe hands the subscription to the view model. The dialog
 * opens when the request is subscribed and closes on success, failure or location error. A Boolean
 * reply picks between reloading the contract and re-enabling the button.
 */
package com.example.module_contract.activity

import android.location.Location
import android.location.LocationManager
import io.reactivex.functions.Consumer
import unnamed.ContractRepository
import unnamed.LocationHelper
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

class SealNoMainLocationListener(private val viewModel: Read2ViewModel, private val params: HashMap<String, Any>) :
    LocationHelper.LocationCallback {
    override fun onLocationChanged(
        location: Location,
        locationManager: LocationManager?,
        s: String?
    ) {
        viewModel.latitude = location.longitude
        viewModel.longitude = location.latitude
        // params is the caller's map and is changed in place; each fix overwrites the same keys.
        params["deviceInfo"] = "Android/" + viewModel.getDeviceInfo()
        params["IP"] = "" + viewModel.ipAddress
        params["filePassword"] = "" + viewModel.userType.contractpassword
        params["coordinate"] = "经度：" + viewModel.latitude + " " + "\n" + "纬度：" + viewModel.longitude

        // Subscribing here starts the request; doOnSubscribe then shows the dialog.
        viewModel.addSubscribe((viewModel.model!! as ContractRepository).seal(viewModel.getAESAny(params))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
                viewModel.showDialog1()
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribe(Consumer { data ->
                LogUtils.e("okhttp seal success", data)
                // A reply that is not a Boolean throws here, and RxJava sends that to the error
                // consumer.
                val isAllHaveSign = data as Boolean
                viewModel.dismissDialog()
                viewModel.isUpdate.set(true)
                // Only a true reply reloads the contract; false re-enables clicking instead.
                if (isAllHaveSign) {
                    viewModel.findContractByContractId(viewModel.contractId.get().toString(), true)
                } else {
                    viewModel.isCanClick.set(true)
                }
            }, Consumer { throwable ->
                viewModel.isCanClick.set(true)
                LogUtils.e("okhttp seal fail", throwable.message)

                viewModel.dismissDialog()
                ToastUtils2.showLong(throwable.message)
            }))
    }

    /**
     * Without a fix no request is made, so clicking is restored and the dialog closed.
     */
    override fun onLocationError(errorCode: Int) {
        viewModel.isCanClick.set(true)
        viewModel.dismissDialog()
    }
}
