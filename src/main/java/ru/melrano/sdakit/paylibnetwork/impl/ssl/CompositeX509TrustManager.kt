/*
 * Implements X509TrustManager, plus an extra checkServerTrusted overload that takes a host. As
 * shown, every method ends by throwing NullPointerException instead of returning.
 */
package ru.melrano.sdakit.paylibnetwork.impl.ssl

import androidx.annotation.Keep
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

class CompositeX509TrustManager : X509TrustManager {

    override fun checkClientTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        throw NullPointerException()
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?) {
        throw NullPointerException()
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        val certificates: MutableList<X509Certificate> = mutableListOf()

        throw NullPointerException()
    }

    @Keep
    fun checkServerTrusted(chain: Array<out X509Certificate>?, authType: String?, host: String?): List<X509Certificate> = throw NullPointerException()
}
