/*
 * Sends a one-time-password request for a mobile number and role through
 * getApiServiceWithoutHeader. The success or error Resource is stored in sendOTPLiveData for the
 * screen to observe.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.SendOtpResponse

class LoginViewModel : BaseViewModel() {

    val sendOTPLiveData = MutableLiveData<Resource<SendOtpResponse>>()


    fun callSendOTPApi(mobile: String, role: String) {
        call(getApiServiceWithoutHeader().sendOtp(mobile, role), object : ApiCallbackListener<SendOtpResponse> {
            override fun onSuccess(data: SendOtpResponse?) {
                // Logs the response before storing it, and a null response logs as the text null.
                Log.d("OtpResponse", data.toString())
                sendOTPLiveData.value = Resource.success(data)
            }

            override fun onError(throwable: Throwable) {
                sendOTPLiveData.value = Resource.error(throwable)
                Log.d("OTPerror", throwable.message.toString())
            }
        })
    }

}
