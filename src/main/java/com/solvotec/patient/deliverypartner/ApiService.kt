/*
 * Declares the app's Retrofit endpoints for OTP login, OAuth2 tokens, device registration,
 * profile, agent availability, order lists, order history, delivery status updates and statistics.
 * Each call returns a Deferred wrapping retrofit2.Response. Callers await it and must check the
 * HTTP status themselves, because a non-2xx reply arrives as a Response rather than as a thrown
 * exception. Most paths have no leading slash, so Retrofit resolves them against the base URL. One
 * token path starts with a slash and resolves against the host root. One endpoint gives a full
 * URL, which replaces the base URL entirely.
 */
package com.solvotec.patient.deliverypartner

import com.solvotec.patient.deliverypartner.model.Response.GetDistanceCoveredResponse
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponse
import com.solvotec.patient.deliverypartner.model.Response.LogoutResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderCountResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderDeliveryReasonListResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderHistoryResponse
import com.solvotec.patient.deliverypartner.model.Response.OrderListResponse
import com.solvotec.patient.deliverypartner.model.Response.SendOtpResponse
import com.solvotec.patient.deliverypartner.model.Response.SetDeviceIdResponse
import com.solvotec.patient.deliverypartner.model.Response.UpdateDeliveryStatusResponse
import com.solvotec.patient.deliverypartner.model.Response.UpdateStatusResponse
import com.solvotec.patient.deliverypartner.model.Response.VerifyOTPResponse
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ApiService {
    /**
     * Both values travel as query parameters; the POST carries no body.
     */
    @POST("api/jsonws/th.registration/send-otp")
    fun sendOtp(
        @Query("mobile") mobile: String, @Query("role") role: String
    ): Deferred<Response<SendOtpResponse>>

    /**
     * The call is form-encoded, so the OAuth2 credential fields go in the request body. The reply
     * is decoded into the same VerifyOTPResponse that generateNewAccessToken uses.
     */
    @FormUrlEncoded
    @POST("o/oauth2/token")
    fun verifyOtp(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("username") username: String,
        @Field("password") password: String
    ): Deferred<retrofit2.Response<VerifyOTPResponse>>

    @GET("api/jsonws/de.deliveryagentwarehouserel/my-orders")
    fun getOrderList(
    ): Deferred<retrofit2.Response<OrderListResponse>>


    @GET("api/jsonws/de.deliveryagentwarehouserel/order-history")
    fun getOrderHistoryList(
        @Query("status") status: String
    ): Deferred<Response<OrderHistoryResponse>>

    /**
     * Retrofit writes the Boolean as the text true or false.
     */
    @GET("api/jsonws/de.deliveryagentwarehouserel/get-order-delivery-reason-list")
    fun getReasonList(
        @Query("delivered") delivered: Boolean
    ): Deferred<Response<OrderDeliveryReasonListResponse>>

    /**
     * When reason is null, Retrofit leaves the reason parameter out of the URL.
     */
    @POST("api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status")
    fun updateDeliveryStatus(
        @Query("orderId") orderId: Long,
        @Query("status") status: String,
        @Query("reason") reason: String?
    ): Deferred<Response<UpdateDeliveryStatusResponse>>

    /**
     * deviceId goes in the query string and deviceInfo in the form body. FormUrlEncoded needs at
     * least one Field, which deviceInfo provides.
     */
    @FormUrlEncoded
    @POST("api/jsonws/th.doctor/set-device-id")
    fun setDeviceId(
        @Query("deviceId") deviceId: String,
        @Field("deviceInfo") deviceInfo: String
    ): Deferred<retrofit2.Response<SetDeviceIdResponse>>

    /**
     * The leading slash makes this path resolve from the host root, not from any path the base URL
     * carries. It exchanges a refresh token for a new VerifyOTPResponse.
     */
    @FormUrlEncoded
    @POST("/o/oauth2/token")
    fun generateNewAccessToken(
        @Field("grant_type") grant_type: String,
        @Field("client_id") client_id: String,
        @Field("client_secret") client_secret: String,
        @Field("refresh_token") refresh_token: String
    ): Deferred<retrofit2.Response<VerifyOTPResponse>>


    @GET("api/jsonws/th.doctor/remove-device")
    fun logoutUser(
    ): Deferred<retrofit2.Response<LogoutResponse>>

    @GET("api/jsonws/de.deliveryagentwarehouserel/get-profile-details")
    fun getProfileDetails(
    ): Deferred<retrofit2.Response<GetProfileDetailsResponse>>

    @POST("api/jsonws/de.deliveryagentwarehouserel/update-delivery-agent-status")
    fun updateAgentStatus(
        @Query("isAvailable") isAvailable: Boolean
    ): Deferred<Response<UpdateStatusResponse>>


    /**
     * Because this is an absolute URL, this request ignores the Retrofit base URL.
     */
    @POST("https://mock-server.example/getDistanceCovered")
    fun getDistanceCovered(
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
    ): Deferred<Response<GetDistanceCoveredResponse>>

    /**
     * Both dates are sent as plain strings; callers supply them already formatted as the server
     * expects.
     */
    @GET("api/jsonws/de.deliveryagentwarehouserel/get-order-count")
    fun getOrderCount(
        @Query("startDate") startDate: String,
        @Query("endDate") endDate: String
    ): Deferred<Response<OrderCountResponse>>


}
