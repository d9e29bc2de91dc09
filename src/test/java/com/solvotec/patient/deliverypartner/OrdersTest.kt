/*
 * Checks the dashboard's Orders tab under Robolectric. dashboard() builds DashboardActivity,
 * list() polls the looper until the order list's adapter has rows, and the file-level row() binds
 * a single row so text() can read its labels. Tests cover the stored login's five open orders, an
 * agent with none, and partial results pushed straight into OrdersViewModel's LiveData. They also
 * cover a token refresh before loading, a row's tap and call intents, and the bottom navigation's
 * fragment swaps. storeLogin runs before dashboard() in each test.
 */
package com.solvotec.patient.deliverypartner

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.OrderListResponse
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.OrderDetailActivity
import com.solvotec.patient.deliverypartner.view.fragment.OrdersFragment
import com.solvotec.patient.deliverypartner.viewmodel.OrdersViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The dashboard's Orders tab against the stand-in. */
class OrdersTest : AppTest() {
    private fun dashboard(): DashboardActivity =
        Robolectric.buildActivity(DashboardActivity::class.java).setup().get()

    private fun list(screen: DashboardActivity): RecyclerView {
        // The view or its adapter may still be missing while the fragment attaches, so either case
        // counts as 0 rows and the poll goes on; this helper therefore suits only lists that end
        // up with rows.
        idleUntil { (screen.findViewById<RecyclerView>(R.id.recyclerview_order_list)?.adapter?.itemCount ?: 0) > 0 }
        return screen.findViewById(R.id.recyclerview_order_list)
    }

    @Test
    fun listsTheOpenOrdersAsRows() {
        storeLogin()
        val screen = dashboard()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.new_module_frame_container) is OrdersFragment)
        val rows = list(screen)
        // The stored login has five open orders, indexed 0 to 4 as in the detail tests.
        assertEquals(5, rows.adapter!!.itemCount)
        val first = row(rows, 0)
        assertEquals("Order ID : ORD1001", first.text(R.id.tv_order_id))
        assertEquals("READY TO PICKUP", first.text(R.id.tv_status))
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.txtThirtyMinDeliveryLbl).visibility)
        val cod = row(rows, 1)
        assertEquals("Payment Mode : COD", cod.text(R.id.tv_payment_mode))
        assertEquals("₹ 450.0", cod.text(R.id.tv_amount))
        val ret = row(rows, 4)
        // Position 4 is the return order: it shows the return badge and hides payment mode,
        // matching the detail screen.
        assertEquals("REVERSE PICKUP", ret.text(R.id.tv_status))
        assertEquals(View.VISIBLE, ret.findViewById<View>(R.id.tv_return_order).visibility)
        assertEquals(View.GONE, ret.findViewById<View>(R.id.tv_payment_mode).visibility)
        // The no-data text stays GONE whenever rows are shown.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun anAgentWithoutOpenOrdersSeesTheNoDataText() {
        // This second login has no open orders. list() isn't used here because it waits for rows;
        // the test instead waits for the no-data text and checks that the list is GONE.
        storeLogin("9123456780", "9123456780")
        val screen = dashboard()
        idleUntil { screen.findViewById<View>(R.id.tv_no_data)?.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerview_order_list).visibility)
    }

    @Test
    fun aResultWithoutItsListsShowsWhatItHas() {
        storeLogin()
        val screen = dashboard()
        list(screen)
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.new_module_frame_container)!!
        // Reaches into the fragment's own OrdersViewModel and sets its LiveData on the main
        // thread, bypassing the network so the observer sees hand-built results.
        val orders = ViewModelProvider(fragment).get(OrdersViewModel::class.java).orderListResponseLiveData
        fun result(json: String) = Resource.success(Gson().fromJson(json, OrderListResponse::class.java))
        // An order with only orderNo and assignedAt must still bind a row without failing on its
        // missing fields.
        orders.value = result("""{"myOrdersResponse":{"resultCode":"S","orders":[{"orderNo":"ORD9","assignedAt":"1796893200000"}]}}""")
        assertEquals("Order ID : ORD9", row(list(screen), 0).text(R.id.tv_order_id))
        // A success with no orders array at all must fall back to the no-data text.
        orders.value = result("""{"myOrdersResponse":{"resultCode":"S"}}""")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    @Test
    fun anExpiredTokenIsRefreshedBeforeTheListLoads() {
        // A negative expiresInSeconds stores a login whose token is already past its expiry.
        storeLogin(expiresInSeconds = -60)
        val old = PreferenceUtils().getAccessToken()
        val rows = list(dashboard())
        assertEquals(5, rows.adapter!!.itemCount)
        assertNotEquals(old, PreferenceUtils().getAccessToken())
        // The refreshed token has a new value and an expiry later than now.
        assertTrue(PreferenceUtils().getTokenExpiryTime() > System.currentTimeMillis())
    }

    @Test
    fun aRowOpensTheDetailAndCallsTheCustomer() {
        storeLogin()
        val screen = dashboard()
        val second = row(list(screen), 1)
        // The click target is the layout_order_list view inside the row, not the row's root view.
        second.findViewById<View>(R.id.layout_order_list).performClick()
        val detail = shadowOf(screen).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, detail.component?.className)
        // The intent carries the row index as position and the Order itself as the Serializable
        // extra orderDetails; row 1 is order 1002.
        assertEquals(1, detail.getIntExtra("position", -1))
        assertEquals("1002", (detail.getSerializableExtra("orderDetails") as com.solvotec.patient.deliverypartner.model.Response.Order).orderId)
        second.findViewById<View>(R.id.tv_call).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+919820001002", dial.data.toString())
    }

    @Test
    fun theBottomNavigationSwapsTheTabs() {
        storeLogin()
        val screen = dashboard()
        val nav = screen.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.new_module_bottom_navigation)
        // Setting selectedItemId runs the item listener as a tap would; idle() lets the fragment
        // transaction commit before the container is checked.
        nav.selectedItemId = R.id.item_order_history
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.new_module_frame_container)
            is com.solvotec.patient.deliverypartner.view.fragment.MyOrdersHistoryFragment)
        nav.selectedItemId = R.id.item_my_account
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.new_module_frame_container)
            is com.solvotec.patient.deliverypartner.view.fragment.AccountFragment)
        nav.selectedItemId = R.id.item_orders
        idle()
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.new_module_frame_container) is OrdersFragment)
    }
}

/** A row of [list] bound by its own adapter, as the list shows it. */
fun row(list: RecyclerView, position: Int): View {
    @Suppress("UNCHECKED_CAST")
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // A fresh holder is created for the row's view type and bound here instead of taking a child
    // of the RecyclerView, which may not have laid out that row under test. The unchecked cast
    // lets the generic createViewHolder and bindViewHolder accept the adapter's holder type.
    val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
    adapter.bindViewHolder(holder, position)
    return holder.itemView
}

/**
 * The lookup isn't null-checked, so an id missing under this view makes the call fail instead of
 * returning text.
 */
fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
