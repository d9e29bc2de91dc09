/*
 * Provides Android helpers for parsing JSON with Gson, awaiting a Deferred on the IO dispatcher,
 * adding fragments over the activity's content view, running fragment transactions and switching
 * activities. Every transaction helper commits with state loss allowed.
 */
package com.solvotec.patient.deliverypartner.util.extension

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * T is reified so the anonymous TypeToken keeps the full generic type, such as List<Foo>, rather
 * than an erased one.
 */
inline fun <reified T> fromJson(json: String): T {
    val gson = Gson()
    return gson.fromJson(json, object: TypeToken<T>() {}.type)
}

/**
 * The caller suspends until the Deferred completes, and the await runs on Dispatchers.IO.
 */
suspend fun <T> Deferred<T>.awaitOnIO() = withContext(Dispatchers.IO) { await() }

/**
 * init fills a new Bundle that replaces any arguments the fragment already had.
 */
fun AppCompatActivity.addFragment(fragment: Fragment, isAddToBackStack: Boolean = false, init: (Bundle.() -> Unit) = {}) {
    val fragmentManager = supportFragmentManager
    val transaction = fragmentManager.beginTransaction()
    val bundle = Bundle()
    bundle.init()
    fragment.arguments = bundle
    transaction.add(android.R.id.content, fragment)
    // The back-stack entry is named after the fragment's simple class name.
    if (isAddToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
    // Committing with state loss allowed avoids an exception after state is saved, but the change
    // may not survive a restore.
    transaction.commitAllowingStateLoss()
}

 inline fun FragmentManager.inTransaction(func: FragmentTransaction.() -> Unit) {
    val fragmentTransaction = beginTransaction()
    fragmentTransaction.func()
    fragmentTransaction.commitAllowingStateLoss()
}

inline fun <reified T : Any> Activity.openActivityAndFinish(options: Bundle? = null, init: (Intent.() -> Unit) = {}) {
    val intent = Intent(this, T::class.java)
    intent.init()
    startActivity(intent, options)
    // The current activity is finished once the new one has been started.
    finish()
}
