/*
 * Provides an SSLSocketFactory that limits every socket it creates to TLSv1.2 and TLSv1.1. It
 * wraps the socket factory of a TLS SSLContext built with default key managers, trust managers and
 * randomness. Each createSocket overload delegates to that factory and passes the result through
 * enableTlsProtocols. getTrustManager returns the platform default X509TrustManager, or null if
 * one cannot be obtained.
 */
package com.naver.series.common.network

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore
import java.util.Arrays
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import timber.log.Timber

class TLSSocketFactory : SSLSocketFactory() {
    /**
     * init(null, null, null) makes the context use the default key managers, trust managers and
     * SecureRandom.
     */
    private val sslContext = SSLContext.getInstance("TLS").apply {
        init(null, null, null)
    }
    private val socketFactory: SSLSocketFactory = sslContext.socketFactory

    override fun createSocket(socket: Socket?, host: String?, port: Int, autoClose: Boolean): Socket =
            socketFactory.createSocket(socket, host, port, autoClose).enableTlsProtocols()

    override fun createSocket(host: String?, port: Int): Socket =
            socketFactory.createSocket(host, port).enableTlsProtocols()

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket =
            socketFactory.createSocket(host, port, localHost, localPort).enableTlsProtocols()

    override fun createSocket(host: InetAddress?, port: Int): Socket =
            socketFactory.createSocket(host, port).enableTlsProtocols()

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket =
            socketFactory.createSocket(address, port, localAddress, localPort).enableTlsProtocols()

    override fun getDefaultCipherSuites(): Array<String> =
            socketFactory.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> =
            socketFactory.supportedCipherSuites

    fun getTrustManager(): X509TrustManager? {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            // If there is not exactly one manager or it is not an X509TrustManager, check throws
            // IllegalStateException; the catch below logs it and the method returns null.
            check(!(trustManagers.size != 1 || trustManagers[0] !is X509TrustManager)) { "Unexpected default trust managers:" + Arrays.toString(trustManagers) }
            return trustManagers[0] as X509TrustManager
        } catch (e: Exception) {
            Timber.tag("[TLSSocketFactory]").e(e)
        }
        return null
    }

    /**
     * Setting enabledProtocols replaces the whole list, so only these two stay on. Sockets that
     * are not SSLSockets are returned unchanged.
     */
    private fun Socket.enableTlsProtocols(): Socket = this.apply {
        if (this is SSLSocket) {
            this.enabledProtocols = arrayOf("TLSv1.2", "TLSv1.1")
        }
    }
}
