/*
 * Runs Retrofit calls handed in as Deferred responses and reports each outcome to an
 * ApiCallbackListener through onSuccess or onError. call runs in viewModelScope and callGlobalApi
 * in GlobalScope; both await the response via awaitOnIO and sort it the same way. An
 * UNAUTHORIZED_CODE response flips the shared logout LiveData instead of calling the listener.
 * Other codes in FOUR_H..FOUR_NINE_NINE report the parsed ErrorResponse errors, and the remaining
 * failures report the HTTP message.
 */
package com.solvotec.patient.deliverypartner.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvotec.patient.deliverypartner.ApiService
import com.solvotec.patient.deliverypartner.model.ErrorResponse
import com.solvotec.patient.deliverypartner.util.FOUR_H
import com.solvotec.patient.deliverypartner.util.FOUR_NINE_NINE
import com.solvotec.patient.deliverypartner.util.UNAUTHORIZED_CODE
import com.solvotec.patient.deliverypartner.util.extension.awaitOnIO
import java.net.UnknownHostException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.Response

/**
 * It is base view model
 */
open class BaseViewModel : ViewModel(), KoinComponent {

    enum class Status {
        LOADING,
        SUCCESS,
        ERROR
    }

    /**
     * Injected from Koin under the LOGOUT_EVENT qualifier, so observers of that same instance
     * elsewhere see the flips made by either call path.
     */
    internal val unAuthorizedEventLiveData: MutableLiveData<Boolean> by inject(named("LOGOUT_EVENT"))

    // Fetched on every call, so the WITH_HEADER factory builds a client with the current token.
    protected fun getApiServiceWithoutHeader(): ApiService = get(named("WITH_OUT_HEADER"))
    protected fun getApiServiceWithHeader(): ApiService = get(named("WITH_HEADER"))

    /**
     * Errors thrown by the block are only printed, so a caller learns of a failure only through
     * its own handling inside the block.
     */
    fun runOnBackground(onBackgroundThread: suspend () -> Unit = {}): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                onBackgroundThread()
            } catch (error: Throwable) {
                error.printStackTrace()
            }
        }
    }

    /**
     * GlobalScope.launch without a dispatcher uses Dispatchers.Default, so this coroutine is not
     * cancelled when the ViewModel is cleared and its listener callbacks are not made on the main
     * thread.
     */
    fun <T> callGlobalApi(deferred: Deferred<Response<T>>, apiCallbackListener: ApiCallbackListener<T>) {
        GlobalScope.launch {
            try {
                val response = deferred.awaitOnIO()

                if (response.isSuccessful) {
                    // On success the body may be null (for example an empty 204 body); the
                    // unchecked cast lets null through, which onSuccess accepts as T?.
                    @Suppress("UNCHECKED_CAST")
                    apiCallbackListener.onSuccess(response.body() as T)
                } else {
                    if (response.code() in FOUR_H..FOUR_NINE_NINE) {
                        // Runs off the main thread, so the value has to be posted
                        if (response.code() == UNAUTHORIZED_CODE)
                            // The new value is the negation of the current one, treating null as
                            // false: null or false becomes true, and true becomes false.
                            unAuthorizedEventLiveData.postValue(unAuthorizedEventLiveData.value == null || unAuthorizedEventLiveData.value == false)
                        else {
                            val body = response.errorBody()
                            if (body != null) {
                                val errorString = body.string()
                                if (errorString.isNotEmpty()) {
                                    val type = object : TypeToken<ErrorResponse>() {}.type
                                    // The error body is read as ErrorResponse JSON, and the
                                    // toString of its errors field becomes the Throwable message.
                                    val errorResponse = Gson().fromJson<ErrorResponse>(errorString, type)
                                    apiCallbackListener.onError(Throwable(errorResponse.errors.toString()))
                                } else apiCallbackListener.onError(Throwable(response.message()))
                            } else apiCallbackListener.onError(Throwable(response.message()))
                        }
                    } else {
                        apiCallbackListener.onError(Throwable(response.message()))
                    }
                }
            } catch (e: Throwable) {
                // A failed host lookup is reported with a fixed text; any other throwable,
                // including HTTP or parse failures, goes to onError as it is.
                if (e is UnknownHostException) {
                    apiCallbackListener.onError(Throwable("No Internet Connection!"))
                } else {
                    apiCallbackListener.onError(e)
                }
            }
        }

    }

    /**
     * viewModelScope runs on the main dispatcher, so listener callbacks here can touch UI state
     * and the LiveData can be set directly; the coroutine is cancelled with the ViewModel.
     */
    fun <T> call(deferred: Deferred<Response<T>>, apiCallbackListener: ApiCallbackListener<T>) {
        viewModelScope.launch {
            try {
                val response = deferred.awaitOnIO()

                if (response.isSuccessful) {
                    @Suppress("UNCHECKED_CAST")
                    apiCallbackListener.onSuccess(response.body() as T)
                } else {
                    Log.d("Response code 123====", response.code().toString())
                    // peek reads the buffered error body without consuming it for the parse below.
                    Log.d("Response message", parseErrorBody(response.errorBody()?.source()?.peek()?.readUtf8() ?: ""))
                    if (response.code() in FOUR_H..FOUR_NINE_NINE) {
                        Log.d("Response code Condition", response.code().toString())
                        if (response.code() == UNAUTHORIZED_CODE)
                            // Same flip as in callGlobalApi, but set synchronously because this
                            // coroutine is on the main thread.
                            unAuthorizedEventLiveData.value = unAuthorizedEventLiveData.value == null || unAuthorizedEventLiveData.value == false
                        else {
                            Log.d("Condition false", response.code().toString())
                            val body = response.errorBody()
                            if (body != null) {
                                // string() consumes the body; this works after the log line
                                // because that line only peeked at the buffer.
                                val errorString = body.string()
                                if (errorString.isNotEmpty()) {
                                    val type = object : TypeToken<ErrorResponse>() {}.type
                                    val errorResponse = Gson().fromJson<ErrorResponse>(errorString, type)
                                    apiCallbackListener.onError(Throwable(errorResponse.errors.toString()))
                                } else apiCallbackListener.onError(Throwable(response.message()))
                            } else apiCallbackListener.onError(Throwable(response.message()))
                        }
                    } else {
                        Log.d("Response code", response.code().toString())
                        apiCallbackListener.onError(Throwable(response.message()))
                    }
                }
            } catch (e: Throwable) {
                // Cancellation, when the screen's viewModelScope ends, is no error to report.
                if (e is CancellationException) throw e
                if (e is UnknownHostException) {
                    apiCallbackListener.onError(Throwable("No Internet Connection!"))
                } else {
                    apiCallbackListener.onError(e)
                }
            }
        }

    }

    /**
     * Returns the "error" string of a JSON object, e.g. {"error":"Bad token"} gives "Bad token";
     * empty or non-JSON input or a missing key gives "An error occurred". Here it only feeds a log
     * line.
     */
    private fun parseErrorBody(errorBody: String): String {
        return try {
            val jsonObject = JSONObject(errorBody)
            jsonObject.getString("error") // Extract the error message
        } catch (e: Exception) {
            "An error occurred"
        }
    }

    /**
     * Callers implement this per request; onError receives a Throwable whose message is the text
     * built by call or callGlobalApi.
     */
    interface ApiCallbackListener<T> {
        fun onSuccess(data: T?)
        fun onError(throwable: Throwable)
    }
}
