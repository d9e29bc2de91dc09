/*
 * Holds the account screen's server requests. Each public method starts one request through the
 * base class's call helper and gives it a callback that wraps the outcome in a Resource and stores
 * it in that request's own LiveData. A second call of the same method overwrites the earlier
 * result instead of queueing it. The token refresh request goes through
 * getApiServiceWithoutHeader, and every other request here uses getApiServiceWithHeader. The
 * methods share no state beyond their LiveData, so they need no set order.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.GetDistanceCoveredResponse
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponse
import com.solvotec.patient.deliverypartner.model.Response.LogoutResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderCountResponse
import com.solvotec.patient.deliverypartner.model.Response.UpdateStatusResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse

class AccountViewModel : BaseViewModel() {

    /**
     * Each field holds one request's latest result, success or error. LiveData replays the last
     * value to any new observer, so a screen that subscribes again sees an old result again.
     */
    val updateDeliveryStatusLiveData = MutableLiveData<Resource<UpdateStatusResponse>>()
    val profileDetailsLiveData = MutableLiveData<Resource<GetProfileDetailsResponse>>()
    val logoutUserLiveData = MutableLiveData<Resource<LogoutResponse>>()
    val getDistanceLiveData = MutableLiveData<Resource<GetDistanceCoveredResponse>>()
    val generateAccessToken = MutableLiveData<Resource<VerifyOTPResponse>>()
    val getOrderCountLiveData=MutableLiveData<Resource<OrderCountResponse>>()

    /**
     * The flag goes unchanged to updateAgentStatus. On failure the throwable is both stored and
     * logged.
     */
    fun callUpdateDeliveryStatus(isAvailable: Boolean) {
        call(
            getApiServiceWithHeader().updateAgentStatus(isAvailable),
            object : ApiCallbackListener<UpdateStatusResponse> {
                override fun onSuccess(data: UpdateStatusResponse?) {
                    // data is nullable, so a success Resource may carry null, and observers must
                    // check for it.
                    updateDeliveryStatusLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    updateDeliveryStatusLiveData.value = Resource.error(throwable)
                    Log.d("updateDeliveryStatus", throwable.toString())
                }
            })
    }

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


    fun logoutUser() {
        call(
            getApiServiceWithHeader().logoutUser(),
            object : ApiCallbackListener<LogoutResponse> {
                override fun onSuccess(data: LogoutResponse?) {
                    logoutUserLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    logoutUserLiveData.value = Resource.error(throwable)
                }
            })
    }

    /**
     * Both dates are forwarded as the strings given, and this method does not parse or range-check
     * them.
     */
    fun callGetOrderCount(startDate: String, endDate: String) {
        call(getApiServiceWithHeader().getOrderCount(startDate, endDate),
            object : ApiCallbackListener<OrderCountResponse> {
                override fun onSuccess(data: OrderCountResponse?) {
                    getOrderCountLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    getOrderCountLiveData.value = Resource.error(throwable)
                }
            })
    }


    /**
     * The four values go to generateNewAccessToken in the order received. Unlike the methods above
     * it uses postValue, which may be called from any thread and delivers on the main thread. If
     * several posts land before delivery, only the last one reaches observers.
     */
    fun callGenerateNewAccessToken(grant_type: String,
                                   client_id: String,
                                   client_secret: String,
                                   refresh_token: String){
        call(getApiServiceWithoutHeader().generateNewAccessToken(grant_type,
            client_id, client_secret, refresh_token), object : ApiCallbackListener<VerifyOTPResponse> {
            override fun onSuccess(data: VerifyOTPResponse?) {
                generateAccessToken.postValue(Resource.success(data))
            }

            override fun onError(throwable: Throwable) {
                generateAccessToken.postValue(Resource.error(throwable))
                Log.d("orderListError", throwable.message.toString())
            }
        })
    }
}
