/*
 * Declares an empty class with no fields, used as the type of ErrorResponse's data.
 */
package com.solvotec.patient.deliverypartner.model

class ErrorBean {


}
