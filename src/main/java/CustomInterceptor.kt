/*
 * Passes every outgoing OkHttp request on unchanged: intercept takes the chain's request and
 * returns whatever proceed yields.
 */
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class CustomInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()

        return chain.proceed(request)
    }
}
