/*
 * Opens DashboardActivity on its Order history or My account tab and checks lists, filters,
 * counters, the availability switch, the date-range popup and logout against the test backend.
 * Each test logs in with storeLogin first, because the tabs load with the stored token. Network
 * results arrive asynchronously, so assertions that depend on them come after an idleUntil on a
 * visible effect. Two tests write into a view model's LiveData directly to reach branches the
 * backend does not produce.
 */
package com.solvotec.patient.deliverypartner

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.solvotec.patient.deliverypartner.base.Resource
import com.solvotec.patient.deliverypartner.model.Response.OrderHistoryResponse
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.LoginActivity
import com.solvotec.patient.deliverypartner.viewmodel.AccountViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderHistoryViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dashboard's Order history and My account tabs against the stand-in. */
class HistoryAndAccountTest : AppTest() {
    /**
     * Selecting the bottom navigation item swaps the tab fragment. idle() runs the posted
     * transaction so the tab's views exist before the caller looks them up.
     */
    private fun tab(item: Int): DashboardActivity {
        val screen = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        screen.findViewById<BottomNavigationView>(R.id.new_module_bottom_navigation).selectedItemId = item
        idle()
        return screen
    }

    private fun DashboardActivity.text(id: Int) = window.decorView.text(id)
    private fun DashboardActivity.click(id: Int) = findViewById<View>(id).performClick()
    /**
     * The fragment currently in the tab container; its ViewModelProvider returns the same view
     * model instance the tab observes, which lets a test push results into it.
     */
    private fun DashboardActivity.tab() = supportFragmentManager.findFragmentById(R.id.new_module_frame_container)!!

    /**
     * Waits for both the row count and VISIBLE, since the list can hold the expected count while
     * still hidden, or be visible with stale rows from a previous load.
     */
    private fun historyRows(screen: DashboardActivity, count: Int): RecyclerView {
        val list = screen.findViewById<RecyclerView>(R.id.recyclerview_order_history_list)
        idleUntil { list.adapter?.itemCount == count && list.visibility == View.VISIBLE }
        return list
    }

    @Test
    fun historyListsTheFinishedOrdersNewestFirst() {
        storeLogin()
        val rows = historyRows(tab(R.id.item_order_history), 3)
        assertEquals("Order ID : ORD1008", row(rows, 0).text(R.id.tv_order_id))
        assertEquals("Returned", row(rows, 0).text(R.id.tv_status))
        assertEquals("4.2", row(rows, 0).text(R.id.tv_total_distance))
        assertEquals("Undelivered", row(rows, 1).text(R.id.tv_status))
        assertEquals("Delivered", row(rows, 2).text(R.id.tv_status))
        assertEquals("₹ 300.0", row(rows, 2).text(R.id.tv_amount))
        // The Returned row hides its amount view, while the Delivered row shows a formatted
        // amount.
        assertEquals(View.GONE, row(rows, 0).findViewById<View>(R.id.tv_amount).visibility)
    }

    @Test
    fun historyFiltersByStatusAndResets() {
        storeLogin()
        val screen = tab(R.id.item_order_history)
        historyRows(screen, 3)
        // The filter opens from the toolbar word, so it is tapped by touch events rather than by a
        // view id.
        tapWord(screen, "Filter")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.filter_card_view).visibility)
        // Choosing a status both closes the filter card and reloads the list, which shrinks from 3
        // rows to 1.
        screen.click(R.id.checkbox_delivered)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.filter_card_view).visibility)
        assertEquals("Delivered", screen.text(R.id.tv_filter))
        assertEquals("Order ID : ORD1006", row(historyRows(screen, 1), 0).text(R.id.tv_order_id))
        screen.click(R.id.ic_filter)
        screen.click(R.id.checkbox_undelivered)
        // The row count stays at 1 after switching to Undelivered, so waiting on the count alone
        // would return on the old row; this waits for the order id to change.
        idleUntil { row(historyRows(screen, 1), 0).text(R.id.tv_order_id) == "Order ID : ORD1007" }
        // Reset hides the filter label container and brings back the full list of 3.
        screen.click(R.id.tv_reset)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.cc_filter).visibility)
        historyRows(screen, 3)
    }

    @Test
    fun anEmptyHistoryShowsTheNoDataText() {
        // Logs in as a second agent whose history has a single order, so filtering by Returned
        // leaves it empty.
        storeLogin("9123456780", "9123456780")
        val screen = tab(R.id.item_order_history)
        historyRows(screen, 1)
        screen.click(R.id.ic_filter)
        screen.click(R.id.checkbox_returned)
        idleUntil { screen.findViewById<View>(R.id.tv_no_data).visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.recyclerview_order_history_list).visibility)
        // A result without the list at all is empty too.
        ViewModelProvider(screen.tab()).get(OrderHistoryViewModel::class.java).orderListResponseLiveData.value =
            Resource.success(Gson().fromJson("""{"orderHistoryResponse":{"resultCode":"S"}}""", OrderHistoryResponse::class.java))
        // setValue from the test runs on the main looper thread, so the observer has already run
        // when this assertion executes.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.tv_no_data).visibility)
    }

    private fun account(): DashboardActivity {
        val screen = tab(R.id.item_my_account)
        // The profile loads asynchronously; the rider id appearing marks that the whole profile
        // response has been bound.
        idleUntil { screen.text(R.id.tv_rider_id) == "RID1001" }
        return screen
    }

    @Test
    fun accountShowsTheProfile() {
        storeLogin()
        val screen = account()
        assertEquals("Ravi Kumar", screen.text(R.id.tv_full_name))
        assertEquals(AGENT, screen.text(R.id.tv_mobile_number))
        assertEquals("5", screen.text(R.id.tv_count_assigned))
        assertEquals("1", screen.text(R.id.tv_count_delivered))
        assertEquals("1", screen.text(R.id.tv_total_return_delivery))
        assertEquals("11.7 km", screen.text(R.id.tv_total_distance))
        assertEquals("Available", screen.text(R.id.tv_available_status))
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switch_isavailable).isChecked)
    }

    @Test
    fun theAvailabilitySwitchIsStoredByTheServer() {
        storeLogin()
        val screen = account()
        // Toggling the switch sends the new availability to the server; the toast only appears
        // after the server answers.
        screen.click(R.id.switch_isavailable)
        idleUntil { ShadowToast.getTextOfLatestToast() == "Your status is Changed!" }
        assertEquals("Unavailable", screen.text(R.id.tv_available_status))
        // Confirms the change reached the backend, not just the screen.
        assertFalse(JSONObject(stub("GET", "stub/agent?mobile=$AGENT")).getBoolean("availability"))
    }

    @Test
    fun aFailedAvailabilityUpdatePutsTheSwitchBack() {
        storeLogin()
        val screen = account()
        screen.click(R.id.switch_isavailable)
        // Set before the real response can arrive, since nothing idles in between. The error must
        // put the switch back to checked and the label back to Available.
        ViewModelProvider(screen.tab()).get(AccountViewModel::class.java).updateDeliveryStatusLiveData.value =
            Resource.error(Throwable("timeout"))
        assertTrue(screen.findViewById<SwitchCompat>(R.id.switch_isavailable).isChecked)
        assertEquals("Available", screen.text(R.id.tv_available_status))
    }

    @Test
    fun todayCountsTheOrdersCompletedToday() {
        storeLogin()
        // Moves order 1004 through delivered and then completed on the backend before the account
        // tab opens, so Today has one finished order to count.
        stub("POST", "api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status?orderId=1004&status=delivered")
        stub("POST", "api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status?orderId=1004&status=completed")
        val screen = account()
        screen.click(R.id.tv_today)
        // Tapping Today triggers a new load; the distance reaching 6.1 km marks that the Today
        // figures have replaced the overall ones.
        idleUntil { screen.text(R.id.tv_total_distance) == "6.1 km" }
        assertEquals("1", screen.text(R.id.tv_total_delivery))
        assertEquals("0", screen.text(R.id.tv_total_return_delivery))
        assertEquals("Today's Delivery", screen.text(R.id.total_delivery))
    }

    private fun popup(screen: DashboardActivity): View {
        // The range picker is a PopupWindow, not a dialog, so it is found through the shadow
        // application's latest popup.
        screen.click(R.id.tv_select_date)
        return shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
    }

    private fun pick(popup: View, field: Int, month: Int, day: Int) {
        popup.findViewById<View>(field).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePicker months are zero-based, so month 11 is December, the month the label at the
        // end of doneCountsTheChosenRange shows.
        picker.updateDate(2026, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun doneCountsTheChosenRange() {
        storeLogin()
        val screen = account()
        val range = popup(screen)
        pick(range, R.id.edt_from_date, 11, 5)
        pick(range, R.id.edt_to_date, 11, 6)
        range.findViewById<View>(R.id.tv_done).performClick()
        idleUntil { screen.text(R.id.tv_total_distance) == "7.5 km" }
        assertEquals("1", screen.text(R.id.tv_total_delivery))
        assertEquals("0", screen.text(R.id.tv_total_return_delivery))
        assertEquals("05-06 Dec 2026", screen.text(R.id.tv_select_date))
    }

    @Test
    fun theRangeNeedsTwoDifferentDates() {
        storeLogin()
        val screen = account()
        val range = popup(screen)
        val window: PopupWindow = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        // Validation runs in a fixed order: missing From date, then missing To date, then equal
        // dates, each with its own toast.
        range.findViewById<View>(R.id.tv_done).performClick()
        assertEquals("Please select From Date", ShadowToast.getTextOfLatestToast())
        pick(range, R.id.edt_from_date, 11, 5)
        range.findViewById<View>(R.id.tv_done).performClick()
        assertEquals("Please select To Date", ShadowToast.getTextOfLatestToast())
        pick(range, R.id.edt_to_date, 11, 5)
        range.findViewById<View>(R.id.tv_done).performClick()
        assertEquals("Please select different Dates", ShadowToast.getTextOfLatestToast())
        // A rejected range leaves the popup open so the user can correct it.
        assertTrue(window.isShowing)
    }

    @Test
    fun logoutRemovesTheDeviceAndTheTokenAndOpensLogin() {
        storeLogin()
        // Registers a device id for the agent first, so logout has a device to remove on the
        // backend.
        stub("POST", "api/jsonws/th.doctor/set-device-id?deviceId=push-9", "deviceInfo=%7B%7D")
        val screen = account()
        tapWord(screen, "Logout")
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals("", PreferenceUtils().getAccessToken())
        // Device removal happens asynchronously after LoginActivity has already been started, so
        // this waits for the backend record to clear.
        idleUntil { JSONObject(stub("GET", "stub/agent?mobile=$AGENT")).isNull("device") }
    }
}
