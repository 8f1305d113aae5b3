/*
 * Each location fix runs one seal request: the caller's map gets device, IP, contract password and
 * coordinate values, is encrypted with getAESAny and is posted to ContractRepository.seal. The
 * subscription is kept by the view model through addSubscribe. showDialog1 runs on subscription
 * and dismissDialog on every outcome. A true reply reloads the contract; false or an error
 * re-enables clicking.
 */
package com.example.module_contract.activity

import android.location.Location
import android.location.LocationManager
import io.reactivex.functions.Consumer
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.ContractRepository
import unnamed.LocationHelper
import unnamed.LogUtils
import unnamed.RxTransformers
import unnamed.ToastUtils2

/**
 * 定位成功后提交盖章
 */
class SealLocationListener(private val viewModel: Read2ViewModel, private val params: HashMap<String, Any>) :
    LocationHelper.LocationCallback {
    override fun onLocationChanged(
        location: Location,
        locationManager: LocationManager?,
        s: String?
    ) {
        viewModel.latitude = location.longitude
        viewModel.longitude = location.latitude
        // These keys are written into the caller's map, so the map keeps them after the call and a
        // repeated fix overwrites them.
        params["deviceInfo"] = "Android/" + viewModel.getDeviceInfo()
        params["IP"] = "" + viewModel.ipAddress
        // A null contract password is sent as the string "null".
        params["filePassword"] = "" + viewModel.userType.contractpassword
        params["coordinate"] = "经度：" + viewModel.latitude + " " + "\n" + "纬度：" + viewModel.longitude

        // The repository must be a ContractRepository or the cast throws before anything is sent.
        viewModel.addSubscribe((viewModel.model!! as ContractRepository).seal(viewModel.getAESAny(params))
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe {
                viewModel.showDialog1()
            }
            .compose(RxTransformers.newExceptionTransformer())
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { data ->
                LogUtils.e("okhttp seal success", data)
                // If the reply is not a Boolean the cast throws and RxJava hands that error to the
                // failure consumer.
                val isAllHaveSign = data as Boolean
                viewModel.isUpdate.set(true)
                viewModel.dismissDialog()
                // true reloads the contract; false leaves it and re-enables clicking.
                if (isAllHaveSign) {
                    viewModel.findContractByContractId(viewModel.contractId.get().toString(), true)
                } else {
                    viewModel.isCanClick.set(true)

                }
            }, Consumer { throwable ->
                viewModel.isCanClick.set(true)
                LogUtils.e("okhttp seal fail", throwable.message)
                ToastUtils2.showLong(throwable.message)
                viewModel.dismissDialog()
            }))
    }

    /**
     * No fix means no request, so only the click flag and dialog are reset.
     */
    override fun onLocationError(errorCode: Int) {
        viewModel.isCanClick.set(true)
        viewModel.dismissDialog()

    }
}
