package com.solvotec.patient.deliverypartner.util

//Mock API
const val MOCK_API = "https://mock.example"

//Integration API
const val INT_API = "https://dev.int.app.example/"

//Production API
const val PRODUCTION_URL = "https://backend.app.example/"

//Backend base URL: the JVM property backend.url, else PRODUCTION_URL
val BASE_URL: String = System.getProperty("backend.url") ?: PRODUCTION_URL

//Socket server: the JVM property socket.server, else the production socket server
val SOCKET_SERVER: String = System.getProperty("socket.server") ?: "https://prod-communication.app.example"

/**
 * This is the host of PRODUCTION_URL without the scheme or the trailing slash.
 */
val HOST = "backend.app.example"

//Client credentials
const val CLIENT_ID = "YOUR_CLIENT_ID"
const val CLIENT_SECRET = "YOUR_CLIENT_SECRET"

//Response code of an unauthorized request
const val UNAUTHORIZED_CODE = 401
/**
 * 400 and 499 are the ends of the HTTP client-error status range.
 */
const val FOUR_H = 400
const val FOUR_NINE_NINE = 499

//Production or testing
const val APP_PRODUCTION = true

//App splash time
const val SPLASH_SCREEN_VISIBLE_TIME = 3000L
