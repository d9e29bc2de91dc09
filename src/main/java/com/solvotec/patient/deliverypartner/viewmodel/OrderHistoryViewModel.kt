/*
 * Loads the order history filtered by a status string and refreshes the access token. Each request
 * goes through the base call helper with a callback that stores a success or error Resource in its
 * own LiveData. The history request uses getApiServiceWithHeader, and the token request uses
 * getApiServiceWithoutHeader.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.OrderHistoryResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse

class OrderHistoryViewModel : BaseViewModel() {
    val orderListResponseLiveData = MutableLiveData<Resource<OrderHistoryResponse>>()
    val generateAccessToken = MutableLiveData<Resource<VerifyOTPResponse>>()

    fun callGetOrderHistoryListData(status: String) {
        call(getApiServiceWithHeader().getOrderHistoryList(status),
            object : ApiCallbackListener<OrderHistoryResponse> {
                override fun onSuccess(data: OrderHistoryResponse?) {
                    // status is captured from the enclosing call, so the log shows the filter that
                    // this particular response answers, even if a later call used another one.
                    Log.d("OrdergistoryParam", status)
                    orderListResponseLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    orderListResponseLiveData.value = Resource.error(throwable)
                }
            })
    }

    fun callGenerateNewAccessToken(grant_type: String,
                                   client_id: String,
                                   client_secret: String,
                                   refresh_token: String){
        // postValue lets this callback run on any thread, and LiveData delivers the result on the
        // main thread.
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
