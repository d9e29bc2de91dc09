/*
 * Builds the Koin graph for network access: two Retrofit ApiService instances, one whose OkHttp
 * client adds a JSON content type and a bearer token, and one that only asks for JSON. Both
 * clients pin HOST to the public key of a certificate read from a raw resource and share the
 * header and logging interceptors. Both post true to tokenExpireLiveData when a response carries
 * UNAUTHORIZED_CODE, and observers reach that LiveData through the LOGOUT_EVENT qualifier. The
 * token client and its service are factories, so the stored access token is read each time
 * WITH_HEADER is resolved, while the token-free service and client are singletons built once.
 */
package com.solvotec.patient.deliverypartner.module

import android.content.Context
import android.util.Base64
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solvotec.patient.deliverypartner.ApiService
import com.solvotec.patient.deliverypartner.R
import com.solvotec.patient.deliverypartner.util.BASE_URL
import com.solvotec.patient.deliverypartner.util.HOST
import com.solvotec.patient.deliverypartner.util.UNAUTHORIZED_CODE
import com.solvotec.patient.deliverypartner.util.preference.PreferenceUtils
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory

import java.security.MessageDigest
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.concurrent.TimeUnit

import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

const val HTTP_LOGGING_INTERCEPTOR = "HTTP_LOGGING_INTERCEPTOR"
const val WITH_HEADER_CLIENT = "WITH_HEADER_CLIENT"
const val WITH_HEADER = "WITH_HEADER"
const val CONTENT_TYPE = "application/json"
const val ACCEPT = "accept"
const val CONTENT_TYPE_TEXT = "Content-Type"
const val AUTHENTICATION_TOKEN = "Authorization"
const val TAG = "=== Message"
const val LOGOUT_EVENT = "LOGOUT_EVENT"
const val WITH_OUT_HEADER_CLIENT = "WITH_OUT_HEADER_CLIENT"
const val WITH_OUT_HEADER = "WITH_OUT_HEADER"
const val GSON_LENIENT = "GSON_LENIENT"
const val HEADERS_VALUE = "HEADERS_VALUE"

const val X_PLATEFORM = "x-platform"
const val X_FORM_URL_ENCODED = "application/x-www-form-urlencoded"
/**
 * Both clients' response interceptors set this. postValue lets them do so from OkHttp's worker
 * threads instead of the main thread.
 */
val tokenExpireLiveData = MutableLiveData<Boolean>()
val retrofitModule = module {
    // Hands out the same top-level instance, so whatever the interceptors post is what observers
    // of LOGOUT_EVENT receive.
    single(named(LOGOUT_EVENT)) { tokenExpireLiveData }

    // One instance serves both clients. It is added after the header interceptor, so the logged
    // request headers include the ones that interceptor appends.
    single<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)) {
        val logger = HttpLoggingInterceptor.Logger { message ->
            Log.d("log", "$TAG$message")
        }
        val logging = HttpLoggingInterceptor()
        // Headers only: bodies carry the tokens of the token endpoint.
        logging.level = HttpLoggingInterceptor.Level.HEADERS
        // Keeps the bearer token out of the logged headers.
        logging.redactHeader(AUTHENTICATION_TOKEN)
        logging
    }
    // Create a single instance of the loaded certificate
    single(named("certificateFromRaw")) {
        // Parses one X.509 certificate from the resource stream, and use closes the stream either
        // way. Any failure is logged and yields null instead of an exception.
        fun getCertificateFromRaw(context: Context, rawResourceId: Int): X509Certificate? {
            return try {
                val certificate = context.resources.openRawResource(rawResourceId).use { inputStream ->
                    CertificateFactory.getInstance("X.509").generateCertificate(inputStream) as X509Certificate
                }
                Log.d("getCertificateFromRaw", "Certificate loaded successfully: $certificate")
                certificate
            } catch (e: Exception) {
                Log.e("getCertificateFromRaw", "Error loading certificate", e)
                null
            }
        }
        // As a single, this runs only on the first resolution of the qualifier, so the resource is
        // parsed once per container.
        getCertificateFromRaw(get<Context>(), R.raw.ca_bundle)
    }

    factory(named(WITH_HEADER_CLIENT)) {

        val builder = OkHttpClient.Builder()
        // Get the certificate from the instance in the Koin module
        val cert = get<X509Certificate>(named("certificateFromRaw"))

        // pin gives the sha256/ form of the certificate's public-key hash, the same string the
        // token-free client builds by hand.
        val certificatePinner = CertificatePinner.pin(cert)
        val headers = mutableMapOf<String, String>()
        headers[CONTENT_TYPE_TEXT] = CONTENT_TYPE
        val preferenceUtils = PreferenceUtils()
        // The token is read when this factory runs, not per request. A client built before the
        // token is stored keeps sending the earlier value until a new client is resolved.
        headers[AUTHENTICATION_TOKEN] = "Bearer ${preferenceUtils.accessToken}"
        Log.d("AuthToken", if (preferenceUtils.accessToken.isNullOrEmpty()) "empty" else "set")

        // Connecting may take up to two minutes, and each read or write up to one.
        builder.readTimeout(1, TimeUnit.MINUTES)
        builder.connectTimeout(2, TimeUnit.MINUTES)
        builder.writeTimeout(1, TimeUnit.MINUTES)

        // The pin applies only to HOST. A connection there fails when no certificate in the served
        // chain matches it.
        builder.certificatePinner(CertificatePinner.Builder().add(HOST, certificatePinner).build())
        // The map goes in as Koin parameter 0, which the HEADERS_VALUE factory reads back.
        builder.addInterceptor(get<Interceptor>(named(HEADERS_VALUE)) {
            parametersOf(headers)
        })
        builder.addInterceptor(get<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)))
        // Added last, it sees the response after the logging step. It only raises the signal and
        // still returns the response, so the caller gets the error as well.
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                if (originalResponse.isSuccessful.not() && originalResponse.code == UNAUTHORIZED_CODE) {
                    tokenExpireLiveData.postValue(true)
                }
                return originalResponse
            }
        })

        builder.build()
    }

    // Each resolution builds a new client through the WITH_HEADER_CLIENT factory, so the service
    // carries the token stored at that moment.
    factory(named(WITH_HEADER)) {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get(named(WITH_HEADER_CLIENT)))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    get<Gson>(named(GSON_LENIENT))
                )
            )
            .build();

        retrofit.create(ApiService::class.java)
    }

    factory(named(HEADERS_VALUE)) {
        // Parameter 0 must be a Map<String, String>, and resolving without parameters fails here.
        val headers = it.get<Map<String, String>>(0)
        Interceptor { chain ->
            val original = chain.request()

            val requestBuilder = original.newBuilder()
            // addHeader appends rather than replaces. With the token client's map of Content-Type
            // and Authorization, every call gets both headers, and a request that already sets
            // Content-Type ends up with two.
            headers.forEach { pair ->
                requestBuilder.addHeader(pair.key, pair.value)
            }
            chain.proceed(requestBuilder.build())
        }
    }

    // Built once and reused for calls that carry no token.
    single(named(WITH_OUT_HEADER)) {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(get(named(WITH_OUT_HEADER_CLIENT)))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .addConverterFactory(
                GsonConverterFactory.create(
                    get<Gson>(named(GSON_LENIENT))
                )
            )
            .build();

        retrofit.create(ApiService::class.java)
    }

    single(named(WITH_OUT_HEADER_CLIENT)) {

        val headers = mutableMapOf<String, String>()
        headers[ACCEPT] = CONTENT_TYPE
        val builder = OkHttpClient.Builder()
        // Get the certificate from the instance in the Koin module
        val cert = get<X509Certificate>(named("certificateFromRaw"))

        // Pin the SHA-256 hash of the certificate's public key
        val publicKey = cert.publicKey.encoded
        // The SHA-256 hash covers the encoded public key rather than the whole certificate, so a
        // renewed certificate with the same key still matches.
        val digest = MessageDigest.getInstance("SHA-256").digest(publicKey)
        // NO_WRAP keeps the Base64 free of line breaks, which would otherwise end up inside the
        // sha256/ pin string.
        val pin = Base64.encodeToString(digest, Base64.NO_WRAP)


        builder.readTimeout(1, TimeUnit.MINUTES)
        builder.connectTimeout(2, TimeUnit.MINUTES)
        builder.writeTimeout(1, TimeUnit.MINUTES)
        builder.certificatePinner(CertificatePinner.Builder().add(HOST, "sha256/$pin").build())
        builder.addInterceptor(get<Interceptor>(named(HEADERS_VALUE)) {
            parametersOf(headers)
        })
        builder.addInterceptor(get<Interceptor>(named(HTTP_LOGGING_INTERCEPTOR)))
        builder.addInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val originalResponse = chain.proceed(chain.request())
                // Only 401 raises the token-expired signal, as for the client with the header.
                if (originalResponse.isSuccessful.not() && originalResponse.code == UNAUTHORIZED_CODE) {
                    tokenExpireLiveData.postValue(true)
                }
                return originalResponse
            }
        })

        builder.build()

    }

    single(named(GSON_LENIENT)) {
        // Lenient parsing lets malformed JSON that strict Gson would reject, such as unquoted
        // names, be read instead of failing conversion.
        GsonBuilder().setLenient().create()
    }
}

/**
 * Does the same loading as the module's local helper, without the success log. It returns null on
 * any exception.
 */
private fun getCertificateFromRaw(context: Context, rawResourceId: Int): X509Certificate? {
    return try {
        // Open the raw resource and read the certificate
        context.resources.openRawResource(rawResourceId).use { inputStream ->
            // Parse the X.509 certificate
            val certificateFactory = CertificateFactory.getInstance("X.509")
            certificateFactory.generateCertificate(inputStream) as X509Certificate
        }
    } catch (e: Exception) {
        Log.e("RetrofitClient", "Error loading certificate", e)
        null
    }
}
