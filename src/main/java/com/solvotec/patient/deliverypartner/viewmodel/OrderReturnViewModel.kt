/*
 * Declares a view model that adds no members to BaseViewModel.
 */
package com.solvotec.patient.deliverypartner.viewmodel

import com.solvotec.patient.deliverypartner.base.BaseViewModel

class OrderReturnViewModel : BaseViewModel()
