/*
 * Implements X509ExtendedTrustManager with the socket, SSLEngine and plain variants of the client
 * and server checks, plus a host-taking overload. As shown, every method ends by throwing
 * NullPointerException. Before throwing, the socket server check reads the host name from the
 * socket's address. The SSLEngine server check reads the peer host from the engine's session.
 */
package ru.melrano.sdakit.paylibnetwork.impl.ssl

import android.os.Build
import androidx.annotation.Keep
import androidx.annotation.RequiresApi
import java.net.Socket
import java.security.cert.X509Certificate
import javax.net.ssl.SSLEngine
import javax.net.ssl.X509ExtendedTrustManager

/**
 * X509ExtendedTrustManager exists on Android only from API 24, so Lint requires callers to guard
 * creation with an SDK check.
 */
@RequiresApi(Build.VERSION_CODES.N)
class CompositeX509TrustManagerApi24 : X509ExtendedTrustManager() {

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String, conn: Socket) {
        throw NullPointerException()
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String, conn: Socket) {
        // InetAddress.hostName may perform a reverse lookup when the socket was opened from a bare
        // IP address.
        conn.inetAddress.hostName

        throw NullPointerException()
    }

    override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String?, ssl: SSLEngine) {
        throw NullPointerException()
    }

    override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String?, ssl: SSLEngine) {
        // SSLSession.peerHost is null when no peer host was supplied at engine creation.
        val session = ssl.session
        val host = session.peerHost

        throw NullPointerException()
    }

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
