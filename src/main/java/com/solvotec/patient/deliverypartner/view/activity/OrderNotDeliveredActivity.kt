/*
 * Shows the order-not-delivered screen. Tapping the go-back text starts DashboardActivity and
 * finishes every activity below this one in the task.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Intent
import android.view.View
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderNotDeliveredBinding
import com.solvotec.patient.deliverypartner.viewmodel.OrderNotDeliveredViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderNotDeliveredActivity : BaseActivity<ActivityOrderNotDeliveredBinding, BaseViewModel>() {

    override val mViewModel: OrderNotDeliveredViewModel by viewModel()

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_not_delivered
    }

    override fun create() {
        // Routes taps on the go-back text to onClick. No other view is registered.
        bindObject.tvGoBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_go_back -> {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                // Clearing the task here leaves the dashboard as the only screen, so Back does not
                // revisit the failed delivery.
                finishAffinity()
            }
        }
    }
}
