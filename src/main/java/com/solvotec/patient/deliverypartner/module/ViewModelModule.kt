/*
 * Registers with Koin a factory for each screen's view model, so views can obtain them by
 * injection instead of constructing them. Koin resolves these only after the module is loaded into
 * its container.
 */
package com.solvotec.patient.deliverypartner.module

import com.solvotec.patient.deliverypartner.base.BaseViewModel
import com.solvotec.patient.deliverypartner.viewmodel.AccountViewModel
import com.solvotec.patient.deliverypartner.viewmodel.DashboardViewModel
import com.solvotec.patient.deliverypartner.viewmodel.GetOtpViewModel
import com.solvotec.patient.deliverypartner.viewmodel.LoginViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderDeliveredViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderDetailViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderHistoryViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderNotDeliveredViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrderReturnViewModel
import com.solvotec.patient.deliverypartner.viewmodel.OrdersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Each definition is listed once per type; a second definition for the same class would clash with
 * or override the first when Koin loads the module.
 */
val viewModelModule = module {
    // Every constructor is called with no arguments, so no definition here resolves anything else
    // from the container.
    viewModel { BaseViewModel() }
    viewModel { LoginViewModel() }
    viewModel { GetOtpViewModel() }
    viewModel { AccountViewModel() }
    viewModel { DashboardViewModel() }
    viewModel { OrdersViewModel() }
    viewModel { OrderDetailViewModel() }
    viewModel { OrderHistoryViewModel() }
    viewModel { OrderNotDeliveredViewModel() }
    viewModel { OrderDeliveredViewModel() }
    viewModel { OrderReturnViewModel() }
}
