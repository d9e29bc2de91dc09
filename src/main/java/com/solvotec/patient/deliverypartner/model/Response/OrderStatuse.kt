/*
 * Pairs a nullable status string with a nullable Long date, and is Serializable.
 */
package com.solvotec.patient.deliverypartner.model.Response

import java.io.Serializable

data class OrderStatuse(
    val status: String?,
    val statusDate: Long?
):Serializable
