/*
 * Holds extensions for swapping the fragment in the activity's content view and for starting an
 * activity from a fragment. Because they are members of an object, callers must import them from
 * it or call them within its scope.
 */
package com.solvotec.patient.deliverypartner.util.extension

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentExtension {

    /**
     * Works like addFragment but replaces whatever fragment is in android.R.id.content, and init
     * still overwrites the fragment's arguments.
     */
    fun AppCompatActivity.replaceFragment(fragment: Fragment, isAddToBackStack: Boolean = false, init: (Bundle.() -> Unit) = {}) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        val bundle = Bundle()
        bundle.init()
        fragment.arguments = bundle
        transaction.replace(android.R.id.content, fragment)
        if (isAddToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
        transaction.commitAllowingStateLoss()
    }

    inline fun <reified T : Any> Fragment.openActivity(options: Bundle? = null, init: (Intent.() -> Unit) = {}) {
        // requireContext throws IllegalStateException when the fragment is not attached.
        val context = requireContext()
        val intent = Intent(context, T::class.java)
        intent.init()
        context.startActivity(intent, options)
    }

}
