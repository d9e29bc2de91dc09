/*
 * Declares a view model with no members, so all of its behavior comes from BaseViewModel.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import com.solvotec.patient.deliverypartner.base.BaseViewModel

class DashboardViewModel : BaseViewModel() {

}
