/*
 * Shows the delivery partner's main screen, where a bottom navigation bar swaps one of three
 * fragments into a single container. On creation it sets the toolbar, wires the navigation
 * listener, builds the fragments and shows the orders list. It then saves the OneSignal device id
 * as the push token when none is stored. Every tab change goes through loadFragment, which
 * replaces the fragment currently shown.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.ActivityDashboardBinding
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.fragment.AccountFragment
import com.solvotec.patient.deliverypartner.view.fragment.MyOrdersHistoryFragment
import com.solvotec.patient.deliverypartner.view.fragment.OrdersFragment
import com.solvotec.patient.deliverypartner.viewmodel.DashboardViewModel
import com.onesignal.OneSignal
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardActivity : BaseActivity<ActivityDashboardBinding, BaseViewModel>() {
    /**
     * Built directly, not injected; its SharedPreferences is still resolved from Koin on first
     * access.
     */
    private var mPreferenceUtils: PreferenceUtils = PreferenceUtils()
     override val mViewModel: DashboardViewModel by viewModel()
    private var ordersFragment: OrdersFragment? = null
    private var myOrdersHistoryFragment: MyOrdersHistoryFragment? = null
    private var accountFragment: AccountFragment? = null

    override fun getLayoutResId(): Int {
        return R.layout.activity_dashboard
    }

    override fun create() {
        setSupportActionBar(findViewById(R.id.toolbar))
        bottomViewClick()
        initializesFragment()
        // Must come after initializesFragment, or ordersFragment is still null and the !! throws.
        loadFragment(ordersFragment!!)

        // Store the OneSignal device id as push token when none is saved yet
        if (mPreferenceUtils.getPushToken()
                .equals("") || mPreferenceUtils.getPushToken() == null
        ) {
            // The device state or its user id can be null before OneSignal has registered the
            // device; nothing is saved then, and the check runs again on the next create.
            val deviceState = OneSignal.getDeviceState()
            val userId = deviceState?.userId
            if (userId != null) {
                mPreferenceUtils.savePushToken(userId)
            }
        }
    }

    private fun setViewsListeners() {


    }

    override fun onDestroy() {
        super.onDestroy()
    }
    private fun bottomViewClick() {
        // Each selection, reselection included, builds a new fragment, so that tab's earlier state
        // is lost; returning false for other items leaves the selection unchanged.
        bindObject.newModuleBottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item_orders -> {
                    ordersFragment = OrdersFragment()
                    loadFragment(ordersFragment!!)
                    true
                }
               R.id.item_order_history -> {
                    myOrdersHistoryFragment = MyOrdersHistoryFragment()
                    loadFragment(myOrdersHistoryFragment!!)
                    true
                }
                R.id.item_my_account -> {
                    accountFragment = AccountFragment()
                    loadFragment(accountFragment!!)
                    true
                }
                else -> false
            }
        }
    }


    private fun initializesFragment() {
        ordersFragment = OrdersFragment()
        myOrdersHistoryFragment = MyOrdersHistoryFragment()
        accountFragment = AccountFragment()
    }

    private fun loadFragment(fragment: Fragment) {
        // No back stack entry is added, so Back does not return to the previous tab.
        supportFragmentManager.beginTransaction().replace(R.id.new_module_frame_container, fragment)
            .commit()
    }

    override fun onClick(view: View?) {
    }
    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the result API requires; the grant result is ignored.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(), )
    { isGranted: Boolean ->
    }


}
