/*
 * Pairs a BaseViewModel.Status with result data or a throwable; each factory fills only the field
 * matching its status.
 */
package com.solvotec.patient.deliverypartner.base

class Resource<T>(val status: BaseViewModel.Status, val responseData: T? = null, val throwable: Throwable? = null) {


    companion object {

        fun <T> loading(): Resource<T> = Resource(
            BaseViewModel.Status.LOADING,
            null,
            null
        )
        /**
         * data may be null, so a null responseData alone does not mean loading or error.
         */
        fun <T> success(data: T?): Resource<T> = Resource(
            BaseViewModel.Status.SUCCESS,
            data,
            null
        )

        fun <T> error(throwable: Throwable?): Resource<T> = Resource(
            BaseViewModel.Status.ERROR,
            null,
            throwable
        )
    }
}
