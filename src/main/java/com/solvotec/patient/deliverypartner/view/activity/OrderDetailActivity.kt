/*
 * Shows one delivery order and moves it through its pickup, delivery or return steps by sending
 * status updates. The order first arrives as an intent extra and is drawn at once; onResume then
 * refetches the order list, and the list observer redraws from the entry at the saved position.
 * The action button's label comes from how many statuses are already recorded, and onClick reads
 * that label to decide the next step: a confirmation sheet, a reason sheet or a direct update.
 * Every update goes through updateDeliveryStatus. If the stored token has expired, it first
 * requests a new token and saves the pending status and reason, so the token observer can send the
 * update again. For orderType 1, status changes can also start or stop LocationService, after
 * permission checks and a consent dialog.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.base.BaseViewModel.Status
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderDetailBinding
import com.solvotec.patient.deliverypartner.hasLocationPermission
import com.solvotec.patient.deliverypartner.hasPostNotificationPermission
import com.solvotec.patient.deliverypartner.location.LocationService
import com.solvotec.patient.deliverypartner.location.ServiceState
import com.solvotec.patient.deliverypartner.model.Response.Order
import com.solvotec.patient.deliverypartner.model.Response.OrderStatuse
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.Utility
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.adapter.OrderStatusAdapter
import com.solvotec.patient.deliverypartner.viewmodel.OrderDetailViewModel
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Observers, click handlers and dialogs all read and write the fields below, so what the screen
 * does depends on the order in which those callbacks fire.
 */
class OrderDetailActivity : BaseActivity<ActivityOrderDetailBinding, BaseViewModel>() {
    /**
     * Set only from the intent extra and never replaced by fetched data, so orderId, orderType and
     * the coordinates used by the click handlers always come from the order that was passed in.
     */
    private var orderDetails: Order? = null
    /**
     * Holds the contact of the order drawn last; the call button dials it with a +91 prefix.
     */
    private var userContact: String? = null
    private lateinit var orderStatusAdapter: OrderStatusAdapter
    /**
     * Becomes true when the last recorded status is "delivered" or when the delivered reason sheet
     * is confirmed; it picks which screen opens after COMPLETED.
     */
    private var isForDeliverOrder = false
    /**
     * Set to true only for return orders, so a forward order leaves it null, and onClick treats
     * null the same as false.
     */
    private var isForReturnOrder: Boolean? = null
    private val orderList = ArrayList<Order>()
    /**
     * Index of this order in the list returned by callGetOrderListData; stays -1 when the extra is
     * absent.
     */
    private var position: Int = -1
    /**
     * This flag and the two fields below keep an update that is waiting for a new access token, so
     * the token observer can send it once the token arrives.
     */
    private var updateDeliveryStatusTokenExpire = false
    private var deliveryStatus: String? = null
    private var deliveryReason: String? = null
    /**
     * Access token, refresh token and expiry are read and written through this instance, while
     * mPreferenceUtils handles the user id and the ongoing order id.
     */
    private val prefUtils = PreferenceUtils()
    /**
     * Progress dialog shared by showProgressbar and hideProgressbar; it is built in create before
     * anything can show it.
     */
    private var dialog: AlertDialog? = null
    /**
     * Points at the spinner in whichever reason sheet was opened last; the reason observer fills
     * this spinner when the list arrives.
     */
    private var reasonSpinner: Spinner? = null
    /**
     * Reason texts in spinner order, so a spinner position indexes straight into this list.
     */
    val reasonList: ArrayList<String> = ArrayList()
    /**
     * Last reason reported by the spinner; it is not cleared when a new sheet opens.
     */
    private var selectedReason: String? = null
    private var mPreferenceUtils = PreferenceUtils()


    /**
     * Resolved through Koin's viewModel delegate and used for every network call on this screen.
     */
    override val mViewModel: OrderDetailViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.activity_order_detail

    /**
     * Draws the passed order through getExtras before the click listeners exist; onResume later
     * replaces that view with fetched data.
     */
    override fun create() {
        bindObject.tvSubToolbar.tvToolbarTitle.text = getString(R.string.txt_order_detail)
        bindObject.tvSubToolbar.icBack.visibility = View.VISIBLE
        dialog = TelehealthUtils.setProgressDialog(this, "")
        getExtras()
        onClickListners()
    }

    override fun createObservers() {
        // A successful fetch redraws from the order at position in the server list, not from the
        // intent copy. A result code other than "S" only hides the progress dialog.
        mViewModel.orderListResponseLiveData.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    orderList.clear()
                    hideProgressbar()
                    // Kotlin's nullable String.equals returns false for a null receiver when the
                    // other value is non-null, so a missing result code counts as a failure.
                    if (result.responseData?.myOrdersResponse?.resultCode.equals("S", true)) {
                        val orderDetailsData =
                            result.responseData?.myOrdersResponse?.orders?.get(position)
                        setAvailableDetails(orderDetailsData)
                    }
                }
                Status.LOADING -> {
                    Log.d("OrderList", result.toString())
                    showProgressbar()
                }

                Status.ERROR -> {
                    hideProgressbar()
                    Log.d("OrderList", result.toString())
                    Toast.makeText(this, getString(R.string.technical_issue), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // After any successful update, the list is fetched again so the screen redraws with the
        // new status count; the toast appears only for result code "S", but the refetch happens
        // either way.
        mViewModel.updateStatusLivedata.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideProgressbar()
                    Log.d("UpdateStatus", result.responseData.toString())
                    // The dialog is shown again right after hiding because the refetch that
                    // follows needs it, and the list observer hides it.
                    showProgressbar()
                    mViewModel.callGetOrderListData()
                    if (result.responseData?.updateDeliveryOrderStatusResponse?.resultCode.equals(
                            "S",
                            true
                        )
                    ) {
                        Toast.makeText(this, "Status Updated Successfully", Toast.LENGTH_SHORT)
                            .show()
                    }
                }

                Status.LOADING -> showProgressbar()
                Status.ERROR -> {
                    hideProgressbar()
                    Toast.makeText(this, getString(R.string.technical_issue), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // Fills the spinner of the currently open reason sheet once the reasons arrive; this is
        // why the sheet assigns reasonSpinner before it requests the list.
        mViewModel.orderReasonListLiveData.observe(this) { result ->
            when (result.status) {
                Status.SUCCESS -> {
                    hideProgressbar()
                    if (result.responseData?.orderDeliveryReasonListResponse?.resultCode.equals(
                            "S",
                            true
                        )
                    ) {
                        val reasons = result.responseData?.orderDeliveryReasonListResponse?.reasons
                        // An empty list leaves reasonList as it was and attaches no adapter.
                        if (reasons!!.size > 0) {
                            reasonList.clear()
                            for (data in reasons) {
                                // Null reasons are skipped, so spinner positions line up with
                                // reasonList and not with the raw response.
                                data.reason?.let { reasonList.add(it) }
                            }
                            // A new adapter is built each time, so the spinner shows only this
                            // response's reasons.
                            val adapter = ArrayAdapter(
                                this,
                                androidx.appcompat.R.layout.support_simple_spinner_dropdown_item,
                                reasonList
                            )
                            reasonSpinner?.adapter = adapter
                        }
                    }
                }

                Status.LOADING -> {
                    Log.d("ReasonList", result.toString())
                    showProgressbar()
                }

                Status.ERROR -> {
                    hideProgressbar()
                    Log.d("ReasonList", result.toString())
                    Toast.makeText(this, getString(R.string.technical_issue), Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
        // Stores the new tokens, then either sends the saved update again or, with no update
        // pending, refetches the list.
        mViewModel.generateAccessToken.observe(this) {
            it?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        hideProgressbar()
                        it.responseData?.access_token?.let { token ->
                            prefUtils.saveAccessToken(
                                token
                            )
                        }
                        it.responseData?.refresh_token?.let { refreshToken ->
                            prefUtils.saveRefreshToken(
                                refreshToken
                            )
                        }
                        // Expiry is stored as epoch milliseconds, now plus expires_in seconds:
                        // expires_in 3600 at time T gives T + 3,600,000, which isAccessTokenValid
                        // later compares with the clock.
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.SECOND, it.responseData?.expires_in!!)
                        prefUtils.saveTokenExpiryTime(calendar.time.time)
                        // Sends the status and reason saved by updateDeliveryStatus when the token
                        // had expired.
                        if (updateDeliveryStatusTokenExpire) {
                            orderDetails?.orderId?.toLong()?.let { orderId ->
                                mViewModel.callUpdateStatus(
                                    orderId,
                                    deliveryStatus!!,
                                    deliveryReason!!
                                )
                            }
                        } else {
                            mViewModel.callGetOrderListData()
                        }
                    }

                    Status.LOADING -> {
                        showProgressbar()
                    }

                    Status.ERROR -> {
                        hideProgressbar()
                        Log.d("RefreshToken", it.toString())
                    }
                }
                // Resets the LiveData to null after handling, and the it?.let above skips null, so
                // the same token response is not handled twice when the observer becomes active
                // again.
                mViewModel.generateAccessToken.postValue(null)
            }
        }
        super.createObservers()
    }

    /**
     * The activity is the single listener for all these views; onClick tells them apart by view
     * id.
     */
    private fun onClickListners() {
        bindObject.tvSubToolbar.icBack.setOnClickListener(this)
        bindObject.tvAction.setOnClickListener(this)
        bindObject.tvDelivered.setOnClickListener(this)
        bindObject.tvUndelivered.setOnClickListener(this)
        bindObject.tvViewOnGoogleMap.setOnClickListener(this)
        bindObject.callCustomer.setOnClickListener(this)
    }

    /**
     * The order is drawn before position is read, because drawing does not need position; position
     * is used only by the list observer.
     */
    private fun getExtras() {
        if (intent != null && intent.hasExtra("orderDetails")) {
            orderDetails = intent.getSerializableExtra("orderDetails") as Order?
            setAvailableDetails(orderDetails)
        }
        if (intent != null && intent.hasExtra("position")) {
            position = intent.getIntExtra("position", -1)
        }
    }

    /**
     * Runs each time the screen returns to the front, including after the dialer, the settings
     * page or a permission prompt, so the view always redraws from fresh server data.
     */
    override fun onResume() {
        super.onResume()
        showProgressbar()
        mViewModel.callGetOrderListData()
    }

    /**
     * Fills every view from one order and builds the timeline list. The list holds the statuses
     * already recorded plus placeholder entries with flag 0 for the steps still ahead, and the
     * recorded count also sets the action label and which end panel shows.
     */
    private fun setAvailableDetails(orderDetailsData: Order?) {
        Log.e("set orderDetailsData ", orderDetailsData.toString())
        bindObject.tvOrderDetail.text = "Order ID: ${orderDetailsData?.orderNo}"
        bindObject.tvLocation.text = StringBuilder()
            .append(orderDetailsData?.dropZipcode)
            .append(", ")
            .append(orderDetailsData?.dropCity).toString()
        // A null isReturnOrder falls into else and is shown with a payment mode, like a forward
        // order.
        when (orderDetailsData?.isReturnOrder) {
            true -> {
                bindObject.tvPaymentMode.visibility = View.GONE
            }

            else -> {
                bindObject.tvPaymentMode.visibility = View.VISIBLE
                bindObject.tvPaymentMode.text =
                    "Payment Mode : ${orderDetailsData?.paymentMode?.uppercase(Locale.ROOT)}"
                // The payment mode is compared without regard to case, so "COD" and "cod" both
                // show the amount.
                if (orderDetailsData?.paymentMode.equals("cod", true)) {
                    bindObject.tvOrderAmount.visibility = View.VISIBLE
                    bindObject.tvAmount.visibility = View.VISIBLE
                    bindObject.tvAmount.text = "${getString(R.string.str_rupee_symbol)} ${orderDetailsData?.orderAmount}"
                } else {
                    bindObject.tvOrderAmount.visibility = View.GONE
                    bindObject.tvAmount.visibility = View.GONE
                }
            }
        }
        // Only an explicit false shows LATE; null shows the on-time text.
        if (orderDetailsData?.isOnTime == false) {
            bindObject.tvStatusDeliver.text = "LATE"
        } else {
            bindObject.tvStatusDeliver.text = getString(R.string.on_time)
        }

        userContact = orderDetailsData?.contact

        // A failure anywhere in this block, such as a null orderDate or assignedAt, skips the rest
        // of it, including the progress bar and ETA visibility; the fields after the catch are
        // still filled.
        try {
            val pattern = "dd MMM yyyy, hh:mm aa"

            // orderDate is read as epoch milliseconds in string form.
            val netDate = orderDetailsData?.orderDate?.let { Date(it.toLong()) }
            val date = DateFormat.format(pattern, netDate).toString()
            bindObject.tvDateAndTime.text = date


            val currentTime = Date().time
            val orderAcceptedTime = (orderDetailsData?.assignedAt)?.toLong()
            // Milliseconds elapsed since the order was assigned, measured against the device
            // clock.
            val difference = (currentTime - ((orderAcceptedTime!!)))
            bindObject.tvOrderAssignedTime.text = orderDetailsData.assignedSince

            // For example, 5,400,000 ms elapsed gives 90 minutes and 75%. Past 120 minutes the bar
            // is full.
            val minutes = difference / (60 * 1000)

            // Exactly 120 minutes takes the else branch and also gives 100.
            if (minutes > 120) {
                bindObject.progressBar.progress = 100
            } else {
                val percentage = (minutes * 100) / 120
                bindObject.progressBar.progress = percentage.toInt()
            }


            // Only orderType 1 shows the ETA row and its label.
            if (orderDetailsData?.orderType == 1) {
                bindObject.txtThirtyMinDeliveryLbl.visibility = View.VISIBLE
                bindObject.llETA.visibility = View.VISIBLE
            } else {
                bindObject.txtThirtyMinDeliveryLbl.visibility = View.GONE
                bindObject.llETA.visibility = View.GONE
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
        bindObject.tvPickupLocation.text = orderDetailsData?.pickupAddress
        bindObject.deliveryAddress.text = orderDetailsData?.dropAddress
        bindObject.tvOtp.text = "OTP : ${orderDetailsData?.otp}"
        bindObject.tvDistanceValue.text = "${orderDetailsData?.orderTotalDistance} km"
        // A forward order always ends up with five timeline entries once the placeholders are
        // added, and a return order with three, so the separator is greyed for every return order
        // and for any count that is not 5.
        val orderStatusesData = orderDetailsData?.orderStatuses
        val totalOrderData = orderStatusesData?.size
        if (totalOrderData == null || totalOrderData != 5) {
            bindObject.view2.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_cccccc
                )
            )
        }
        // The timeline starts as a copy of the recorded statuses; the when below appends
        // placeholders for the steps still to come.
        val statusAndIsDoneArrayList: ArrayList<OrderStatuse> = ArrayList()
        orderDetailsData?.orderStatuses?.let { statusAndIsDoneArrayList.addAll(it) }
        when (orderDetailsData?.isReturnOrder!!) {
            true -> {
                // Set only here, so onClick sends this order through the return path.
                isForReturnOrder = true
                // As with tvStatusDeliver above, only an explicit false shows LATE.
                when (orderDetailsData.isOnTime) {
                    false -> {
                        bindObject.tvReturnStatusResult.text = "LATE"
                    }

                    else -> {
                        bindObject.tvReturnStatusResult.text = getString(R.string.on_time)
                    }
                }
                // With 1 recorded status, Picked Up and Returned are appended and the next action
                // is PICKED UP; with 2, only Returned is appended. Any other count, including
                // null, is treated as finished and shows the returned panel.
                when (totalOrderData) {
                    1 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("Picked Up", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("Returned", 0))
                        bindObject.tvAction.text = "PICKED UP"
                    }

                    2 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("Returned", 0))
                        bindObject.tvAction.text = "RETURNED"
                    }

                    else -> {
                        bindObject.tvAction.text = "COMPLETED"
                        bindObject.layoutOrderAssigned.visibility = View.GONE
                        bindObject.deliveryReturn.visibility = View.VISIBLE
                    }
                }
            }

            else -> {

                // A forward count n from 1 to 4 appends 5 − n placeholders, and the label names
                // the next step; with 2 recorded, the label is OUT FOR DELIVERY and three
                // placeholders follow.
                when (totalOrderData) {
                    1 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("Picked Up", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("Out For Delivery", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("On Location", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("Delivered/Undelivered", 0))
                        bindObject.tvAction.text = "PICKED UP"
                    }

                    2 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("Out For Delivery", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("On Location", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("Delivered/Undelivered", 0))
                        bindObject.tvAction.text = "OUT FOR DELIVERY"
                    }

                    3 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("On Location", 0))
                        statusAndIsDoneArrayList.add(OrderStatuse("Delivered/Undelivered", 0))
                        bindObject.tvAction.text = "ON LOCATION"
                    }

                    4 -> {
                        statusAndIsDoneArrayList.add(OrderStatuse("Delivered/Undelivered", 0))
                        // At count 4, only delivered or undelivered remains, so the single action
                        // button is replaced by two buttons. INVISIBLE keeps the button's layout
                        // space.
                        bindObject.tvAction.visibility = View.INVISIBLE
                        bindObject.tvDelivered.visibility = View.VISIBLE
                        bindObject.tvUndelivered.visibility = View.VISIBLE
                    }

                    else -> {
                        bindObject.tvAction.visibility = View.VISIBLE
                        bindObject.tvDelivered.visibility = View.INVISIBLE
                        bindObject.tvUndelivered.visibility = View.INVISIBLE

                        if (orderDetailsData?.orderType == 1) {
                            bindObject.llATA.visibility = View.VISIBLE
                            // A time sent by the server wins; otherwise it is computed from the
                            // recorded statuses.
                            if (orderDetailsData.ata.isNullOrEmpty()) {
                                val calculateATA = calculateATA(orderDetailsData.orderStatuses)
                                bindObject.txtATATime.text = calculateATA
                            } else {
                                bindObject.txtATATime.text = orderDetailsData.ata
                            }
                        } else {
                            bindObject.llATA.visibility = View.GONE
                        }

                        bindObject.tvAction.text = "COMPLETED"
                        // Nothing was appended in this branch, so index count − 1 is the last
                        // recorded status. "delivered" in any case shows the delivered panel, and
                        // any other status shows the failed panel.
                        if (totalOrderData != null && statusAndIsDoneArrayList[totalOrderData - 1].status.equals(
                                "delivered",
                                true
                            )
                        ) {
                            bindObject.layoutOrderAssigned.visibility = View.GONE
                            bindObject.deliveryDeliverd.visibility = View.VISIBLE
                            isForDeliverOrder = true
                        } else {
                            bindObject.layoutOrderAssigned.visibility = View.GONE
                            bindObject.deliveryFailed.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }

        // A new adapter replaces the previous one on every redraw and receives the combined list,
        // the recorded count and the order's reason.
        orderStatusAdapter =
            OrderStatusAdapter(this, statusAndIsDoneArrayList, totalOrderData, orderDetailsData?.reason)
        bindObject.rvOrderDetailList.adapter = orderStatusAdapter
    }

    /**
     * Measures the time from the status at index 0 to the one at index 4, and returns an empty
     * string unless there are at least five statuses and index 0 is "ready to pickup" and index 4
     * is "delivered" or "undelivered". These matches are case-sensitive.
     */
    private fun calculateATA(orderStatusesData: ArrayList<OrderStatuse>?): String {
        Log.e("API orderDetails size", orderStatusesData?.size!!.toString())
        var readyToPickupTime: Long = 0
        // Time of the final status, whether delivered or undelivered
        var endTime: Long = 0

        var ATAData: String = ""

        if (orderStatusesData!!.size > 4) {
            if (orderStatusesData[0].status?.equals("ready to pickup", false)!!) {
                readyToPickupTime = orderStatusesData[0].statusDate!!
            }

            if (orderStatusesData[4].status?.equals("delivered", false)!!) {
                endTime = orderStatusesData[4].statusDate!!
            } else if (orderStatusesData[4].status?.equals("undelivered", false)!!) {
                endTime = orderStatusesData[4].statusDate!!
            }
        }

        // A zero time means the expected status was not found at its index, so no text is
        // produced.
        if (readyToPickupTime != 0L && (endTime != 0L)) {
            val total_time = (endTime - readyToPickupTime)
            val total_hours = TimeUnit.MILLISECONDS.toHours(total_time)
            // The remainder after whole hours: 5,700,000 ms is 95 minutes, which gives 1 hour and
            // 35, shown as "1 hour 35 mins".
            val total_minutes = TimeUnit.MILLISECONDS.toMinutes(total_time) % 60

            // Each unit takes an "s" only above 1. Exactly 2 hours gives "2 hours", 1 minute gives
            // "1 min", and 45 seconds gives "less than a minute".
            if (total_hours > 0 && total_minutes > 0) {
                ATAData = (total_hours).toString() + " hour" + (if (total_hours > 1) "s" else "") + " " + (total_minutes).toString() +
                        " min" + (if (total_minutes > 1) "s" else "")
            } else if (total_hours > 0) {
                ATAData = (total_hours).toString() + " hour" + (if (total_hours > 1) "s" else "")
            } else if (total_minutes > 0) {
                ATAData = (total_minutes).toString() + " min" + (if (total_minutes > 1) "s" else "")
            } else {
                ATAData = "less than a minute"
            }
        }

        return ATAData

    }

    /**
     * For the action button, the text drawn by setAvailableDetails is the state machine: each
     * label maps to the status to send next or to the screen to open.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ic_back -> {
                finish()
            }

            R.id.tv_action -> {
                try {
                    // true sends the order through the return path; both null and false take the
                    // forward path.
                    when (isForReturnOrder) {
                        true -> {
                            when (bindObject.tvAction.text) {
                                "COMPLETED" -> {
                                    // Only orderType 1 sends "completed" for a return. The
                                    // activity finishes right after issuing the request and does
                                    // not wait for its response.
                                    if (orderDetails?.orderType == 1) {
                                        updateDeliveryStatus("completed", "")
                                    }
                                    finish()
                                    startActivity(Intent(this, OrderReturnActivity::class.java))
                                }

                                else -> {
                                    // PICKED UP and RETURNED on a return order both ask for
                                    // confirmation before anything is sent.
                                    showBottomSheetForConfirmation(bindObject.tvAction.text.toString())
                                }
                            }
                        }

                        else -> {
                            when (bindObject.tvAction.text) {
                                "PICKED UP", "COMPLETED" -> {
                                    when (bindObject.tvAction.text) {
                                        "PICKED UP" -> {
                                            // A forward pickup skips confirmation. For orderType 1
                                            // it goes through the permission and consent path,
                                            // which sends the update only when location sharing is
                                            // allowed.
                                            if (orderDetails?.orderType == 1) {
                                                initializeSocketUserData("picked up", "")
                                            } else {
                                                updateDeliveryStatus("picked up", "")
                                            }

                                        }

                                        "COMPLETED" -> {
                                            // The update is issued and the screen finishes at
                                            // once; the screen that opens next depends on the
                                            // delivered flag set by setAvailableDetails or by the
                                            // reason sheet.
                                            updateDeliveryStatus("completed", "")
                                            finish()
                                            when (isForDeliverOrder) {
                                                true -> {
                                                    startActivity(
                                                        Intent(
                                                            this,
                                                            OrderDeliveredActivity::class.java
                                                        )
                                                    )
                                                }

                                                else -> {
                                                    startActivity(
                                                        Intent(
                                                            this,
                                                            OrderNotDeliveredActivity::class.java
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }

                                else -> {
                                    // OUT FOR DELIVERY and ON LOCATION are confirmed in a sheet
                                    // before being sent.
                                    showBottomSheetForConfirmation(bindObject.tvAction.text.toString())
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.tv_delivered -> {
                // The second argument chooses the delivered or not-delivered title, which reason
                // list is requested, and which status the sheet sends.
                showBottomSheetForReason(true, true)
            }

            R.id.tv_undelivered -> {
                showBottomSheetForReason(true, false)
            }

            R.id.tv_view_on_google_map -> {
                // Opens a directions view through ACTION_VIEW from the order's source coordinates
                // to its destination coordinates.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://maps.google.com/maps?saddr=${orderDetails?.sourceLatitude},${orderDetails?.sourceLongitude}&daddr=${orderDetails?.destinationLatitude}, ${orderDetails?.destinationLongitude}")
                    )
                )
            }

            R.id.call_customer -> {
                // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                // placed from here.
                val phone = "+91${userContact}"
                val phoneIntent = "tel:$phone"
                val dialIntent = Intent(Intent.ACTION_DIAL)
                dialIntent.data = Uri.parse(phoneIntent)
                startActivity(dialIntent)
            }
        }
    }

    // Starts location sharing once everything is granted, otherwise asks again or points to the settings
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        this.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val allPermissionsGranted = result.values.all { it }
            // Denied permissions for which the system would show no rationale are treated as
            // permanently denied and lead to the settings page.
            val permanentlyDeniedPermissions = result.filterValues { !it }.keys.filter { permission ->
                !ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
            }
            if (allPermissionsGranted) {
                // The status comes from Utility.STATUS, which initializeSocketUserData stored
                // before launching, because the permission result does not carry it. The reason is
                // always empty on this path.
                showLocationSharingAlertDialog(Utility.STATUS,"")
            } else if (permanentlyDeniedPermissions.isNotEmpty()) {
                showSettingsDialog()

            } else if (result.filterValues { !it }.keys.isNotEmpty()) {
                // Only the permissions still denied are passed on to be asked for again.
                showPermissionRationaleDialog(result.filterValues { !it }.keys)
            }
        }

    /**
     * Allow asks the same launcher again for just these permissions, so its result comes back
     * through the same callback.
     */
    private fun showPermissionRationaleDialog(permissions: Set<String>) {
        AlertDialog.Builder(this)
            .setTitle("Permission Required")
            .setMessage("This permission is necessary to access location update. Please grant permission.")
            .setPositiveButton("Allow") { dialog, _ ->
                dialog.dismiss()
                permissionLauncher.launch(permissions.toTypedArray())
            }
            .setNegativeButton("Deny") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Opens this app's details page in system settings; any change made there is seen only on
     * later checks, after onResume has already refetched.
     */
    private fun showSettingsDialog() {
        AlertDialog.Builder(this)
            .setTitle("Permissions Permanently Denied")
            .setMessage("Please go to settings and enable the necessary permissions for location updates.")
            .setPositiveButton("Open Settings") { dialog, _ ->
                dialog.dismiss()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // A "package" URI built from this app's package name points the settings
                    // screen at this app.
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            .setNegativeButton("Cancel") { dialog, _ ->
                dialog.dismiss()
                Toast.makeText(
                    this,
                    "Permissions denied. Cannot start location updates.",
                    Toast.LENGTH_SHORT
                ).show()
            }
            .show()
    }

    /**
     * Allow starts location sharing, which also sends the status update, so pressing Deny sends
     * nothing. this.dialog is the activity's progress dialog; the alert itself closes on either
     * button, as AlertDialog buttons do by default.
     */
    private fun showLocationSharingAlertDialog(status: String, reason: String) {
        AlertDialog.Builder(this)
            .setTitle("Location Share")
            .setMessage("Your location is being shared, including in the background, to track your delivery and ensure it reaches the customer on time. \n\nTracking will stop automatically once the order is delivered.")
            .setPositiveButton("Allow") { dialog, _ ->
                startLocationService(status, reason)
                this.dialog?.dismiss()
            }
            .setNegativeButton("Deny") { dialog, _ ->
                dialog.dismiss()
            }.create()
            .show()
    }

    /**
     * Stops tracking by sending ACTION_STOP to the service, clears the saved ongoing order id, and
     * then sends the final status.
     */
    private fun stopLocationService(orderStatus: String, reason: String) {
        val stopIntent = Intent(applicationContext, LocationService::class.java)
        stopIntent.action = "ACTION_STOP"
        this.startService(stopIntent)
        mPreferenceUtils.saveOnGoing30MinDeliveryOrderId("")
        updateDeliveryStatus(orderStatus, reason)
    }

    /**
     * Stores the status for the permission callback, then asks only for what is missing. The first
     * branch runs only when fine location, coarse location and notifications are all ungranted; if
     * only notifications are missing, the third branch handles it. Below API 33 that branch
     * launches nothing, so no dialog appears.
     */
    private fun initializeSocketUserData(status: String, reason: String) {
        Utility.STATUS = status
        // POST_NOTIFICATIONS exists only from API 33, so it is requested only there.
        val requiredPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.ACCESS_FINE_LOCATION
            )
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionLauncher.launch(requiredPermissions.toTypedArray())
        } else if (!applicationContext.hasLocationPermission()) {
            permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (!applicationContext.hasPostNotificationPermission()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
            }
        } else {
            // With everything granted, the consent dialog is shown directly, with the caller's
            // reason.
            showLocationSharingAlertDialog(status, reason)

        }
    }

    /**
     * Saves the order as the ongoing one and sends the status before starting the service with the
     * user and order ids. Both ids are forced non-null, so a missing id throws and the service
     * does not start, although the status has already been sent.
     */
    private fun startLocationService(status: String, reason: String) {
        Log.e("startLocationService ", "Called")
        mPreferenceUtils.saveOnGoing30MinDeliveryOrderId(orderDetails?.orderId!!)
        updateDeliveryStatus(status, reason)
        val startIntent = Intent(this, LocationService::class.java)
        startIntent.action = "ACTION_START"
        val userId = mPreferenceUtils.userId
        startIntent.putExtra("USER_ID", userId!!)
        startIntent.putExtra("ORDER_ID", orderDetails?.orderId!!)
        this.startService(startIntent)
    }

    /**
     * Builds the reason sheet, points reasonSpinner at its spinner, and requests the reasons; the
     * reason observer fills the spinner when they arrive. Confirming sends the status only if a
     * reason has been selected, and closes the sheet either way.
     */
    private fun showBottomSheetForReason(isShow: Boolean, status: Boolean) {
        try {
            val dialog = BottomSheetDialog(this)
            dialog.setContentView(R.layout.bottomsheet_delivered_with_reason)
            val tvAction = dialog.findViewById<TextView>(R.id.tv_action)
            val txtCompleteOrderLbl = dialog.findViewById<TextView>(R.id.txtCompleteOrderLbl)
            if (status) {
                txtCompleteOrderLbl?.text = getString(R.string.complete_order)
            } else {
                txtCompleteOrderLbl?.text = getString(R.string.order_not_delivered)
            }
            reasonSpinner = dialog.findViewById(R.id.reason_spinner)
            showProgressbar()
            getReasonList(status)
            reasonSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?, view: View?, position: Int, id: Long
                ) {
                    // Indexes reasonList, which the observer keeps in the same order as the
                    // spinner's adapter.
                    selectedReason = reasonList[position]
                    Log.d("selectedReason", selectedReason.toString())
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            tvAction?.setOnClickListener {
                if (status) {
                    // Marked as delivered even when no reason is selected and nothing is sent.
                    isForDeliverOrder = true
                    selectedReason?.let {
                        // For orderType 1, tracking stops before the final status is sent; other
                        // orders just send the update.
                        if (orderDetails?.orderType == 1) {
                            stopLocationService("delivered", it)
                        } else {
                            updateDeliveryStatus("delivered", it)
                        }
                    }
                    dialog.dismiss()

                } else {
                    selectedReason?.let {
                        if (orderDetails?.orderType == 1) {
                            stopLocationService("undelivered", it)
                        } else {
                            updateDeliveryStatus("undelivered", it)
                        }

                    }
                    dialog.dismiss()
                }
            }

            dialog.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getReasonList(status: Boolean) {
        mViewModel.callReasonList(status)
    }

    /**
     * Shows the change from the previous step to the next one. On Yes, the label is sent
     * lowercased: "OUT FOR DELIVERY" becomes "out for delivery". For orderType 1, any step other
     * than RETURNED starts location sharing first, unless ServiceState reports the service already
     * running.
     */
    private fun showBottomSheetForConfirmation(action: String) {
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(R.layout.bottomsheet_confirmation)
        val tvOldStatus = dialog.findViewById<TextView>(R.id.tv_old_status)
        val tvNewStatus = dialog.findViewById<TextView>(R.id.tv_new_status)
        val tvYes = dialog.findViewById<TextView>(R.id.tv_yes)
        val tvNo = dialog.findViewById<TextView>(R.id.tv_no)
        tvNewStatus?.text = action
        // A label not listed here leaves the old-status view as laid out.
        when {
            action.equals("OUT FOR DELIVERY", true) -> {
                tvOldStatus?.text = "PICKED UP"
            }

            action.equals("ON LOCATION", true) -> {
                tvOldStatus?.text = "OUT FOR DELIVERY"
            }

            action.equals("PICKED UP", true) -> {
                tvOldStatus?.text = "REVERSE PICKUP PENDING"
            }
            action.equals("RETURNED", true) -> {
                tvOldStatus?.text = "PICKED UP"
            }
        }
        Log.e("action", action)
        tvYes?.setOnClickListener {
            val locale = Locale.getDefault()
            if (orderDetails?.orderType == 1 && !action.equals("RETURNED", true)) {
                if (ServiceState.isRunning) {
                    updateDeliveryStatus(action.lowercase(locale), "")
                } else {
                    initializeSocketUserData(action.lowercase(locale), "")
                }
            } else {
                updateDeliveryStatus(action.lowercase(locale), "")
            }
            dialog.dismiss()
        }
        tvNo?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * With a valid token, the update is sent now. Otherwise a new token is requested, and the
     * status and reason are saved for the token observer to send. With no stored refresh token, no
     * request is made.
     */
    private fun updateDeliveryStatus(status: String, reason: String) {
        if (isAccessTokenValid()) {
            showProgressbar()
            orderDetails?.orderId?.toLong()?.let {
                mViewModel.callUpdateStatus(it, status, reason)
            }
        } else {
            showProgressbar()
            generateNewAccessToken()
            updateDeliveryStatusTokenExpire = true
            deliveryReason = reason
            deliveryStatus = status
        }
    }

    private fun generateNewAccessToken() {
        prefUtils.refreshToken?.let {
            mViewModel.callGenerateNewAccessToken(
                "refresh_token",
                CLIENT_ID,
                CLIENT_SECRET,
                it
            )
        }

    }

    /**
     * Counts the token as valid only while its expiry is more than 1 ms ahead: expiry at T + 5000
     * read at T gives 5000, which is valid. Any exception while reading counts as valid.
     */
    private fun isAccessTokenValid(): Boolean {
        return try {
            val currentDate = Date().time
            val tokenExpiredTime = prefUtils.tokenExpiryTime
            val difference = tokenExpiredTime - currentDate
            difference > 1
        } catch (e: Exception) {
            true
        }
    }

    /**
     * Calls are not counted, so a single hide closes the dialog however many shows came before.
     */
    private fun showProgressbar() {
        dialog?.show()
    }

    private fun hideProgressbar() {
        dialog?.dismiss()
    }
}
