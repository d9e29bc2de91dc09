/*
 * Collects a mobile number, validates it, and asks LoginViewModel to send an OTP. On a successful
 * reply it opens GetOTPActivity with the returned user name and closes itself. create sets up a
 * progress dialog, focuses the number field with the soft keyboard and wires the continue button
 * to onClick. The observer on sendOTPLiveData then drives the dialog, toasts and navigation. The
 * dialog field is shared by the show and hide helpers and stays null until initializeValues runs.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.BaseViewModel.Status
import com.solvotec.patient.deliverypartner.databinding.ActivityLoginBinding
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity<ActivityLoginBinding, BaseViewModel>() {

    override val mViewModel by viewModel<LoginViewModel>()
    private var dialog: AlertDialog? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_login
    }

    override fun createObservers() {
        mViewModel.sendOTPLiveData.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    hideProgressbar()
                    // The success flag is compared to "true" ignoring case, so "TRUE" also passes.
                    // A null responseData or flag falls to the else branch and its error text is
                    // shown.
                    if (it.responseData?.success.equals("true", true)) {
                        val intent = Intent(this, GetOTPActivity::class.java)
                        intent.putExtra("userName", it.responseData?.userName)
                        startActivity(intent)
                        // Finishing here keeps Back on the OTP screen from returning to login.
                        finish()
                    } else {
                        Toast.makeText(this, it.responseData?.error.toString(), Toast.LENGTH_LONG).show()
                    }
                }
                Status.LOADING -> {
                    showProgressbar()
                }
                Status.ERROR -> {
                    hideProgressbar()
                    Toast.makeText(this, getString(R.string.technical_issue), Toast.LENGTH_LONG).show()
                }
                else -> {
                }
            }
        }
        super.createObservers()
    }

    override fun create() {
        initializeValues()
    }

    private fun initializeValues() {
        // The dialog must exist before any observer callback or click, since the show and hide
        // helpers use it.
        dialog = TelehealthUtils.setProgressDialog(this, "")
        bindObject.etMobileNumber.requestFocus()
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(bindObject.etMobileNumber, InputMethodManager.SHOW_IMPLICIT)

        // The activity itself is the listener, so clicks reach onClick below.
        bindObject.cardBtnContinue.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.card_btn_continue -> {
                if (isDataValid())
                    // The request is sent only when validation passes; otherwise isDataValid has
                    // already shown a toast.
                    sendOTP()
            }
        }
    }

    private fun sendOTP() {
        // The dialog is shown at once, before the LOADING status arrives from the observer.
        showProgressbar()
        // The trimmed value is sent, as isDataValid checked it.
        mViewModel.callSendOTPApi(bindObject.etMobileNumber.text.toString().trim(), "Delivery Agent")
    }

    private fun isDataValid(): Boolean {
        // An input of only spaces trims to empty and gets the "enter" message.
        if (bindObject.etMobileNumber.text.toString().trim() == "") {
            Toast.makeText(this, "Please Enter Mobile Number", Toast.LENGTH_LONG).show()
            return false
        } else if (bindObject.etMobileNumber.text.toString().trim().length < 10) {
            Toast.makeText(this, "Please Enter Valid Mobile Number", Toast.LENGTH_LONG).show()
            return false
        }
        return true
    }

    private fun showProgressbar() {
        // Guards the case where the dialog was never created.
        if (dialog != null)
            dialog?.show()
    }

    private fun hideProgressbar() {
        if (dialog != null)
            dialog?.dismiss()
    }
}
