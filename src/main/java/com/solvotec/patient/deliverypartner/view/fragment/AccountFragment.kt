/*
 * Shows a delivery rider's account screen with profile details, an availability switch, and
 * delivery totals for today, yesterday or a chosen date range. On every resume it checks the
 * stored access token's expiry. If the token is still valid it asks the view model for the
 * profile; otherwise it trades the stored refresh token for a new token, saves it with its expiry,
 * and then asks for the profile. Observers turn each view model result into progress dialog state,
 * log lines and bound view text. The date-range popup stores its picked dates in fields, and the
 * Done button reads those fields later.
 */
package com.solvotec.patient.deliverypartner.view.fragment

import android.app.DatePickerDialog
import android.content.Intent
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseFragment
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.FragmentAccountBinding
import com.solvotec.patient.deliverypartner.model.Response.GetProfileDetailsResponses
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.activity.LoginActivity
import com.solvotec.patient.deliverypartner.viewmodel.AccountViewModel

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Registers itself as the click listener for the switch, the three range tabs and the logout icon,
 * so every click goes through onClick.
 */
class AccountFragment : BaseFragment<FragmentAccountBinding, AccountViewModel>(),
    View.OnClickListener {

    override val mViewModel: AccountViewModel by viewModel()
    /**
     * Injected preferences instance, used here only to clear user data on logout. The token values
     * are read and written through prefUtils instead.
     */
    private val mPreferenceUtils: PreferenceUtils by inject()
    /**
     * Progress dialog created in initializeValues. Until then, showProgressbar and hideProgressbar
     * do nothing because of the safe calls.
     */
    private var dialog: AlertDialog? = null
    /**
     * Availability last requested through the switch. The status-update observer uses it to set
     * the label on success and to turn the switch back on failure.
     */
    private var deliveryStatus = false
    private var prefUtils = PreferenceUtils()
    /**
     * Last profile whose result code was "S". It is kept so its fields can fill the views.
     */
    private var userData: GetProfileDetailsResponses? = null
    /**
     * Views inside the date popup. They are looked up again each time a new popup is inflated.
     */
    private var edtFromDate: EditText? = null
    private var edtToDate: EditText? = null
    private var tvDone: TextView? = null
    /**
     * selectedFromDate and selectedToDate hold yyyy-MM-dd text that is sent to the order-count
     * request.
     */
    private var selectedFromDate: String? = null
    /**
     * fromDateString and toDateString hold dd-MMM-yyyy text, which getDistanceFromDate splits to
     * build labels.
     */
    private var fromDateString: String? = null
    private var toDateString: String? = null
    private var selectedToDate: String? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_account
    }


    /**
     * Every LiveData emits a wrapper with a status. LOADING shows the progress dialog, while
     * SUCCESS and ERROR hide it before anything else runs.
     */
    override fun initializeObservers() {
        mViewModel.profileDetailsLiveData.observe(this) {
            when (it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("getUserProfile", it?.responseData.toString())
                    // The result code is compared with "S" ignoring case. Any other code leaves
                    // the profile views as they were.
                    if (it?.responseData?.getProfileDetailsResponse?.resultCode.equals(
                            "S",
                            true
                        )
                    ) {
                        userData = it?.responseData?.getProfileDetailsResponse!!
                        // A null deliveryStatus takes the else branch, so it shows as Unavailable.
                        if (userData?.deliveryStatus == true) {
                            getBindingObject()?.switchIsavailable?.isChecked = true
                            getBindingObject()?.tvAvailableStatus?.text = "Available"

                        } else {
                            getBindingObject()?.switchIsavailable?.isChecked = false
                            getBindingObject()?.tvAvailableStatus?.text = "Unavailable"
                        }

                        getBindingObject()?.tvRiderId?.text = userData?.riderId
                        getBindingObject()?.tvMobileNumber?.text = userData?.mobileNo
                        getBindingObject()?.tvFullName?.text = userData?.fullName
                        getBindingObject()?.tvAddress?.text = userData?.address
                        // Kotlin's toString on a null value returns the text null, so a missing
                        // count shows that word.
                        getBindingObject()?.tvCountDelivered?.text =
                            userData?.orderDelivered.toString()
                        getBindingObject()?.tvCountAssigned?.text =
                            userData?.orderAssigned.toString()
                        getBindingObject()?.tvTotalDelivery?.text =
                           userData?.totalForwardDelivery.toString()
                        getBindingObject()?.tvTotalReturnDelivery?.text =
                            userData?.totalReturnDelivery.toString()
                        // A distance such as 12.5 is shown as "12.5 km".
                        getBindingObject()?.tvTotalDistance?.text =
                           userData?.totalDistance.toString() + " km"

                    }
                }
                BaseViewModel.Status.LOADING -> {
                    Log.d("getUserProfile", it?.toString())
                    showProgressbar()
                }
                BaseViewModel.Status.ERROR -> {
                    Log.d("getUserProfile", it?.toString())
                    hideProgressbar()
                }
                else -> {}
            }
        }

        // Unlike the other observers, this one is tied to the view lifecycle. The let skips the
        // null value this observer writes back after each result.
        mViewModel.generateAccessToken.observe(viewLifecycleOwner) {
            it?.let {
                when (it.status) {
                    BaseViewModel.Status.SUCCESS -> {
                        hideProgressbar()

                        it?.responseData?.access_token?.let { prefUtils.saveAccessToken(it) }
                        it?.responseData?.refresh_token?.let { prefUtils.saveRefreshToken(it) }
                        val calendar = Calendar.getInstance()
                        // The expiry is now plus expires_in seconds. For example, 3600 stores a
                        // time one hour ahead in epoch milliseconds, which isAccessTokenValid
                        // later compares with the clock.
                        calendar.add(Calendar.SECOND, it?.responseData?.expires_in!!)
                        prefUtils.saveTokenExpiryTime(calendar.time.time)
                        // The profile is requested right after the new token is stored, with no
                        // second validity check.
                        mViewModel.callGetUserProfile()
                    }
                    BaseViewModel.Status.LOADING -> {
                        showProgressbar()
                    }
                    BaseViewModel.Status.ERROR -> {
                        hideProgressbar()
                        Log.d("RefreshToken", it?.toString())

                    }
                    else -> {}
                }
                // Clearing the value after handling keeps a later observer on this LiveData from
                // replaying an old token result and saving it again.
                mViewModel.generateAccessToken.postValue(null)

            }

        }
        // Confirms or undoes the switch change made in onClick. A result code other than "S" sets
        // the switch to the opposite of deliveryStatus and shows no toast.
        mViewModel.updateDeliveryStatusLiveData.observe(this){
            when(it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("updateDeliveryStatus", it?.responseData.toString())
                    if (it?.responseData?.deliveryAgentStatusResponse?.resultCode.equals("S", true)) {
                        Toast.makeText(requireContext(), "Your status is Changed!", Toast.LENGTH_SHORT).show()
                        // The label and switch follow the requested value, not a value from the
                        // response.
                        if(deliveryStatus == true){
                            getBindingObject()?.tvAvailableStatus?.text = "Available"
                            getBindingObject()?.switchIsavailable?.isChecked = true
                        }
                        else{
                            getBindingObject()?.tvAvailableStatus?.text = "Unavailable"
                            getBindingObject()?.switchIsavailable?.isChecked = false
                        }
                    } else getBindingObject()?.switchIsavailable?.isChecked = !deliveryStatus
                }
                BaseViewModel.Status.LOADING ->{
                    showProgressbar()
                    Log.d("updateDeliveryStatus", it?.toString())
                }
                BaseViewModel.Status.ERROR ->{
                    hideProgressbar()
                    Log.d("updateDeliveryStatus", it?.toString())
                    // The server kept the old status, so the switch goes back to it.
                    getBindingObject()?.switchIsavailable?.isChecked = !deliveryStatus
                }
                else->{}
            }
        }
        // Overwrites the same three total views that the profile filled. The labels above them are
        // set by the tab that triggered this request.
        mViewModel.getOrderCountLiveData.observe(this){
            when(it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("getOrderCount", it?.responseData.toString())
                    if (it?.responseData?.getOrderCountResponse?.resultCode.equals("S", true)) {

                        getBindingObject()?.tvTotalDelivery?.text = it?.responseData?.getOrderCountResponse?.forwardDeliveryCount.toString()
                        getBindingObject()?.tvTotalReturnDelivery?.text = it?.responseData?.getOrderCountResponse?.returnDeliveryCount.toString()
                        getBindingObject()?.tvTotalDistance?.text = it?.responseData?.getOrderCountResponse?.totalDistanceCovered.toString() + " km"

                    }
                }
                BaseViewModel.Status.LOADING ->{
                    showProgressbar()
                    Log.d("getOrderCount", it?.toString())
                }
                BaseViewModel.Status.ERROR ->{
                    hideProgressbar()
                    Log.d("getOrderCount", it?.toString())
                }
                else -> {}
            }
        }

        // Only logs and toggles the dialog. Navigation to login happens in logOutUser straight
        // after the request is sent, without waiting for this result.
        mViewModel.logoutUserLiveData.observe(this){
            when(it.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("logoutUser", it?.responseData.toString())
                }
                BaseViewModel.Status.LOADING ->{
                    showProgressbar()
                    Log.d("logoutUser", it?.toString())
                }
                BaseViewModel.Status.ERROR ->{
                    hideProgressbar()
                    Log.d("logoutUser", it?.toString())
                }
                else -> {}
            }
        }

        // The base observers are registered after this screen's own observers.
        super.initializeObservers()
    }

    /**
     * Sets up the views and the progress dialog before wiring listeners, so a click can already
     * show the dialog.
     */
    override fun init() {
        initializeValues()
        onClickListner()
    }

    /**
     * The profile is fetched on every resume, not only when the view is first created.
     */
    override fun onResume() {
        super.onResume()
        getUserProfile()
    }

    /**
     * The dialog is shown on both paths. On the token path, the token observer requests the
     * profile once the new token is saved.
     */
    private fun getUserProfile(){
        if (isAccessTokenValid()){
            showProgressbar()
            mViewModel.callGetUserProfile()
        }
        else
        {
            showProgressbar()
            generateNewAccessToken()
        }
    }
    /**
     * With no stored refresh token, no request is made. The token observer then gets nothing to
     * act on for this call.
     */
    private fun generateNewAccessToken(){
        val refreshToken = prefUtils.refreshToken
        if (refreshToken != null) {
            mViewModel.callGenerateNewAccessToken(
                "refresh_token",
                CLIENT_ID,
                CLIENT_SECRET,
                refreshToken
            ) }
    }

    /**
     * The token counts as valid while its stored expiry is more than 1 ms in the future. With no
     * stored expiry it reads 0 and the token counts as expired; if the read throws, as valid.
     */
    private fun isAccessTokenValid(): Boolean {
        try {
            val expireDate = prefUtils.getTokenExpiryTime()
            val currentDate = Date().time
            // For example, an expiry 10000 ms ahead gives a diff of 10000, which is greater than
            // 1, so the token is valid. An expiry exactly 1 ms ahead counts as expired.
            val diff = expireDate - currentDate
            return diff > 1

        } catch (e: Exception) {
            return true
        }
    }

    private fun initializeValues() {
        getBindingObject()?.toolbar?.tvToolbarTitle?.text = "My Account"
        getBindingObject()?.toolbar?.icLogout?.visibility = View.VISIBLE
        // Built with an empty message. It must exist before showProgressbar can display anything.
        dialog = TelehealthUtils.setProgressDialog(
            requireContext(),
            ""
        )
        }
    private fun onClickListner(){
        getBindingObject()?.switchIsavailable?.setOnClickListener(this)
        getBindingObject()?.tvToday?.setOnClickListener(this)
        getBindingObject()?.tvYesterday?.setOnClickListener(this)
        getBindingObject()?.tvSelectDate?.setOnClickListener(this)
        getBindingObject()?.toolbar?.icLogout?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when(view?.id){
            R.id.switch_isavailable->{
                // A switch's click listener runs after the switch has toggled, so isChecked is
                // already the new state being requested. deliveryStatus records it for the update
                // observer.
                if (getBindingObject()?.switchIsavailable?.isChecked == true){
                    showProgressbar()
                    mViewModel.callUpdateDeliveryStatus(true)
                    deliveryStatus = true
                }
                else{
                    showProgressbar()
                    mViewModel.callUpdateDeliveryStatus(false)
                    deliveryStatus = false
                }
            }
            R.id.tv_today->{
                  // Turns the custom-range tab back to its default text if it still shows a range
                  // from an earlier pick.
                  if(!getBindingObject()?.tvSelectDate?.text?.equals("Select Date")!!)
                      getBindingObject()?.tvSelectDate?.text = "Select Date"

                    // The active tab gets bg_account_distance with white text. The other two get
                    // bg_grey_border with black text, and the same pattern repeats for each tab.
                    getBindingObject()?.tvToday?.setBackgroundResource(R.drawable.bg_account_distance)
                    getBindingObject()?.tvYesterday?.setBackgroundResource(R.drawable.bg_grey_border)
                    getBindingObject()?.tvSelectDate?.setBackgroundResource(R.drawable.bg_grey_border)
                    getBindingObject()?.tvToday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                    getBindingObject()?.tvYesterday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                    getBindingObject()?.tvSelectDate?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                    // Today is sent as both the from and to date, formatted yyyy-MM-dd.
                    var cal = Calendar.getInstance().time.time
                    var date = DateFormat.format("yyyy-MM-dd", cal).toString()
                    getOrderCount(date,date)
                    getBindingObject()?.totalDistance?.text = "Today's Distance Covered"
                    getBindingObject()?.totalDelivery?.text = "Today's Delivery"
                    getBindingObject()?.totalReturnDelivery?.text = "Today's Return Order Delivery"

            }
            R.id.tv_yesterday->{
                if(!getBindingObject()?.tvSelectDate?.text?.equals("Select Date")!!)
                    getBindingObject()?.tvSelectDate?.text = "Select Date"

                getBindingObject()?.tvToday?.setBackgroundResource(R.drawable.bg_grey_border)
                getBindingObject()?.tvYesterday?.setBackgroundResource(R.drawable.bg_account_distance)
                getBindingObject()?.tvSelectDate?.setBackgroundResource(R.drawable.bg_grey_border)
                getBindingObject()?.tvToday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                getBindingObject()?.tvYesterday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                getBindingObject()?.tvSelectDate?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                val today = Calendar.getInstance()
                // Calendar carries the change across months and years, so the first of a month
                // becomes the last day of the previous month.
                today.add(Calendar.DAY_OF_MONTH, -1)
                val date = DateFormat.format("yyyy-MM-dd", today.time).toString()
                getOrderCount(date,date)
                getBindingObject()?.totalDistance?.text = "Yesterday's Distance Covered"
                getBindingObject()?.totalDelivery?.text = "Yesterday's Delivery"
                getBindingObject()?.totalReturnDelivery?.text = "Yesterday's Return Order Delivery"
            }

            // Only the highlight changes here. Counts are requested when the popup's Done button
            // accepts the range.
            R.id.tv_select_date->{
                getBindingObject()?.tvToday?.setBackgroundResource(R.drawable.bg_grey_border)
                getBindingObject()?.tvYesterday?.setBackgroundResource(R.drawable.bg_grey_border)
                getBindingObject()?.tvSelectDate?.setBackgroundResource(R.drawable.bg_account_distance)
                getBindingObject()?.tvToday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                getBindingObject()?.tvYesterday?.setTextColor(ContextCompat.getColor(requireContext(),R.color.black))
                getBindingObject()?.tvSelectDate?.setTextColor(ContextCompat.getColor(requireContext(),R.color.white))
                showpopupWindow()
            }
            R.id.ic_logout->{
                logOutUser()
            }
        }
    }

    /**
     * Takes the range in yyyy-MM-dd form. The order-count observer shows the result.
     */
    private fun getOrderCount(fdate: String , tDate: String){
        mViewModel.callGetOrderCount(fdate,tDate)
    }

    /**
     * Sends the logout request, opens LoginActivity, closes every activity in this task with
     * finishAffinity, and then clears stored user data. None of these steps waits for the logout
     * response.
     */
    private fun logOutUser(){
        showProgressbar()
        mViewModel.logoutUser()
        val intent = Intent(context, LoginActivity::class.java)
        context?.startActivity(intent)
        activity?.finishAffinity()
        mPreferenceUtils.removeUserData()
    }



    /**
     * Builds a fresh focusable popup on each call, full width and as tall as its content. It drops
     * down below the custom-range tab, and anchor is used only when the binding is missing.
     */
    private fun showpopupWindow() {
        var anchor: AppCompatTextView? = null
        val inflater = LayoutInflater.from(activity)
        val popupView: View = inflater.inflate(R.layout.layout_profile_date_select, null)

        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        val popupWindow = PopupWindow(popupView, width, height, true)
        edtFromDate = popupView.findViewById(R.id.edt_from_date)
        edtToDate = popupView.findViewById(R.id.edt_to_date)
        tvDone = popupView.findViewById(R.id.tv_done)
        // An invalid range shows a toast and leaves the popup open. A valid range sets the labels,
        // requests counts with the yyyy-MM-dd strings, and then closes the popup.
        tvDone?.setOnClickListener {
            if (isDataValid()) {
                getDistanceFromDate()
                getOrderCount(selectedFromDate!!, selectedToDate!!)
                popupWindow.dismiss()
            }

        }

        edtFromDate?.setOnClickListener { showFromDatePicker() }
        edtToDate?.setOnClickListener { showToDatePicker() }

        popupWindow.showAsDropDown(getBindingObject()?.tvSelectDate?: anchor, 0, 0)
    }

    /**
     * Splits the dd-MMM-yyyy strings at "-" into day, month and year, and keeps only the day from
     * the from date. For example, from day 05 and to date 09 in Mar makes the tab read 05-09 Mar
     * followed by the year, and the delivery label read "05-09 Mar Delivery".
     */
    private fun getDistanceFromDate(){

        var fromdate = fromDateString?.split("-")
        var todate = toDateString?.split("-")
        var date = toDateString?.replace("-"," ")
        getBindingObject()?.tvSelectDate?.text = fromdate?.get(0)+ '-' + date
        getBindingObject()?.totalDistance?.text =  fromdate?.get(0)+ '-'+todate?.get(0) + " " + todate?.get(1) + " " + "Distance Covered"
        getBindingObject()?.totalDelivery?.text = fromdate?.get(0)+ '-'+todate?.get(0) + " " + todate?.get(1) + " "+"Delivery"
        getBindingObject()?.totalReturnDelivery?.text = fromdate?.get(0)+ '-'+todate?.get(0) + " " + todate?.get(1) + " "+"Return Order Delivery"

    }
    /**
     * Compares the yyyy-MM-dd text shown in the two fields. Both must be filled and different, and
     * the first failing check shows its toast.
     */
    private fun isDataValid(): Boolean {
        if ((edtFromDate?.text).toString() == "") {
            Toast.makeText(context, "Please select From Date", Toast.LENGTH_SHORT).show()
            return false
        }
        if ((edtToDate?.text).toString() == "") {
            Toast.makeText(context, "Please select To Date", Toast.LENGTH_SHORT).show()
            return false
        }
        if ((edtToDate?.text).toString() == (edtFromDate?.text).toString()) {
            Toast.makeText(context, "Please select different Dates", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * The dialog opens on today's date. A pick stores the yyyy-MM-dd form for the request and the
     * dd-MMM-yyyy form for labels, and shows the yyyy-MM-dd form in the field.
     */
    private fun showFromDatePicker(){
        try {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day =c[Calendar.DAY_OF_MONTH]
            val todaysdate =Calendar.getInstance()

            val datePickerDialog = context?.let { it1 ->
                DatePickerDialog(
                    it1,
                    { datePicker, year, month, day->

                        todaysdate.set(Calendar.YEAR, year)
                        todaysdate.set(Calendar.MONTH, month)
                        todaysdate.set(Calendar.DAY_OF_MONTH, day)
                        // Both formats come from the same calendar, so the two strings always
                        // describe the same day. The month text follows the device's default
                        // locale.
                        var sdf = SimpleDateFormat("yyyy-MM-dd")
                        selectedFromDate = sdf.format(todaysdate.time)
                        var sdf2 = SimpleDateFormat("dd-MMM-yyyy")
                        fromDateString = sdf2.format(todaysdate.time)
                        edtFromDate?.setText(selectedFromDate)

                    },
                    year,
                    month,
                    day
                )
            }

            // todaysdate is still the moment the dialog was built, so dates after today cannot be
            // picked.
            datePickerDialog?.datePicker?.maxDate = todaysdate.timeInMillis
            datePickerDialog?.show()

        }catch (e : Exception){
            // A failure while building or showing the dialog is only printed, and no picker
            // appears.
            e.printStackTrace()
        }
    }

    /**
     * Mirrors showFromDatePicker, but writes selectedToDate and toDateString and fills the to-date
     * field.
     */
    private fun showToDatePicker(){
        try {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day =c[Calendar.DAY_OF_MONTH]
            val todaysdate =Calendar.getInstance()

            val datePickerDialog = context?.let { it1 ->
                DatePickerDialog(
                    it1,
                    { datePicker, year, month, day->

                        todaysdate.set(Calendar.YEAR, year)
                        todaysdate.set(Calendar.MONTH, month)
                        todaysdate.set(Calendar.DAY_OF_MONTH, day)
                        var sdf = SimpleDateFormat("yyyy-MM-dd")
                        selectedToDate = sdf.format(todaysdate.time)
                        var sdf2 = SimpleDateFormat("dd-MMM-yyyy")
                        toDateString = sdf2.format(todaysdate.time)

                        edtToDate?.setText(selectedToDate)


                    },
                    year,
                    month,
                    day
                )
            }

            datePickerDialog?.datePicker?.maxDate = todaysdate.timeInMillis
            datePickerDialog?.show()

        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * Does nothing if initializeValues has not yet created the dialog.
     */
    private fun showProgressbar() {
        dialog?.show()
    }

    /**
     * Safe to call when the dialog is not showing, which happens after the many SUCCESS and ERROR
     * results that follow no LOADING.
     */
    private fun hideProgressbar() {
        dialog?.dismiss()
    }

}
