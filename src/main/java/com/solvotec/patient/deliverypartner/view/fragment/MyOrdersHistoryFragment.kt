/*
 * Shows a list of past orders with a delivered, undelivered or returned filter. On each resume it
 * checks the saved token expiry time. If the token is still valid it requests the list at once.
 * Otherwise it asks the view model to exchange the saved refresh token, and the token observer
 * saves the new tokens and expiry before requesting the list. The list observer copies each
 * returned order into a new list for the adapter, or shows the no-data text. One progress dialog,
 * created in init, is shown before each request and dismissed when a success or error arrives.
 */
package com.solvotec.patient.deliverypartner.view.fragment

import android.util.Log
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseFragment
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.FragmentOrderHistoryBinding
import com.solvotec.patient.deliverypartner.model.Response.OrderHistory
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.adapter.OrderHistoryAdapter
import com.solvotec.patient.deliverypartner.viewmodel.OrderHistoryViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

/**
 * The screen registers itself as the click listener, so every clickable view set up in
 * onClickListners is handled by the single onClick below.
 */
class MyOrdersHistoryFragment : BaseFragment<FragmentOrderHistoryBinding, OrderHistoryViewModel>() {
    override val mViewModel: OrderHistoryViewModel by viewModel()
    private val prefUtils: PreferenceUtils = PreferenceUtils()
    private var dialog: AlertDialog? = null
    /**
     * These three flags are null until a filter box is checked. After that, onClick sets exactly
     * one of them to true. They only decide which box is re-checked when the filter card is opened
     * again.
     */
    private var checkboxDelivered : Boolean? = null
    private var checkboxUndelivered: Boolean? = null
    private var checkboxReturned: Boolean? = null

    override fun getLayoutResId(): Int {
        return R.layout.fragment_order_history
    }

    override fun initializeObservers() {
        // The list is rebuilt only when resultCode equals "S", ignoring case. With any other code
        // the dialog is still hidden, but the list and the no-data text are left as they were.
        mViewModel.orderListResponseLiveData.observe(this, { resource ->
            when(resource.status) {
                BaseViewModel.Status.SUCCESS -> {
                    hideProgressbar()
                    var orderHistoryList = ArrayList<OrderHistory>()
                    Log.d("OrderHistoryList", resource.responseData.toString())
                    if (resource.responseData?.orderHistoryResponse?.resultCode.equals("S", true)) {
                        // An empty or missing orders list shows the no-data text.
                        if (!resource.responseData?.orderHistoryResponse?.orders.isNullOrEmpty()) {
                            bindingObject?.tvNoData?.visibility = View.GONE
                            bindingObject?.recyclerviewOrderHistoryList?.visibility = View.VISIBLE
                            // Each order is copied field by field, in the order the OrderHistory
                            // constructor takes them, so a response with 3 orders gives a 3-item
                            // list.
                            for (i in 0 until resource.responseData?.orderHistoryResponse?.orders!!.size) {
                                orderHistoryList.add(OrderHistory(
                                    resource.responseData?.orderHistoryResponse?.orders!![i].dropAddress,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderDate,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].completedDate,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderId,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderNo,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].pickupAddress,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].status,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderAmount,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderTotalDistance,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].paymentMode,
                                    resource.responseData?.orderHistoryResponse?.orders!![i].orderType
                                    )
                                )
                            }
                            // If the fragment has no context at this point, let returns null and
                            // the adapter is set to null.
                            bindingObject?.recyclerviewOrderHistoryList?.adapter = context?.let {
                                OrderHistoryAdapter(orderHistoryList,
                                    it
                                )
                            }
                        } else {
                            bindingObject?.tvNoData?.visibility = View.VISIBLE
                            bindingObject?.recyclerviewOrderHistoryList?.visibility = View.GONE
                        }
                    }
                }
                BaseViewModel.Status.ERROR -> {
                    hideProgressbar()
                   Log.d("OrderList", resource.toString())
                }
                BaseViewModel.Status.LOADING -> {
                    showProgressbar()
                    Log.d("OrderList", resource.toString())
                }
            }

        } )

        // After any non-null state is handled, null is posted back. This keeps the same token
        // result from being handled again when the observer is attached anew, and the null check
        // skips that cleared value.
        mViewModel.generateAccessToken.observe(viewLifecycleOwner, { resource ->
            if (resource != null) {
                when(resource.status) {
                    BaseViewModel.Status.SUCCESS -> {
                        hideProgressbar()
                        resource.responseData?.access_token?.let { prefUtils.saveAccessToken(it) }
                        resource.responseData?.refresh_token?.let { prefUtils.saveRefreshToken(it) }
                        val cal: Calendar = Calendar.getInstance()
                        // The expiry is the current time plus expires_in seconds. For example,
                        // expires_in 3600 received at 10:00:00 stores 11:00:00 as epoch
                        // milliseconds. expires_in must be present here, because !! throws on
                        // null.
                        cal.add(Calendar.SECOND, resource.responseData?.expires_in!!)

                        prefUtils.saveTokenExpiryTime(cal.time.time)
                        // Once the new token is saved, the unfiltered list is requested, with the
                        // empty string as the filter.
                        mViewModel.callGetOrderHistoryListData("")
                    }
                    BaseViewModel.Status.ERROR -> {
                        hideProgressbar()
                        Log.d("RefreshToken", resource.toString())

                    }
                    BaseViewModel.Status.LOADING -> {
                        showProgressbar()

                    }
                }
                // postValue applies the null on the main thread later, not at once.
                mViewModel.generateAccessToken.postValue(null)
            }
        })
        // The subclass observers are registered before the base class sets up its own.
        super.initializeObservers()
    }

    override fun init() {
        initializeValues()
        onClickListners()
    }

    private fun initializeValues() {
        bindingObject?.toolbar?.tvToolbarTitle?.text = getString(R.string.order_history)
        bindingObject?.toolbar?.icFilter?.visibility = View.VISIBLE
        // The dialog is built once here. showProgressbar and hideProgressbar do nothing while it
        // is still null.
        dialog = TelehealthUtils.setProgressDialog(requireContext(), "")
    }

    private fun onClickListners() {
        bindingObject?.toolbar?.icFilter?.setOnClickListener(this)
        bindingObject?.checkboxDelivered?.setOnClickListener(this)
        bindingObject?.checkboxUndelivered?.setOnClickListener(this)
        bindingObject?.checkboxReturned?.setOnClickListener(this)
        bindingObject?.tvReset?.setOnClickListener(this)
    }

    /**
     * Every resume requests the unfiltered list, whatever filter was last chosen.
     */
    override fun onResume() {
        super.onResume()
        getOrderHistory()
    }

    private fun getOrderHistory() {
        if (isAccessTokenValid()) {
            showProgressbar()
            mViewModel.callGetOrderHistoryListData("")

        } else {
            showProgressbar()
            // If no refresh token is saved, generateNewAccessToken makes no request.
            generateNewAccessToken()

        }
    }

    private fun generateNewAccessToken() {
        val refreshToken = prefUtils.refreshToken
        refreshToken?.let {
            mViewModel.callGenerateNewAccessToken(
                "refresh_token",
                CLIENT_ID,
                CLIENT_SECRET,
                refreshToken
            )
        }
    }

    /**
     * The token counts as valid only while the stored expiry is more than 1 ms after now. An
     * expiry 5000 ms ahead gives true, and one already past gives false. Any exception while
     * reading or comparing is treated as valid.
     */
    private fun isAccessTokenValid(): Boolean {
        try {
            val tokenExpiryTime = prefUtils.tokenExpiryTime
            val currentDateTime: Date = Date()
            val time: Long = (tokenExpiryTime - currentDateTime.time)
            if (time > 1)
                return true
            else
                return false
        } catch (e: Exception) {
            return true
        }
    }

    /**
     * Only the filter icon, the three filter boxes and the reset text are handled; any other id
     * does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.ic_filter -> {
               // The filter icon toggles the card. When the card opens, the remembered flag
               // re-checks its box and unchecks the other two. If no flag is true, the boxes keep
               // their current state.
               if (bindingObject?.filterCardView?.visibility == View.VISIBLE){
                   bindingObject?.filterCardView?.visibility = View.GONE
               } else {
                   if (checkboxDelivered == true){
                       bindingObject?.checkboxDelivered?.isChecked = true
                       bindingObject?.checkboxUndelivered?.isChecked = false
                       bindingObject?.checkboxReturned?.isChecked = false
                   } else if(checkboxUndelivered == true) {
                       bindingObject?.checkboxDelivered?.isChecked = false
                       bindingObject?.checkboxUndelivered?.isChecked = true
                       bindingObject?.checkboxReturned?.isChecked = false

                   } else if(checkboxReturned == true) {
                       bindingObject?.checkboxDelivered?.isChecked = false
                       bindingObject?.checkboxUndelivered?.isChecked = false
                       bindingObject?.checkboxReturned?.isChecked = true
                   }
                   bindingObject?.filterCardView?.visibility = View.VISIBLE
               }
            }

            R.id.checkbox_delivered -> {
                bindingObject?.filterCardView?.visibility = View.GONE
                // The flags change only when this box is now checked. A click that unchecks it
                // still closes the card, requests the delivered list and shows the chip.
                if (bindingObject?.checkboxDelivered?.isChecked == true){
                    checkboxDelivered = true
                    checkboxUndelivered = false
                    checkboxReturned = false
                }
                showProgressbar()
                // The filter word is passed as is to the view model. The empty string stands for
                // no filter in this file.
                mViewModel.callGetOrderHistoryListData("delivered")
                // ccFilter and view show the active filter chip, and tvFilter shows its name.
                bindingObject?.ccFilter?.visibility = View.VISIBLE
                bindingObject?.view?.visibility = View.VISIBLE
                bindingObject?.tvFilter?.text = getString(R.string.delivered)
            }

            R.id.checkbox_undelivered -> {
                bindingObject?.filterCardView?.visibility = View.GONE

                if (bindingObject?.checkboxUndelivered?.isChecked == true){
                    checkboxUndelivered = true
                    checkboxDelivered = false
                    checkboxReturned = false
                }
                showProgressbar()
                // This works like the delivered case, using the undelivered word and label.
                mViewModel.callGetOrderHistoryListData("undelivered")
                bindingObject?.ccFilter?.visibility = View.VISIBLE
                bindingObject?.view?.visibility = View.VISIBLE
                bindingObject?.tvFilter?.text = getString(R.string.undelivered)
            }

            R.id.checkbox_returned ->  {
                bindingObject?.filterCardView?.visibility = View.GONE

                if (bindingObject?.checkboxReturned?.isChecked == true){
                    checkboxReturned = true
                    checkboxDelivered = false
                    checkboxUndelivered = false
                }
                showProgressbar()
                // This works like the delivered case, using the returned word and label.
                mViewModel.callGetOrderHistoryListData("returned")
                bindingObject?.ccFilter?.visibility = View.VISIBLE
                bindingObject?.view?.visibility = View.VISIBLE
                bindingObject?.tvFilter?.text = getString(R.string.returned)
            }

            // Reset hides the chip and requests all orders. The flags and checkbox states are
            // kept, so reopening the card still shows the last choice.
            R.id.tv_reset -> {
                bindingObject?.ccFilter?.visibility = View.GONE
                bindingObject?.view?.visibility = View.GONE
                showProgressbar()
                mViewModel.callGetOrderHistoryListData("")
            }
        }
    }

    private fun showProgressbar() {
        // Each request shows the dialog, and the observers dismiss it on success or error.
        dialog?.show()
    }

    private fun hideProgressbar() {
        dialog?.dismiss()
    }
}
