/*
 * Receives SMS Retriever broadcasts. When the status is SUCCESS, it takes the consent Intent from
 * the extras and publishes it through consentLiveData, for an observer to launch the consent
 * dialog. onReceive runs on the main thread, so assigning the LiveData value directly is allowed.
 */
package com.solvotec.patient.deliverypartner

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class OnReceiverClass : BroadcastReceiver() {
    /**
     * Keeps only the latest consent Intent. Observers registered later still receive that most
     * recent value.
     */
    val consentLiveData = MutableLiveData<Intent>()
    override fun onReceive(context: Context?, intent: Intent?) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            val extras = intent.extras
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status
            // Only SUCCESS is handled; any other status code, such as a timeout, is dropped.
            when (status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Obtain the intent that contains the dialog to show.

                    val consentIntent =
                        extras.getParcelable(
                            SmsRetriever.EXTRA_CONSENT_INTENT,
                            Intent::class.java
                        )
                    // A missing consent extra posts nothing, so observers keep their previous
                    // value.
                    if (consentIntent != null) {
                        try {
                            consentLiveData.value = consentIntent!!
                        } catch (e: ActivityNotFoundException) {
                            Log.d("SMSRetriever", e.toString())
                        }
                    }

                }
            }
        }
    }
}
