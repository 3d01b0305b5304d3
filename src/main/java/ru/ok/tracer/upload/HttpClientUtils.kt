/*
 * Builds the OkHttpClient for uploads: it makes a trust manager from the context, builds an SSL
 * socket factory on top of it, and adds an interceptor that stamps a User-Agent on each outgoing
 * request. JvmName makes Java callers see this function as a static method of HttpClientUtils.
 */
@file:JvmName("HttpClientUtils")

package ru.ok.tracer.upload

import android.content.Context
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import ru.ok.tracer.base.cert.TrustManagerUtils
import ru.ok.tracer.base.useragent.UserAgentUtils

internal fun createOkHttpClient(context: Context): OkHttpClient {
    // The same trustManager instance goes both into the socket factory and into the builder below,
    // because OkHttp's sslSocketFactory(factory, trustManager) expects the two to agree.
    val trustManager: X509TrustManager = TrustManagerUtils.createTracerTrustManager(context)
    val sslSocketFactory: SSLSocketFactory = TrustManagerUtils.createSSLSocketFactory(trustManager)

    return OkHttpClient.Builder()
        .sslSocketFactory(sslSocketFactory, trustManager)
        .addInterceptor(object : Interceptor {
            // Runs once for each request, so the User-Agent string is rebuilt every time from the
            // package name and the version string fixed in the code.
            override fun intercept(chain: Interceptor.Chain): Response {
                // header() replaces any User-Agent the caller already set instead of adding a
                // second one.
                val request = chain.request().newBuilder().header(
                    "User-Agent",
                    UserAgentUtils.createTracerUserAgentString(
                        context.packageName,
                        "0.2.16"
                    )
                ).build()
                return chain.proceed(request)
            }
        })
        .build()
}
