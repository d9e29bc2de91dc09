/*
 * Reacts when the user opens a OneSignal push. It acts only on the two order-assignment types and
 * ignores every other payload. If the app process is in the foreground, it starts
 * DashboardActivity directly in a cleared task. Otherwise it posts a local notification whose tap
 * opens DashboardActivity, using the title and body from the payload. Every Context it uses comes
 * from Delivery_App.getInstance, so the Application must already have run onCreate.
 */
package com.solvotec.patient.deliverypartner

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

class NotificationOpenedHandler : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        // Both result and its notification may be null; then additionalData is null, and neither
        // branch below matches.
        val additionalData = result?.notification?.additionalData
        Log.d("NotificationData", additionalData.toString())
        if (additionalData?.get("type") == "delivery-agent-order-assign") {
            val intent = Intent(Delivery_App.getInstance().applicationContext, DashboardActivity::class.java)
            // These flags serve only the background path; the foreground branch replaces them with
            // a cleared task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            val context: Context =
                Delivery_App.getInstance().applicationContext //The application context which is shared by other services.
            if (isAppOnForeground(context)) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Delivery_App.getInstance().applicationContext.startActivity(intent)
            } else {
                Log.d("BackgroundAccept", "true")
                val pendingIntent = PendingIntent.getActivity(
                    Delivery_App.getInstance().applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )
                // additionalData is non-null here because the type matched. getString throws
                // JSONException if title or body is missing.
                val notificationTitle: String = additionalData.getString("title")
                val notificationBody: String = additionalData.getString("body")
                showNotification(pendingIntent, notificationTitle, notificationBody)

            }
        } else if (additionalData?.get("type") == "delivery-agent-reverse-order-assign") {
            val intent = Intent(Delivery_App.getInstance().applicationContext, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            val context: Context = Delivery_App.getInstance().applicationContext //The application context which is shared by other services.

            if (isAppOnForeground(context)) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                Delivery_App.getInstance().applicationContext.startActivity(intent)
            } else {
                Log.d("BackgroundAccept", "true")
                // Request code 0 is shared with the other branch. FLAG_ONE_SHOT lets the intent
                // fire only once.
                val pendingIntent = PendingIntent.getActivity(
                    Delivery_App.getInstance().applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
                )

                val notificationTitle: String = additionalData.getString("title")
                val notificationBody: String = additionalData.getString("body")
                showNotification(pendingIntent, notificationTitle, notificationBody)

            }
        }
    }

    /**
     * Uses channel id "1". On API 26 and above it recreates that channel each time, named after
     * the current title. Recreating an existing channel updates only its name. The fixed
     * notification id 0 means each new notification replaces the previous one.
     */
    private fun showNotification(pendingIntent: PendingIntent, notificationTitle: String, notificationBody: String) {
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(Delivery_App.getInstance().applicationContext, "1")
            .setAutoCancel(true)
            .setContentTitle(notificationTitle)
            .setContentText(notificationBody)
            .setSmallIcon(R.mipmap.ic_launcher_round)
            .setContentIntent(pendingIntent)

        val notificationManager =
            Delivery_App.getInstance().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("1", notificationTitle, NotificationManager.IMPORTANCE_HIGH)
            channel.setShowBadge(true)
            builder.setChannelId(channel.id)
            notificationManager.createNotificationChannel(channel)
        }
        notificationManager.notify(0, builder.build())
    }

    private fun isAppOnForeground(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // runningAppProcesses can be null, which counts as not in the foreground.
        val appProcesses = activityManager.runningAppProcesses ?: return false
        val packageName = context.packageName
        for (appProcess in appProcesses) {
            // Only a process whose name equals the package name counts. Separately named processes
            // of the app are ignored.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName == packageName) {
                return true
            }
        }
        return false
    }
}
