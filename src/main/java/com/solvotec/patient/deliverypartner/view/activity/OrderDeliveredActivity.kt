/*
 * Shows the order-delivered screen. Its only handled click, the go-back text, returns to
 * DashboardActivity and clears the screens beneath.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Intent
import android.view.View
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderDeliveredBinding
import com.solvotec.patient.deliverypartner.viewmodel.OrderDeliveredViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderDeliveredActivity : BaseActivity<ActivityOrderDeliveredBinding, BaseViewModel>() {

    override val mViewModel by viewModel<OrderDeliveredViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_delivered
    }

    override fun create() {
        // tv_go_back is the only view registered with this listener.
        bindObject.tvGoBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_go_back -> {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                // finishAffinity finishes this activity and those below it in the task, so Back
                // from the dashboard does not reopen the delivery flow.
                finishAffinity()
            }
        }
    }

}
