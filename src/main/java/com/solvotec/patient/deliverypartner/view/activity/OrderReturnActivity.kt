/*
 * Shows the order-return screen. Unlike its sibling screens, it passes OrderReturnViewModel as the
 * view-model type argument. The go-back text restarts DashboardActivity and clears the task
 * beneath it.
 */
package com.solvotec.patient.deliverypartner.view.activity

import android.content.Intent
import android.view.View
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.base.BaseActivity
import com.solvotec.patient.deliverypartner.databinding.ActivityOrderReturnBinding
import com.solvotec.patient.deliverypartner.viewmodel.OrderReturnViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderReturnActivity : BaseActivity<ActivityOrderReturnBinding, OrderReturnViewModel>() {

    override val mViewModel by viewModel<OrderReturnViewModel>()

    override fun getLayoutResId(): Int {
        return R.layout.activity_order_return
    }

    override fun create() {
        // Only the go-back text is wired, so onClick handles no other id.
        bindObject.tvGoBack.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_go_back -> {
                val intent = Intent(this, DashboardActivity::class.java)
                startActivity(intent)
                // finishAffinity removes this screen and the earlier ones in the task, leaving the
                // dashboard on top.
                finishAffinity()
            }
        }
    }
}
