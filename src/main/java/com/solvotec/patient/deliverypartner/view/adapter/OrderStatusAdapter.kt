/*
 * Draws a delivery order's status timeline as a RecyclerView list, one row per status entry.
 * onCreateViewHolder inflates each row and ViewHolder looks up its views once. onBindViewHolder
 * then reads the entry at the row's position and formats its time. It picks a label and switches
 * between the normal and the undelivered layout, then colours the row as reached or pending. Every
 * field of the adapter is read on each bind, so statusList and orderStatusActualSize must be
 * non-null by the time the list is shown.
 */
package com.solvotec.patient.deliverypartner.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.model.Response.OrderStatuse

import java.util.ArrayList
import java.util.Date

/**
 * Rows before index orderStatusActualSize are drawn as reached and the rest as pending. The single
 * reason string is shown on every delivered and undelivered row alike.
 */
class OrderStatusAdapter(
    var context: Context,
    var statusList: ArrayList<OrderStatuse>?,
    var orderStatusActualSize: Int?,
    var reason: String?): RecyclerView.Adapter<OrderStatusAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderStatusAdapter.ViewHolder {
        val view : View = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_status_list,parent,false)
        return ViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Day, short month name, year, then 12-hour time with an AM/PM marker.
        val pattern = "dd MMM yyyy, hh:mm aa"
        // statusDate is passed to Date(Long), so it is read as milliseconds since the epoch.
        val netDate = statusList!![position].statusDate?.let { Date(it) }
        val date: String = DateFormat.format(pattern, netDate).toString()
        holder.tvStatusDate?.text = date
        // A holder may come from an undelivered row, which hides these two.
        holder.tvStatusDate?.isVisible = true
        holder.tvCurrentStatus?.isVisible = true

        // Each comparison ignores case, so "Picked Up" and "PICKED UP" take the same branch. Any
        // status not listed here falls to the final else.
        if (statusList!![position].status.equals("ready to pickup",true))
        {
            holder.tvStatus?.text = context.getString(R.string.ready_to_pickup)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else if (statusList!![position].status.equals("picked up",true))
        {
            holder.tvStatus?.text = context.getString(R.string.picked_up)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else if (statusList!![position].status.equals("out for delivery",true))
        {
            holder.tvStatus?.text =  context.getString(R.string.out_for_delivery)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            // This branch makes tvReason invisible, so it still takes up space. The other branches
            // set it gone.
            holder.tvReason?.isInvisible = true
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else if (statusList!![position].status.equals("on location",true))
        {
            holder.tvStatus?.text = context.getString(R.string.on_location)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else if (statusList!![position].status.equals("delivered",true))
        {

            holder.tvStatus?.text = context.getString(R.string.delivered)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.layoutStatusTimeUndelivered?.isVisible = false
            // Only an empty string skips this block. A null reason passes the check and sets null
            // text. When reason is empty, tvReason is left as it was.
            if (reason!="")
            {
                holder.tvReason?.isVisible = true
                holder.tvReason?.text = reason
            }
        }
        else if (statusList!![position].status.equals("undelivered",true))
        {
            // tvStatus is made invisible rather than gone, so the row keeps its width. The
            // undelivered layout carries the label, time and reason instead.
            holder.tvStatus?.isInvisible = true
            holder.tvStatusUndelivered?.isVisible = true
            holder.layoutStatusTimeUndelivered?.isVisible = true
            holder.tvReasonUndelivered?.isVisible = true
            holder.layoutStatusTime?.isVisible = false
            holder.tvStatusDate?.isVisible = false
            holder.layoutStatusTime?.isVisible = false
            holder.tvCurrentStatus?.isVisible = false

            if (reason!="")
            {
                holder.tvReasonUndelivered?.isVisible = true
                holder.tvReasonUndelivered?.text = reason
            }
            // The undelivered layout gets the same formatted date that the hidden tvStatusDate
            // received.
            holder.tvStatusDateUndelivered?.text = date

        }
        else if (statusList!![position].status.equals("reverse pickup pending",true))
        {
            holder.tvStatus?.text = context.getString(R.string.reverse_pickup_pending)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else if (statusList!![position].status.equals("returned",true))
        {
            holder.tvStatus?.text = context.getString(R.string.returned)
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        else
        {
            // An unknown status is shown as its raw text, without a string resource.
            holder.tvStatus?.text = statusList!![position].status
            holder.tvStatus?.isVisible = true
            holder.tvStatusUndelivered?.isInvisible = true
            holder.tvReason?.isVisible = false
            holder.layoutStatusTimeUndelivered?.isVisible = false
        }
        // Builds the label from whatever tvStatus holds after the branches above. On an
        // undelivered row tvStatus was not set in this bind, but tvCurrentStatus is hidden there.
        holder.tvCurrentStatus?.text = holder.tvStatus?.text.toString() + " At"


        // Steps beyond the last reached status are drawn as pending
        if (orderStatusActualSize?.minus(1) != position && orderStatusActualSize!! <= position)
        {
            // Pending rows show the pending icon in place of the point. They hide the time and
            // grey out the label and the connecting lines.
            holder.ivPendingStatus?.isInvisible = false
            holder.point?.isInvisible = true
            holder.layoutStatusTime?.isVisible = false

            holder.tvStatus?.setBackgroundResource(R.drawable.bg_grey_border)
            holder.tvStatus?.setTextColor(ContextCompat.getColor(context,R.color.color_818181))
            holder.ll?.setBackgroundColor(ContextCompat.getColor(context,R.color.color_cccccc))
            holder.viewBelowLine?.setBackgroundColor(ContextCompat.getColor(context,R.color.color_cccccc))
            holder.view?.setBackgroundColor(ContextCompat.getColor(context,R.color.color_cccccc))
        }
        else{
            // Reached rows show the point and use the accent colour for the lines and the filled
            // status background. Every property set in the pending branch is reset here, so
            // recycled holders stay consistent.
            holder.ivPendingStatus?.isInvisible = true
            holder.point?.isInvisible = false
            holder.ll?.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent))
            holder.viewBelowLine?.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent))
            holder.tvStatus?.setBackgroundResource(R.drawable.bg_status)
            holder.tvStatus?.setTextColor(ContextCompat.getColor(context,R.color.white))
            holder.view?.setBackgroundColor(ContextCompat.getColor(context,R.color.colorAccent))
            // An undelivered row shows its own time layout instead.
            holder.layoutStatusTime?.isVisible = holder.layoutStatusTimeUndelivered?.isVisible != true
        }

    }

    /**
     * Throws if statusList is null, because RecyclerView asks for the count before binding any
     * row.
     */
    override fun getItemCount(): Int {
       return statusList!!.size
    }

    /**
     * Each field is nullable and every use above goes through ?., so a view that is missing from
     * the layout is skipped rather than failing the bind.
     */
    class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        var tvStatus:TextView? = ItemView.findViewById(R.id.tv_status)
        var tvCurrentStatus:TextView? = ItemView.findViewById(R.id.tv_current_status)
        var tvStatusDate:TextView? = ItemView.findViewById(R.id.tv_status_date)
        var point: View? = ItemView.findViewById(R.id.point)
        var ivPendingStatus: ImageView? = ItemView.findViewById(R.id.iv_pending_status)
        var ll: View? = ItemView.findViewById(R.id.ll)
        var viewBelowLine: View? = ItemView.findViewById(R.id.viewBelowLine)
        var view: View? = ItemView.findViewById(R.id.view)
        var layoutStatusTime: ConstraintLayout? = ItemView.findViewById(R.id.layout_status_time)
        var tvStatusUndelivered:TextView? = ItemView.findViewById(R.id.tv_status_undelivered)
        var tvReason:TextView? = ItemView.findViewById(R.id.tv_reason)
        var tvReasonUndelivered:TextView? = ItemView.findViewById(R.id.tv_reason_undelivered)
        var tvStatusDateUndelivered:TextView? = ItemView.findViewById(R.id.tv_status_date_undelivered)
        var layoutStatusTimeUndelivered: ConstraintLayout? = ItemView.findViewById(R.id.layout_status_time_undelivered)
    }
}
