/*
 * Verifies a delivery agent's login by OTP, with the username taken from the launching intent, and
 * then logs them in. Confirming the OTP calls the view model's verify API. On success it stores
 * the access token, refresh token and expiry, registers the device push token, then fetches the
 * profile. When the profile succeeds it stores the user data and opens DashboardActivity. The SMS
 * user-consent flow runs alongside: a receiver emits a consent intent, the activity launches it,
 * and the returned message fills the OTP field and presses confirm. One progress dialog is shown
 * and hidden by every observer.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.Task
import com.solvotec.patient.deliverypartner.OnReceiverClass
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.ActivityGetOtpactivityBinding
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponses
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.viewmodel.GetOtpViewModel
import android.content.IntentFilter
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.util.Calendar

class GetOTPActivity : BaseActivity<ActivityGetOtpactivityBinding, BaseViewModel>() {
    /**
     * Overridden with the narrower GetOtpViewModel from Koin so the activity can reach its
     * OTP-specific LiveData and calls.
     */
    override val mViewModel: GetOtpViewModel by inject()
    private val mPreferenceUtils: PreferenceUtils by inject()
    /**
     * Created in initializeValues, so showProgressbar and hideProgressbar do nothing before create
     * runs.
     */
    private var dialog: AlertDialog? = null
    private var userData: GetProfileDetailsResponses? = null
    /**
     * Read from the intent extra; while it is null, resendOtp and verifyOTP make no API call.
     */
    private var userName: String? = null
    /**
     * Its consentLiveData carries the consent intent; it is registered in startSMSRetriever and
     * unregistered in onDestroy.
     */
    private val smsVerificationReceiver = OnReceiverClass()
    /**
     * Matched only in onActivityResult; the startResultIntentActivity launcher path does not use
     * this code.
     */
    private val SMS_CONSENT_REQUEST = 20

    override fun getLayoutResId(): Int {
        return R.layout.activity_get_otpactivity
    }

    override fun createObservers() {


        mViewModel.sendOTPLiveData.observe(this) {
            when (it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    // The success flag is compared as text, ignoring case; any other value,
                    // including null, shows the not-exists toast.
                    if (it.responseData?.success.equals("true", ignoreCase = true))
                        Toast.makeText(this, "OTP has been sent", Toast.LENGTH_LONG).show()
                    else Toast.makeText(this, "User is not Exists", Toast.LENGTH_LONG).show()
                }

                BaseViewModel.Status.LOADING -> {
                    showProgressbar()
                }

                BaseViewModel.Status.ERROR -> {
                    hideProgressbar()
                }

                else -> {}
            }
        }
        // The access token is saved only when present, while the refresh token is saved as
        // returned, even if null.
        mViewModel.verifyOTPLiveData.observe(this) {
            when (it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    val response = it.responseData
                    response?.let {
                        response.access_token?.let { token ->
                            mPreferenceUtils.saveAccessToken(token)
                        }
                    }
                    mPreferenceUtils.saveRefreshToken(it.responseData?.refresh_token)
                    val calendar =
                        Calendar.getInstance()
                    // The expiry is now plus expires_in seconds, stored as epoch millis; for
                    // example, 3600 gives one hour from now.
                    calendar.add(Calendar.SECOND, it.responseData!!.expires_in!!)
                    mPreferenceUtils.saveTokenExpiryTime(calendar.time.time)
                    // These calls start only after the tokens and expiry have been stored.
                    setDeviceId()
                    mViewModel.callGetUserProfile()
                }

                BaseViewModel.Status.LOADING -> {
                    showProgressbar()
                }

                BaseViewModel.Status.ERROR -> {
                    Toast.makeText(this, "Invalid OTP. Please try again.", Toast.LENGTH_LONG).show()
                    hideProgressbar()
                }

                else -> {}
            }
        }

        // The device registration result is only logged; nothing on this screen waits on it.
        mViewModel.deviceIdLiveData.observe(this) {
            when (it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("setDeviceId", it.responseData?.status.toString())
                }

                BaseViewModel.Status.LOADING -> {
                    showProgressbar()
                }

                BaseViewModel.Status.ERROR -> {
                    hideProgressbar()
                }
                else -> {

                }
            }
        }

        mViewModel.profileDetailsLiveData.observe(this) {
            when (it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("getUserProfile", it.responseData.toString())
                    // Only resultCode "S", ignoring case, moves on; any other result leaves the
                    // user here with the dialog hidden.
                    if (it.responseData?.getProfileDetailsResponse?.resultCode.equals("S", true)) {
                        userData = it.responseData!!.getProfileDetailsResponse
                        userData?.let { it1 -> mPreferenceUtils.addLoginUserData(it1) }
                        userData?.riderId?.let { it1 -> mPreferenceUtils.saveUserId(it1) }
                        startActivity(Intent(this, DashboardActivity::class.java))
                        // Finishing removes this screen, so Back from the dashboard does not
                        // return to OTP entry.
                        finish()
                    }
                }

                BaseViewModel.Status.LOADING -> {
                    Log.d("getUserProfile", it.toString())
                    showProgressbar()
                }

                BaseViewModel.Status.ERROR -> {
                    Log.d("getUserProfile", it.toString())
                    hideProgressbar()
                }

                else -> {

                }
            }
        }
        super.createObservers()
    }

    /**
     * The receiver is registered in startSMSRetriever before the consent LiveData is observed, and
     * getExtra sets userName before any click can use it.
     */
    override fun create() {
        initializeValues()
        setOnclickListners()
        getExtra()

        startSMSRetriever()
        smsVerificationReceiver.consentLiveData.observe(this) {
            Log.d("SMS_CONSENT_REQUEST", it.toString())
            // Null values from the receiver are ignored; a non-null intent opens the system
            // consent prompt.
            if (it != null) startResultIntentActivity.launch(it)
        }
    }

    /**
     * This is registered as a field initializer, so the launcher exists before the activity
     * starts, as registerForActivityResult requires.
     */
    private val startResultIntentActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                it.data?.let { data ->
                    val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    Log.d("messageSMS", "received: ${message != null}")
                    // The first six characters of the SMS become the OTP; for example, "123456 is
                    // your code" gives "123456". The programmatic click then runs the same
                    // validation and verify path as a user tap.
                    bindObject.otp.setText(message?.subSequence(0, 6))
                    bindObject.cardBtnConfirm.callOnClick()
                    message?.let { msg ->
                        Log.d("SMSRetriever", "message length: ${msg.length}")
                    }
                }
            }
        }

    private fun setOnclickListners() {
        bindObject.cardBtnConfirm.setOnClickListener(this)
        bindObject.tvResendOtp.setOnClickListener(this)
    }

    private fun initializeValues() {
        bindObject.otp.requestFocus()
        val keyboard = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        keyboard.showSoftInput(bindObject.otp, InputMethodManager.SHOW_IMPLICIT)
        dialog = TelehealthUtils.setProgressDialog(this, "")
    }

    /**
     * Listens for SmsRetriever broadcasts only from inside the app; startSmsUserConsent(null)
     * accepts any sender, and the returned task is only logged.
     */
    private fun startSMSRetriever() {
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(
            smsVerificationReceiver,
            intentFilter,
            Context.RECEIVER_NOT_EXPORTED
        )
        val task: Task<Void> = SmsRetriever.getClient(this)
            .startSmsUserConsent(null) // Specify null for all SMS senders
        Log.d("SMSTask", task.toString())

    }

    private fun getExtra() {
        if (intent.hasExtra("userName")) userName = intent.getStringExtra("userName")
        // The instruction text is followed by the username; with no extra, userName is still null
        // when concatenated.
        bindObject.tvOtp.text = getString(R.string.a_6_digit_otp_will_be_sent_via_sms_to_verify_your_mobile_number) + " " + userName
    }

    /**
     * Clicks are dispatched by view id; confirm runs verification only when isDataValid passes.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.card_btn_confirm) {
            if (isDataValid())
                verifyOTP()
        } else if (view?.id == R.id.tv_resend_otp) {
            resendOtp()
        }
    }

    private fun resendOtp() {
        showProgressbar()
        userName?.let {
            // The role label is sent with the username to request a new OTP.
            mViewModel.callSendOTPApi(it, "Delivery Agent")
        }
    }

    private fun verifyOTP() {
        showProgressbar()
        userName?.let {
            // Uses the password grant, with the username as the user and the trimmed OTP as the
            // password.
            mViewModel.callVerifyOTPApi(
                "password",
                CLIENT_ID,
                CLIENT_SECRET,
                it,
                bindObject.otp.text.toString().trim()
            )
        }
    }

    private fun setDeviceId() {
        val payload = JSONObject()
        payload.put("appVersion", "1.0.12 (14)")
        payload.put("osVersion", Build.VERSION.SDK_INT)
        payload.put("deviceType", "Android")
        payload.put("app_id", "YOUR_APP_ID")
        // ifEmpty turns an empty push token into null, so the API is called only with a non-empty
        // token.
        mPreferenceUtils.pushToken?.ifEmpty { null }?.let { mViewModel.callSetDeviceIdApi(payload.toString(), it) }
    }

    private fun isDataValid(): Boolean {
        // Only the length is checked, so any six or more characters pass, digits or not.
        if (bindObject.otp.text.toString().length < 6) {
            Toast.makeText(this, "Please Enter Valid OTP", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Handles results that arrive under SMS_CONSENT_REQUEST, in the same way as the launcher
     * callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            if (resultCode == RESULT_OK) {
                data?.let {
                    val message = it.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    Log.d("messageSMS", "received: ${message != null}")
                    bindObject.otp.setText(message?.subSequence(0, 6))
                    bindObject.cardBtnConfirm.callOnClick()
                    message?.let { msg ->
                        Log.d("SMSRetriever", "message length: ${msg.length}")
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call made in startSMSRetriever during create.
        unregisterReceiver(smsVerificationReceiver)
    }

    private fun showProgressbar() {
        dialog?.show()
    }

    private fun hideProgressbar() {
        dialog?.dismiss()
    }
}
