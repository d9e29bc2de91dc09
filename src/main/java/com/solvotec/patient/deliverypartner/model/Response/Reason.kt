/*
 * Holds a single nullable reason string.
 */
package com.solvotec.patient.deliverypartner.model.Response

data class Reason(
    val reason: String?
)
