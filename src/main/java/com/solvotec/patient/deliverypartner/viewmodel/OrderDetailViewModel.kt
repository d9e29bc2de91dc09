/*
 * Backs the order detail screen. It updates an order's delivery status, fetches a reason list,
 * reloads the order list and refreshes the access token. Each method starts one request via the
 * base call helper, and its callback wraps the result in a Resource and stores it in its own
 * LiveData. Token refresh uses getApiServiceWithoutHeader, and the other three requests use
 * getApiServiceWithHeader. The requests share no state with each other.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.OrderDeliveryReasonListResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderListResponse
import com.solvotec.patient.deliverypartner.model.Response.UpdateDeliveryStatusResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse

class OrderDetailViewModel : BaseViewModel() {
    val updateStatusLivedata = MutableLiveData<Resource<UpdateDeliveryStatusResponse>>()

    val orderListResponseLiveData = MutableLiveData<Resource<OrderListResponse>>()

    val orderReasonListLiveData = MutableLiveData<Resource<OrderDeliveryReasonListResponse>>()

    val generateAccessToken = MutableLiveData<Resource<VerifyOTPResponse>>()

    /**
     * orderId, status and reason go to updateDeliveryStatus unchanged. reason is a non-null
     * String, so a caller with no reason must still pass a string.
     */
    fun callUpdateStatus(orderId: Long, status: String, reason: String) {
        call(
            getApiServiceWithHeader().updateDeliveryStatus(orderId, status, reason),
            object : ApiCallbackListener<UpdateDeliveryStatusResponse> {
                override fun onSuccess(data: UpdateDeliveryStatusResponse?) {
                    updateStatusLivedata.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    updateStatusLivedata.value = Resource.error(throwable)
                    Log.d("updateDeliveryStatus", throwable.toString())
                }
            })
    }

    /**
     * The delivered flag is passed straight to getReasonList. Errors are logged under the same
     * updateDeliveryStatus tag as the status update, so the two methods' log lines cannot be told
     * apart by tag.
     */
    fun callReasonList(delivered: Boolean) {
        call(
            getApiServiceWithHeader().getReasonList(delivered),
            object : ApiCallbackListener<OrderDeliveryReasonListResponse> {
                override fun onSuccess(data: OrderDeliveryReasonListResponse?) {
                    orderReasonListLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    orderReasonListLiveData.value = Resource.error(throwable)
                    Log.d("updateDeliveryStatus", throwable.toString())
                }
            })
    }

    fun callGetOrderListData() {
        call(
            getApiServiceWithHeader().getOrderList(),
            object : ApiCallbackListener<OrderListResponse> {
                override fun onSuccess(data: OrderListResponse?) {
                    orderListResponseLiveData.value = Resource.success(data)
                }

                override fun onError(throwable: Throwable) {
                    orderListResponseLiveData.value = Resource.error(throwable)
                    Log.d("orderListError", throwable.message.toString())
                }
            })
    }


    /**
     * Makes the same token request as AccountViewModel and delivers the result with postValue, so
     * it may be called off the main thread. Consecutive posts made before delivery collapse to the
     * last one.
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
