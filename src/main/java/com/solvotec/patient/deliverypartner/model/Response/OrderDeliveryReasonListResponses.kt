/*
 * Pairs a nullable list of Reason items with nullable result code, message and status strings.
 */
package com.solvotec.patient.deliverypartner.model.Response

import java.util.ArrayList

data class OrderDeliveryReasonListResponses(
    val reasons: ArrayList<Reason>?,
    val resultCode: String?,
    val resultMessage: String?,
    val resultStatus: String?
)
