/*
 * On a boot-completed broadcast, shows a short toast and, when a stored user id and an ongoing
 * 30-minute delivery order id are both present, starts LocationService in the foreground with an
 * ACTION_START intent carrying both ids.
 */
package com.solvotec.patient.deliverypartner.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.solvotec.patient.deliverypartner.location.LocationService
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils

class BootCompletedReceiver : BroadcastReceiver() {
    private val mPreferenceUtils = PreferenceUtils()
    override fun onReceive(context: Context, intent: Intent) {

        // Any other broadcast action is ignored.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            Toast.makeText(context, "Device Booted! Starting location updating ...", Toast.LENGTH_SHORT).show()
            val userId = mPreferenceUtils.getUserId()
            val orderId = mPreferenceUtils.getOnGoing30MinDeliveryOrderId()
            // Both ids must be non-null and non-empty, or nothing starts after the toast.
            if (!userId.isNullOrEmpty() && !orderId.isNullOrEmpty()){
                //Intent to start the service
                val serviceIntent = Intent(context, LocationService::class.java)
                serviceIntent.action = "ACTION_START"
                //Extra Event
                serviceIntent.putExtra("USER_ID",userId)
                serviceIntent.putExtra("ORDER_ID",orderId)

                context.startForegroundService(serviceIntent)
            }


        }
    }
}
