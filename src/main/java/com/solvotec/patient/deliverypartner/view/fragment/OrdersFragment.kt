/*
 * Shows the delivery partner's order list, loading it on every resume and first refreshing the
 * access token when its stored expiry has passed. onResume calls getAllOrders, which either asks
 * the view model for orders directly or blanks the stored access token and requests a new one with
 * the saved refresh token. The token observer saves the new tokens and expiry and then requests
 * orders. The order observer copies each order and its statuses into a fresh list for
 * OrderListAdapter, or shows the empty-state text. Both observers post null back after handling a
 * result, and one progress dialog from initializeValues is shown and hidden around each request.
 */
package com.solvotec.patient.deliverypartner.view.fragment

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseFragment
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.FragmentOrdersBinding
import com.solvotec.patient.deliverypartner.model.Response.Order
import com.solvotec.patient.deliverypartner.model.Response.OrderStatuse
import com.solvotec.patient.deliverypartner.util.CLIENT_ID
import com.solvotec.patient.deliverypartner.util.CLIENT_SECRET
import com.solvotec.patient.deliverypartner.util.TelehealthUtils
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.adapter.OrderListAdapter
import com.solvotec.patient.deliverypartner.viewmodel.OrdersViewModel
import java.util.Calendar
import java.util.Date
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrdersFragment : BaseFragment<FragmentOrdersBinding, OrdersViewModel>(){
    /**
     * Replaced by a new adapter on each successful non-empty response; it becomes null if the
     * fragment has no context at that moment.
     */
    private var orderListAdapter : OrderListAdapter?=null
    override val mViewModel : OrdersViewModel by viewModel()
    /**
     * Shared by every request; it is null until initializeValues runs, and while it is null
     * showProgressbar and hideProgressbar do nothing.
     */
    private var dialog: AlertDialog? = null
    private val prefUtils = PreferenceUtils()

    override fun getLayoutResId() = R.layout.fragment_orders

    override fun initializeObservers() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving results once the
        // fragment's view is destroyed.
        mViewModel.orderListResponseLiveData.observe(viewLifecycleOwner, { resource ->
            resource?.let { it ->
                when (it.status) {
                    BaseViewModel.Status.SUCCESS -> {
                        val orderList = ArrayList<Order>()
                        hideProgressbar()
                        // Only result code "S", compared ignoring case, changes the list. Any
                        // other code hides the progress dialog and leaves the list and the
                        // empty-state views as they were.
                        if (it.responseData?.myOrdersResponse?.resultCode.equals("S", true)) {
                            Log.d("OrderList", it.responseData?.myOrdersResponse.toString())
                            if (!it.responseData?.myOrdersResponse?.orders.isNullOrEmpty()) {
                                bindingObject?.recyclerviewOrderList?.visibility = View.VISIBLE
                                bindingObject?.tvNoData?.visibility = View.GONE
                                // Each order is rebuilt field by field into a new Order, with its
                                // statuses copied into a new list, and the adapter receives these
                                // new objects.
                                for (i in 0 until it.responseData.myOrdersResponse.orders.size) {
                                    val orderStatusesList = ArrayList<OrderStatuse>()
                                    val order = it.responseData.myOrdersResponse.orders[i]
                                    // A null or empty status list gives that order an empty list
                                    // rather than null.
                                    if (!order.orderStatuses.isNullOrEmpty()) {
                                        for (i1 in 0 until order.orderStatuses.size) {
                                            val statuse = order.orderStatuses[i1]
                                            orderStatusesList.add(
                                                OrderStatuse(
                                                    statuse.status,
                                                    statuse.statusDate,
                                                )
                                            )
                                        }
                                    }
                                    orderList.add(
                                        Order(
                                            order.eta,
                                            order.assignedAt,
                                            order.assignedSince,
                                            order.dropAddress,
                                            order.dropCity,
                                            order.dropZipcode,
                                            order.orderDate,
                                            order.orderId,
                                            order.orderNo,
                                            orderStatusesList,
                                            order.pickupAddress,
                                            order.isReturnOrder,
                                            order.otp,
                                            order.reason,
                                            order.paymentMode,
                                            order.contact,
                                            order.isOnTime,
                                            order.destinationLatitude,
                                            order.destinationLongitude,
                                            order.sourceLatitude,
                                            order.sourceLongitude,
                                            order.orderTotalDistance,
                                            order.orderAmount,
                                            order.orderType,
                                            order.ata,
                                        )
                                    )
                                }
                                // With no context, the adapter is null and the RecyclerView is
                                // left without an adapter.
                                orderListAdapter = context?.let { it1 ->
                                    OrderListAdapter(
                                        orderList, it1
                                    )
                                }
                                bindingObject?.recyclerviewOrderList?.adapter = orderListAdapter
                            } else {
                                bindingObject?.recyclerviewOrderList?.visibility = View.GONE
                                bindingObject?.tvNoData?.visibility = View.VISIBLE
                            }
                        }
                    }
                    BaseViewModel.Status.ERROR -> {
                        hideProgressbar()
                        Log.d("OrderList", it.toString())
                        Toast.makeText(context, getString(R.string.technical_issue), Toast.LENGTH_SHORT).show()
                    }
                    BaseViewModel.Status.LOADING -> {
                        Log.d("OrderList", it.toString())
                        showProgressbar()
                    }
                }
                // Posting null clears the stored result so it is not handled a second time, and
                // the resource?.let above ignores the null when it arrives.
                mViewModel.orderListResponseLiveData.postValue(null)
            }
        })

        // Carries the result of the token refresh that generateNewAccessToken requests.
        mViewModel.verifyOTPResponse.observe(viewLifecycleOwner, { resource ->
            resource?.let {
                when (it.status) {
                    BaseViewModel.Status.SUCCESS -> {
                        hideProgressbar()

                        //Set Access Token
                        if(it.responseData?.access_token != null) {
                            it.responseData.access_token.let { accessToken ->
                                prefUtils.saveAccessToken(accessToken)
                            }
                        }

                        //Set Refresh Token
                        if(it.responseData?.refresh_token != null) {
                            it.responseData.refresh_token.let { refreshToken ->
                                prefUtils.saveRefreshToken(refreshToken)
                            }
                        }

                        //Token Expiry Time
                        val currentTime = Calendar.getInstance()
                        // expires_in is read as seconds and added to the current time. For
                        // example, 3600 at 10:00:00 gives 11:00:00, which is stored as epoch
                        // milliseconds for isAccessTokenValid to compare against.
                        currentTime.add(Calendar.SECOND, it.responseData?.expires_in!!)
                        val futureTime = currentTime.time
                        prefUtils.saveTokenExpiryTime(futureTime.time)
                        // Orders are requested only after the new tokens and expiry have been
                        // saved.
                        mViewModel.callGetOrderListData()
                    }
                    BaseViewModel.Status.ERROR -> {
                        hideProgressbar()
                        // A failed refresh only hides the dialog and logs; no orders are requested
                        // and there is no retry until the next resume.
                        Log.d("RefreshToken", it.toString())
                    }
                    BaseViewModel.Status.LOADING -> {
                        showProgressbar()
                    }
                }
                mViewModel.verifyOTPResponse.postValue(null)
            }
        })
        // The parent's observers are registered after this fragment's two.
        super.initializeObservers()
    }

    override fun init() {
        initializeValues()
    }

    private fun getAllOrders(){
        // Both branches show the dialog first, and the matching observer hides it when a SUCCESS
        // or ERROR result arrives.
        if(isAccessTokenValid()) {
            showProgressbar()
            mViewModel.callGetOrderListData()
        }else{
            showProgressbar()
            // The stored access token is blanked before the refresh is requested.
            prefUtils.saveAccessToken("")
            generateNewAccessToken()
        }
    }

    private fun generateNewAccessToken(){
        // With no saved refresh token nothing is requested, so the dialog shown by getAllOrders
        // stays open.
        prefUtils.refreshToken?.let {
            mViewModel.callGenerateNewAccessToken(
                "refresh_token", CLIENT_ID, CLIENT_SECRET,
                it
            )
        }
    }

    private fun isAccessTokenValid() : Boolean{
        return try{
            // Counts as valid only when more than 1 ms is left before the stored expiry. For
            // example, an expiry 5000 ms ahead gives diff 5000 and returns true, and one 200 ms in
            // the past gives -200 and returns false.
            val diff = prefUtils.tokenExpiryTime - Date().time
            diff > 1
        }catch (e: Exception){
            // Any exception while reading the expiry is treated as a valid token, so orders are
            // requested without a refresh.
            true
        }
    }

    private fun initializeValues(){
        bindingObject?.toolbar?.tvToolbarTitle?.text="Order List"
        // The dialog is built once here and reused for every later request.
        dialog = TelehealthUtils.setProgressDialog(requireContext(),"")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the fragment reloads the list and may refresh
        // the token.
        getAllOrders()
    }

    private fun showProgressbar() {
        if (dialog != null) {
            dialog?.show()
        }
    }

    private fun hideProgressbar() {
        if (dialog != null) {
            dialog?.dismiss()
        }
    }

    override fun onClick(v: View?) {

    }
}
