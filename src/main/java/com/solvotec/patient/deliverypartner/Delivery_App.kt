/*
 * Runs once at process start. It stores the Application as a static Context, starts Koin with the
 * retrofit, view-model and preference modules, and configures OneSignal push with
 * NotificationOpenedHandler. It also creates the low-importance "location" notification channel.
 */
package com.solvotec.patient.deliverypartner

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.solvotec.patient.deliverypartner.module.retrofitModule
import com.solvotec.patient.deliverypartner.module.sharedPreferenceModule
import com.solvotec.patient.deliverypartner.module.viewModelModule
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.onesignal.OneSignal
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class Delivery_App : Application() {
    /**
     * Built when the field is initialised, before onCreate runs.
     */
    val mPrefUtil = PreferenceUtils()

    companion object {
        // Calling getInstance before onCreate assigns this throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: Context
        fun getInstance(): Context {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Set before Koin starts, so code that Koin or OneSignal runs during startup can already
        // call getInstance.
        instance = this
        startKoin {
            androidContext(this@Delivery_App)
            modules(
                listOf(
                    retrofitModule, viewModelModule, sharedPreferenceModule
                )
            )

            instance = this@Delivery_App
            // This OneSignal setup runs inside the startKoin block, so it happens before startKoin
            // returns.
            OneSignal.initWithContext(this@Delivery_App)
            OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
            OneSignal.unsubscribeWhenNotificationsAreDisabled(false)
            OneSignal.setLocationShared(false)
            OneSignal.setNotificationOpenedHandler(NotificationOpenedHandler())

            // The device state or its userId can be null, for example before OneSignal
            // registration completes; a token is saved only when one is present.
            val oneSignalId = OneSignal.getDeviceState()?.userId
            oneSignalId?.let {
                mPrefUtil.savePushToken(it)
            }
        }
        // Notification channels exist only from API 26, so older devices skip this step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "location", "Location", NotificationManager.IMPORTANCE_LOW
            )
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

    }

}
