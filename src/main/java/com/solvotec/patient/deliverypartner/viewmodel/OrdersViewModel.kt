/*
 * Runs two independent requests through BaseViewModel's call helper, one for the order list and
 * one for a new access token. Each request reports back through an anonymous ApiCallbackListener
 * that wraps the outcome in a Resource and posts it to that request's own LiveData field. The two
 * requests share no state and can run in any order.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.OrderListResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse

class OrdersViewModel : BaseViewModel() {


    /**
     * Uses postValue so callbacks can deliver results from a background thread.
     */
    val orderListResponseLiveData = MutableLiveData<Resource<OrderListResponse>>()

    /**
     * Within this class, only callGenerateNewAccessToken posts to this field.
     */
    val verifyOTPResponse = MutableLiveData<Resource<VerifyOTPResponse>>()


    // region -----  Get Order List -----
    fun callGetOrderListData() {

        call(
            getApiServiceWithHeader().getOrderList(),
            object  :
                ApiCallbackListener<OrderListResponse> {
                override fun onSuccess(data: OrderListResponse?) {
                    // The data may be null, and success wraps it unchanged, so observers must
                    // handle a null payload.
                    orderListResponseLiveData.postValue(Resource.success(data))
                }

                override fun onError(throwable: Throwable) {
                    orderListResponseLiveData.postValue(Resource.error(throwable))
                    Log.d("orderListError", throwable.message.toString())
                }
            }
        )

    }

    // endregion

    // region -----  Generate New Access Token -----

    fun callGenerateNewAccessToken(grant_type : String,client_id: String, client_secret: String,
                                   refresh_token: String) {

        // The four arguments are forwarded unchanged and in order, with no header service.
        call(
            getApiServiceWithoutHeader().generateNewAccessToken(grant_type,
                client_id,client_secret,refresh_token),
            object :
                ApiCallbackListener<VerifyOTPResponse> {
                override fun onSuccess(data: VerifyOTPResponse?) {
                    verifyOTPResponse.postValue(Resource.success(data))

                }

                override fun onError(throwable: Throwable) {
                    verifyOTPResponse.postValue(Resource.error(throwable))
                    // This reuses the order-list log tag, so both kinds of failure appear under
                    // orderListError.
                    Log.d("orderListError", throwable.message.toString())

                }
            }
        )

    }

    // endregion
}
