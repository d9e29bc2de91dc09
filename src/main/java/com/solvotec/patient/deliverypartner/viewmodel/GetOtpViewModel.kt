/*
 * Drives the one-time-password sign-in steps: sending a code, verifying it, registering the device
 * and loading the profile. Each method starts one request through the base call helper, and its
 * callback stores a success or error Resource in the matching LiveData, which the screen observes.
 * The send and verify requests use getApiServiceWithoutHeader, while device registration and
 * profile loading use getApiServiceWithHeader. The methods share no state, so this class enforces
 * no order between the steps, and the caller decides it.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponse
import com.solvotec.patient.deliverypartner.model.Response.SendOtpResponse
import com.solvotec.patient.deliverypartner.model.Response.SetDeviceIdResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse

class GetOtpViewModel : BaseViewModel() {
    val verifyOTPLiveData = MutableLiveData<Resource<VerifyOTPResponse>>()
    val sendOTPLiveData = MutableLiveData<Resource<SendOtpResponse>>()
    val deviceIdLiveData = MutableLiveData<Resource<SetDeviceIdResponse>>()
    val profileDetailsLiveData = MutableLiveData<Resource<GetProfileDetailsResponse>>()


    /**
     * The five values are passed to verifyOtp in the order received. A successful response is
     * logged before it is stored.
     */
    fun callVerifyOTPApi(
        grant_type: String,
        clientId: String,
        clientSecret: String,
        username: String,
        password: String
    ) {
        call(
            getApiServiceWithoutHeader().verifyOtp(
                grant_type,
                clientId,
                clientSecret,
                username,
                password
            ), object : ApiCallbackListener<VerifyOTPResponse> {
                override fun onSuccess(data: VerifyOTPResponse?) {
                    Log.d("verifyOTP", data.toString())
                    verifyOTPLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    verifyOTPLiveData.value = Resource.error(throwable)
                    // message may be null, and calling toString on null gives the text null, so an
                    // error with no message logs that word.
                    Log.d("OTPerror", throwable.message.toString())
                }
            })
    }

    fun callSendOTPApi(mobile: String, role: String) {
        call(
            getApiServiceWithoutHeader().sendOtp(mobile, role),
            object : ApiCallbackListener<SendOtpResponse> {
                override fun onSuccess(data: SendOtpResponse?) {
                    sendOTPLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    sendOTPLiveData.value = Resource.error(throwable)
                }
            })
    }


    /**
     * The service call receives deviceId first and deviceInfo second, the reverse of this method's
     * parameter order. Callers of this method must therefore pass deviceInfo first.
     */
    fun callSetDeviceIdApi(
        deviceInfo: String,
        deviceId: String
    ) {
        call(
            getApiServiceWithHeader().setDeviceId(deviceId, deviceInfo),
            object : ApiCallbackListener<SetDeviceIdResponse> {
                override fun onSuccess(data: SetDeviceIdResponse?) {
                    Log.d("deviceIdLiveData",data.toString())
                    deviceIdLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    deviceIdLiveData.value = Resource.error(throwable)

                    Log.d("deviceIdLiveData",throwable.message.toString())
                }
            })
    }

    /**
     * Makes the same profile request as AccountViewModel, but results land in this class's own
     * LiveData, so observers of one view model never see the other's result.
     */
    fun callGetUserProfile() {
        call(
            getApiServiceWithHeader().getProfileDetails(),
            object : ApiCallbackListener<GetProfileDetailsResponse> {
                override fun onSuccess(data: GetProfileDetailsResponse?) {
                    profileDetailsLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    profileDetailsLiveData.value = Resource.error(throwable)
                }
            })
    }
}
