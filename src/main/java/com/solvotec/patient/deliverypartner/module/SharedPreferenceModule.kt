/*
 * Registers two Koin singletons, each created once per container on first request: the app's
 * private SharedPreferences and a PreferenceUtils built with no constructor arguments.
 */
package com.solvotec.patient.deliverypartner.module

import android.content.Context
import android.content.SharedPreferences
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val sharedPreferenceModule = module {
    single<SharedPreferences> {
        // Naming the file after packageName gives each app one preferences file, and MODE_PRIVATE
        // keeps it readable only by this app.
        androidContext().getSharedPreferences(
            androidContext().packageName,
            Context.MODE_PRIVATE
        )
    }
    single {
        PreferenceUtils()
    }
}
