/*
 * Shows a list of delivery orders as RecyclerView cards. Each card shows the order number,
 * addresses, OTP, payment details, latest status and time since the order was assigned.
 * onCreateViewHolder inflates one card layout, ViewHolder looks up its child views once, and
 * onBindViewHolder fills them from orderList at the bound position. Tapping a card opens
 * OrderDetailActivity with the order and its position as extras. Tapping the call view opens the
 * dialer for the order's contact.
 */
package com.solvotec.patient.deliverypartner.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.model.Response.Order
import com.solvotec.patient.deliverypartner.view.activity.OrderDetailActivity
import java.util.Date
import java.util.Locale

class OrderListAdapter(
    private var orderList : ArrayList<Order>,
    var context : Context

) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_order_list, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
       // If any step in this block throws, the rest of the block is skipped, for example on an
       // empty or null orderStatuses or a null assignedAt. The exception is only printed, so the
       // order ID, addresses, listeners and return label below are still bound.
       try {
           // Row numbers are 1-based, so position 0 shows "1".
           holder.tvCount?.text = (position+1).toString()
           holder.tvEta?.text = "2 hrs"
           holder.tvOtp?.text = "OTP : ${orderList[position].otp}"

           // Return orders hide the payment line. Other orders show the payment mode in upper
           // case. Only cash on delivery ("cod", in any case) also shows the amount with the rupee
           // symbol.
           if (orderList[position].isReturnOrder == true){
               holder.tvPaymentMode?.visibility = View.GONE
           }else{
               holder.tvPaymentMode?.visibility = View.VISIBLE
               holder.tvPaymentMode?.text = "Payment Mode : ${orderList[position].paymentMode?.uppercase(Locale.getDefault())}"
               if (orderList[position].paymentMode.equals("cod", true)){
                   holder.tvOrderAmount?.visibility = View.VISIBLE
                   holder.tvAmount?.visibility = View.VISIBLE
                   holder.tvAmount?.text = "${context.getString(R.string.str_rupee_symbol)} ${orderList[position].orderAmount}"
               }else{
                   holder.tvOrderAmount?.visibility = View.GONE
                   holder.tvAmount?.visibility = View.GONE
               }

           }

           // The last entry of orderStatuses is taken as the current status. A null list throws at
           // size!!, and an empty list throws at get(-1); both are caught below. A latest status
           // of "Reverse Pickup Pending", in any case, shows as "REVERSE PICKUP", and any other
           // status is shown upper-cased.
           if (orderList[position].orderStatuses?.get(orderList[position].orderStatuses?.size!!.minus(1))?.status?.uppercase()
                   .equals("Reverse Pickup Pending", true)) {
               holder.tvStatus?.text = "REVERSE PICKUP"
           } else {
               holder.tvStatus?.text =
                   orderList[position].orderStatuses?.get(orderList[position].orderStatuses?.size!!.minus(1))?.status?.uppercase()
           }

           val pattern = "dd MMM yyyy, hh:mm aa"
           // assignedAt is read as epoch milliseconds. A null or non-numeric value throws and
           // skips the rest of the try block.
           val dateInMillis = orderList[position].assignedAt!!.toLong()
           val date = DateFormat.format(pattern, Date(dateInMillis))
           val deliveryTime = date.toString()
           holder.tvOrderDate?.text = deliveryTime

           // Milliseconds since assignment; dividing by 60000 below turns this into whole minutes,
           // so 90 seconds gives 1.
           val assignedAtLong = Date().time - orderList[position].assignedAt?.toLong()!!
           holder.tvAssignedAt?.text = orderList[position].assignedSince
           val count = assignedAtLong / 60000
           if (count <= 120) {
               // For example, 60 minutes gives 60 * 100 / 120 = 50; above 120 minutes the bar is
               // fixed at 100.
               val progressPer = (count * 100) / 120
               holder.progressBar?.progress = progressPer.toInt()
           } else
               holder.progressBar?.progress = 100
           // Only orderType 1 shows the thirty-minute delivery label.
           if (orderList[position].orderType == 1) {
               holder.txtThirtyMinDeliveryLbl.visibility = View.VISIBLE
           }else{
               holder.txtThirtyMinDeliveryLbl.visibility = View.GONE
           }
       }catch (e:Exception){
           e.printStackTrace()
       }
        holder.tvOrderId?.text = "Order ID : ${orderList[position].orderNo}"
        holder.tvOrderAddress?.text =
            "${orderList[position].dropZipcode} ," + "${orderList[position].dropCity}"
        holder.tvPickup?.text = orderList[position].pickupAddress
        holder.tvDrop?.text = orderList[position].dropAddress
        // Each bind replaces the card's click listener. The listener reads orderList at this bound
        // position when the card is tapped.
        holder.cardView?.setOnClickListener {
            val intent = Intent(context, OrderDetailActivity::class.java)
            intent.putExtra("orderDetails",orderList[position])
            intent.putExtra("position", position)
            context.startActivity(intent)
        }

        holder.tvCall?.setOnClickListener {
            // Puts the +91 prefix before the contact and passes the number as a tel: URI to
            // ACTION_DIAL. This opens the dialer with the number filled in but does not place the
            // call.
            val phone ="+91"+orderList[position].contact
            val phone_no= "tel:$phone"
            val dialIntent = Intent(Intent.ACTION_DIAL)
            dialIntent.data = Uri.parse(phone_no)
            context.startActivity(dialIntent)
        }

        if (orderList[position].isReturnOrder == true){
            holder.tvReturnOrder?.visibility = View.VISIBLE
        }else{
            holder.tvReturnOrder?.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return orderList.size
    }

    /**
     * All views except txtThirtyMinDeliveryLbl are nullable, so a missing id leaves null and the
     * safe calls skip it. The thirty-minute label is non-null and must exist in the layout.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var tvCount: TextView? = view.findViewById(R.id.tv_count)
        var tvEta: TextView? = view.findViewById(R.id.tv_eta)
        var progressBar: ProgressBar? = view.findViewById(R.id.progress_bar)
        var tvAssignedAt: TextView? = view.findViewById(R.id.tv_assigned_at)
        var tvStatus: TextView? = view.findViewById(R.id.tv_status)
        var tvOrderId: TextView? = view.findViewById(R.id.tv_order_id)
        var tvOrderDate: TextView? = view.findViewById(R.id.tv_order_date)
        var tvOrderAddress: TextView? = view.findViewById(R.id.tv_order_address)
        var tvPickup: TextView? = view.findViewById(R.id.tv_pickup)
        var tvDrop: TextView? = view.findViewById(R.id.tv_drop)
        var cardView: CardView? = view.findViewById(R.id.layout_order_list)
        var tvReturnOrder: TextView? = view.findViewById(R.id.tv_return_order)
        var tvOtp: TextView? = view.findViewById(R.id.tv_otp)
        var tvCall: TextView? = view.findViewById(R.id.tv_call)
        var tvPaymentMode: TextView? = view.findViewById(R.id.tv_payment_mode)
        var tvAmount: TextView? = view.findViewById(R.id.tv_amount)
        var tvOrderAmount: TextView? = view.findViewById(R.id.tv_order_amount)
        var txtThirtyMinDeliveryLbl: TextView = view.findViewById(R.id.txtThirtyMinDeliveryLbl)
    }
}
