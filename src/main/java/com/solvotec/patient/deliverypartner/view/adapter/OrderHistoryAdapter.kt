/*
 * Binds a list of OrderHistory records to order history rows in a RecyclerView, one row per list
 * entry. onCreateViewHolder inflates the row, and ViewHolder looks up its views once.
 * onBindViewHolder then fills them for each position with order number, pickup, drop, distance and
 * formatted completion time. It shows the amount only for cash on delivery and picks a status
 * badge from the status text. The list and context are held as passed in.
 */
package com.solvotec.patient.deliverypartner.view.adapter

import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.model.Response.OrderHistory

import java.util.ArrayList
import java.util.Date

class OrderHistoryAdapter (
    var orderHistoryList: ArrayList<OrderHistory>,
    var context: Context
) : RecyclerView.Adapter<OrderHistoryAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_order_history_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tvOrderId?.setText("Order ID : " + orderHistoryList[position].orderNo)
        holder.tvDrop?.setText(orderHistoryList[position].dropAddress)
        holder.tvPickup?.setText(orderHistoryList[position].pickupAddress)
        holder.tvTotalDistance?.setText(orderHistoryList[position].orderTotalDistance.toString())

        // A paymentMode of "cod" in any letter case shows both amount views. For example, "COD"
        // with orderAmount 250 shows the rupee symbol, a space, then 250. Any other mode sets both
        // to GONE so they take no space.
        if(orderHistoryList[position].paymentMode.equals("cod", ignoreCase = true)){
            holder.tvOrderAmount?.visibility = View.VISIBLE
            holder.tvAmount?.visibility = View.VISIBLE
            holder.tvAmount?.text = context.getString(R.string.str_rupee_symbol)  + " " + orderHistoryList[position].orderAmount
        }else {
            holder.tvOrderAmount?.visibility = View.GONE
            holder.tvAmount?.visibility = View.GONE
        }


        // Twelve-hour clock with a two-digit day, short month name and an AM/PM marker; hh would
        // read 12 rather than 00 just after midnight.
        val pattern = "dd MMM yyyy, hh:mm aa"

        // completedDate holds epoch milliseconds as a string
        val completedTime =
            DateFormat.format(pattern, Date(orderHistoryList[position].completedDate!!.toLong())).toString()

        holder.tvOrderDate?.setText(completedTime)

        // A status matching none of the three texts leaves the badge untouched, so a recycled row
        // keeps the background and text set for its previous item.
        if (orderHistoryList[position].status.equals("Returned", ignoreCase = true)) {
            holder.tvStatus?.setBackgroundResource(R.drawable.bg_orderhistory_status_returned)
            holder.tvStatus?.setText(context.getString(R.string.returned))
        } else if (orderHistoryList[position].status.equals("Delivered", ignoreCase = true)) {
            holder.tvStatus?.setBackgroundResource(R.drawable.bg_orderhistory_status_delivered)
            holder.tvStatus?.setText(context.getString(R.string.delivered))
        } else if (orderHistoryList[position].status.equals("Undelivered", ignoreCase = true)) {
            holder.tvStatus?.setBackgroundResource(R.drawable.bg_orderhistory_status_undelivered)
            holder.tvStatus?.setText(context.getString(R.string.undelivered))
        }

        // Both branches set visibility because rows are recycled; only orderType 1 shows the
        // thirty-minute delivery label.
        if (orderHistoryList[position].orderType == 1) {
            holder.txtThirtyMinDeliveryLbl.visibility = View.VISIBLE
        }else{
            holder.txtThirtyMinDeliveryLbl.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return orderHistoryList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvOrderId: TextView? = itemView.findViewById<TextView>(R.id.tv_order_id)
        var tvPickup: TextView? = itemView.findViewById<TextView>(R.id.tv_pickup)
        var tvDrop: TextView? = itemView.findViewById<TextView>(R.id.tv_drop)
        var tvTotalDistance: TextView? = itemView.findViewById<TextView>(R.id.tv_total_distance)
        var tvStatus: TextView? = itemView.findViewById<TextView>(R.id.tv_status)
        var tvOrderDate: TextView? = itemView.findViewById<TextView>(R.id.tv_order_date)
        var tvAmount: TextView? = itemView.findViewById<TextView>(R.id.tv_amount)
        var tvOrderAmount: TextView? = itemView.findViewById<TextView>(R.id.tv_order_amount)
        /**
         * Unlike the nullable fields above, this is cast to a non-null TextView, so a row layout
         * without this id throws when the holder is built.
         */
        var txtThirtyMinDeliveryLbl =
            itemView.findViewById(R.id.txtThirtyMinDeliveryLbl) as TextView
    }
}
