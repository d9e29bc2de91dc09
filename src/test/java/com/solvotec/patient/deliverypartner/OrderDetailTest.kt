/*
 * Drives the order detail screen under Robolectric. Each test opens an order by its row position
 * in the orders list, taps the action label or a bottom sheet's buttons, and waits on the main
 * looper with idleUntil. It then checks the screen's texts, the intents it started, and the
 * statuses that statuses() reports for that order. The status helper puts an order into a step
 * directly through stub, so a test can start from that step without the UI. The finishWithReason,
 * complete and goBack helpers chain the reason sheet, the COMPLETED step and the result screen's
 * go-back button.
 */
package com.solvotec.patient.deliverypartner

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.solvotec.patient.deliverypartner.model.Response.OrderStatuse
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.solvotec.patient.deliverypartner.view.adapter.OrderStatusAdapter
import com.solvotec.patient.deliverypartner.view.activity.DashboardActivity
import com.solvotec.patient.deliverypartner.view.activity.OrderDeliveredActivity
import com.solvotec.patient.deliverypartner.view.activity.OrderNotDeliveredActivity
import com.solvotec.patient.deliverypartner.view.activity.OrderReturnActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The order detail screen and its delivery steps, opened from a row of the orders list. */
class OrderDetailTest : AppTest() {

    /**
     * Casts the latest dialog to BottomSheetDialog, so it must be called after the tap that opens
     * the sheet; if a dialog of another type was shown last, the cast throws ClassCastException.
     */
    private fun sheet(): BottomSheetDialog = ShadowDialog.getLatestDialog() as BottomSheetDialog

    /**
     * Spaces in status are encoded as %20 here, but reason is inserted as given, so callers pass
     * it already encoded, as in Handed%20to%20customer; the empty default leaves reason= with no
     * value.
     */
    private fun status(orderId: String, status: String, reason: String = "") =
        stub("POST", "api/jsonws/de.deliveryorderauditstatus/update-delivery-order-status?orderId=$orderId&status=${status.replace(" ", "%20")}&reason=$reason")

    @Test
    fun showsAForwardOrderAndItsNextStep() {
        storeLogin()
        // Position 1 is the second open order, ORD1002, a COD order whose next step is OUT FOR
        // DELIVERY.
        val screen = detail(1)
        assertEquals("Order ID: ORD1002", screen.window.decorView.text(R.id.tv_order_detail))
        assertEquals("Payment Mode : COD", screen.window.decorView.text(R.id.tv_payment_mode))
        assertEquals("₹ 450.0", screen.window.decorView.text(R.id.tv_amount))
        assertEquals("OUT FOR DELIVERY", screen.window.decorView.text(R.id.tv_action))
        // This forward order's timeline has 5 steps, while the return order below has 3.
        assertEquals(5, timeline(screen))
        assertEquals(View.GONE, screen.findViewById<View>(R.id.llETA).visibility)
    }

    @Test
    fun theToolbarsBackWordClosesTheScreen() {
        storeLogin()
        val screen = detail(0)
        tapWord(screen, "Back")
        assertTrue(screen.isFinishing)
    }

    @Test
    fun showsAReturnOrderAndItsNextStep() {
        storeLogin()
        val screen = detail(4)
        assertEquals("PICKED UP", screen.window.decorView.text(R.id.tv_action))
        // Return orders hide the payment mode line, as the list row for the same order does.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_payment_mode).visibility)
        assertEquals(3, timeline(screen))
    }

    @Test
    fun aConfirmedStepIsSentAndTheOrderReloadsAtItsNextStep() {
        storeLogin()
        val screen = detail(2)
        assertEquals("ON LOCATION", screen.window.decorView.text(R.id.tv_action))
        // The sheet's old status is the order's current step, OUT FOR DELIVERY, while the label
        // names the next step, ON LOCATION.
        screen.findViewById<View>(R.id.tv_action).performClick()
        assertEquals("OUT FOR DELIVERY", sheet().window!!.decorView.text(R.id.tv_old_status))
        sheet().findViewById<View>(R.id.tv_yes)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Status Updated Successfully" }
        // statuses() lists the sent statuses in lowercase, so the label ON LOCATION is checked as
        // on location.
        assertEquals("on location", statuses("1003").last())
        idleUntil { screen.findViewById<View>(R.id.tv_delivered).visibility == View.VISIBLE }
        // After the reload, the delivered button shows and the action label is INVISIBLE rather
        // than GONE, so it keeps its space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.tv_action).visibility)
    }

    @Test
    fun noClosesTheSheetWithoutSending() {
        storeLogin()
        val screen = detail(1)
        screen.findViewById<View>(R.id.tv_action).performClick()
        sheet().findViewById<View>(R.id.tv_no)!!.performClick()
        assertFalse(sheet().isShowing)
        // Order 1002 already has two statuses before the tap, and it still has 2, so No sent
        // nothing.
        assertEquals(2, statuses("1002").size)
    }

    /**
     * Opens order 1004, taps the delivered or undelivered button, and waits until the sheet's
     * reason spinner holds expectedReasons entries before selecting index choice. The spinner
     * fills asynchronously, so selecting earlier would pick from an empty or partial adapter. The
     * sheet's own tv_action then confirms, and the success toast marks the end.
     */
    private fun finishWithReason(button: Int, expectedReasons: Int, choice: Int) {
        val screen = detail(3)
        screen.findViewById<View>(button).performClick()
        val spinner = sheet().findViewById<Spinner>(R.id.reason_spinner)!!
        idleUntil { spinner.adapter?.count == expectedReasons }
        spinner.setSelection(choice)
        idleUntil { spinner.selectedItemPosition == choice }
        sheet().findViewById<View>(R.id.tv_action)!!.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "Status Updated Successfully" }
    }

    @Test
    fun deliveredIsSentWithTheChosenReason() {
        storeLogin()
        finishWithReason(R.id.tv_delivered, 3, 1)
        assertEquals("delivered", statuses("1004").last())
        // The reason is read back from the stored order through stub, not from the screen, so this
        // checks what was actually sent.
        assertEquals("Handed to family member", JSONObject(stub("GET", "stub/order?orderId=1004")).getString("reason"))
    }

    @Test
    fun undeliveredIsSentWithTheChosenReason() {
        storeLogin()
        finishWithReason(R.id.tv_undelivered, 3, 2)
        assertEquals("undelivered", statuses("1004").last())
        assertEquals("Customer refused the order", JSONObject(stub("GET", "stub/order?orderId=1004")).getString("reason"))
    }

    /**
     * The order at position must already show COMPLETED. Tapping it must start expected and finish
     * the detail screen. The returned intent lets goBack build the result screen with the same
     * extras.
     */
    private fun complete(position: Int, expected: Class<*>): Intent {
        val screen = detail(position)
        assertEquals("COMPLETED", screen.window.decorView.text(R.id.tv_action))
        screen.findViewById<View>(R.id.tv_action).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(expected.name, next.component?.className)
        assertTrue(screen.isFinishing)
        return next
    }

    /**
     * Builds the result screen from the intent the detail screen started, then checks that its
     * go-back button opens the dashboard and finishes the result screen.
     */
    private fun goBack(screen: Class<out Activity>, start: Intent) {
        val result = Robolectric.buildActivity(screen, start).setup().get()
        result.findViewById<View>(R.id.tv_go_back).performClick()
        assertEquals(DashboardActivity::class.java.name, shadowOf(result).nextStartedActivity.component?.className)
        assertTrue(result.isFinishing)
    }

    @Test
    fun completingADeliveredOrderSendsCompletedAndShowsTheDeliveredScreen() {
        storeLogin()
        // Setting delivered directly moves order 1004 to the COMPLETED step without going through
        // the reason sheet.
        status("1004", "delivered", "Handed%20to%20customer")
        val next = complete(3, OrderDeliveredActivity::class.java)
        // The completed status arrives asynchronously, so it is polled after the result screen has
        // already been started.
        idleUntil { statuses("1004").last() == "completed" }
        goBack(OrderDeliveredActivity::class.java, next)
    }

    @Test
    fun completingAnUndeliveredOrderShowsTheNotDeliveredScreen() {
        storeLogin()
        status("1004", "undelivered", "Wrong%20address")
        // The label is the same COMPLETED as for delivered; only the status set beforehand leads
        // to OrderNotDeliveredActivity.
        goBack(OrderNotDeliveredActivity::class.java, complete(3, OrderNotDeliveredActivity::class.java))
    }

    @Test
    fun aReturnGoesPickedUpThenReturnedThenTheReturnScreen() {
        storeLogin()
        var screen = detail(4)
        screen.findViewById<View>(R.id.tv_action).performClick()
        sheet().findViewById<View>(R.id.tv_yes)!!.performClick()
        idleUntil { screen.window.decorView.text(R.id.tv_action) == "RETURNED" }
        screen.findViewById<View>(R.id.tv_action).performClick()
        sheet().findViewById<View>(R.id.tv_yes)!!.performClick()
        idleUntil { screen.window.decorView.text(R.id.tv_action) == "COMPLETED" }
        // The first entry is the order's starting status, and the two confirmed steps follow in
        // the order they were sent.
        assertEquals(listOf("reverse pickup pending", "picked up", "returned"), statuses("1005"))
        // complete opens a fresh detail screen, so the COMPLETED step is read from the reloaded
        // order.
        goBack(OrderReturnActivity::class.java, complete(4, OrderReturnActivity::class.java))
    }

    @Test
    fun callsTheCustomerAndShowsTheRouteOnTheMap() {
        storeLogin()
        val screen = detail(0)
        screen.findViewById<View>(R.id.call_customer).performClick()
        val dial = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // ACTION_DIAL only opens the dialer with the customer's number as a tel URI; it places no
        // call.
        assertEquals("tel:+919820001001", dial.data.toString())
        screen.findViewById<View>(R.id.tv_view_on_google_map).performClick()
        val map = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, map.action)
        // Start and destination go in as saddr and daddr coordinates; the destination keeps a
        // space after its comma, so the expected string must match that exactly.
        assertEquals("http://maps.google.com/maps?saddr=19.1197,72.8468&daddr=19.1136, 72.8697", map.data.toString())
    }

    @Test
    fun anExpiredTokenIsRefreshedAndTheHeldStatusThenSent() {
        storeLogin()
        val screen = detail(1)
        val old = PreferenceUtils().getAccessToken()
        // Backdating the expiry by one second makes the stored token count as expired before the
        // tap.
        PreferenceUtils().saveTokenExpiryTime(System.currentTimeMillis() - 1000)
        screen.findViewById<View>(R.id.tv_action).performClick()
        sheet().findViewById<View>(R.id.tv_yes)!!.performClick()
        // The held status goes out only after the refresh, as order 1002's third status.
        idleUntil { statuses("1002").size == 3 }
        assertEquals("out for delivery", statuses("1002").last())
        assertTrue(old != PreferenceUtils().getAccessToken())
    }

    /**
     * Binds one holder first to the undelivered row at index 1 and then to the picked-up row at
     * index 0. Whatever visibility the undelivered bind leaves must be reset by the next bind, or
     * a recycled row would lose its date and status.
     */
    @Test
    fun aTimelineRowReusedAfterAnUndeliveredOneShowsItsTime() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val steps = arrayListOf(OrderStatuse("picked up", 1796893800000), OrderStatuse("undelivered", 1796894400000))
        val adapter = OrderStatusAdapter(screen, steps, 2, "Customer not at home")
        val holder = adapter.onCreateViewHolder(FrameLayout(screen), 0)
        adapter.onBindViewHolder(holder, 1)
        adapter.onBindViewHolder(holder, 0)
        assertTrue(holder.tvStatusDate!!.isVisible && holder.tvCurrentStatus!!.isVisible)
    }
}
