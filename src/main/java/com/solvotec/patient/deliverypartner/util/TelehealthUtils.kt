/*
 * Builds a non-cancelable loading dialog in code: a horizontal LinearLayout holding an
 * indeterminate ProgressBar and a black 20sp message TextView becomes the view of an AlertDialog.
 * The dialog's window gets a transparent background and a wrap-content size. The caller receives
 * the dialog unshown and must show and dismiss it.
 */
package com.solvotec.patient.deliverypartner.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.R

class TelehealthUtils {
    companion object {

        fun setProgressDialog(context: Context, message: String): AlertDialog {
            val llPadding = 30
            val ll = LinearLayout(context)
            ll.orientation = LinearLayout.HORIZONTAL
            ll.setPadding(llPadding, llPadding, llPadding, llPadding)
            ll.gravity = Gravity.CENTER
            ll.setBackgroundResource(R.color.mtrl_btn_transparent_bg_color)

            // The layout and the progress bar share one params object, which is then replaced by a
            // fresh instance so the text view gets its own.
            var llParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            llParam.gravity = Gravity.CENTER
            ll.layoutParams = llParam

            val progressBar = ProgressBar(context)
            progressBar.isIndeterminate = true
            // A right padding of 30 px separates the spinner from the message.
            progressBar.setPadding(0, 0, llPadding, 0)
            progressBar.layoutParams = llParam

            llParam = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            llParam.gravity = Gravity.CENTER

            val tvText = TextView(context)
            tvText.text = message
            tvText.setTextColor(Color.parseColor("#000000"))
            tvText.textSize = 20f

            tvText.layoutParams = llParam

            ll.addView(progressBar)
            ll.addView(tvText)

            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            builder.setView(ll)

            val dialog = builder.create()
            val window = dialog.window
            // ColorDrawable(0) is fully transparent, so only the layout's own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))
            dialog.setCancelable(false)
            // The current window attributes are copied and only width and height are changed, so
            // the other attributes are kept.
            if (window != null) {
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog.window?.attributes)
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
            }
            return dialog
        }
    }
}
