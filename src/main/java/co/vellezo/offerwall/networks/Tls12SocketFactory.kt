/*
 * Provides an SSLSocketFactory whose sockets come from a TLS 1.2 SSLContext that trusts the
 * platform's default certificate authorities. Every create method delegates to that context's
 * factory, then passes the result through upgradeToTls12 so SSL sockets also list TLS 1.2 among
 * their enabled protocols. Cipher suite queries go straight to the delegate.
 */
package co.vellezo.offerwall.networks

import java.net.InetAddress
import java.net.Socket
import java.security.KeyStore

import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.OkHttpClient
import okhttp3.TlsVersion

internal class Tls12SocketFactory: SSLSocketFactory() {
    companion object {
        /**
         * A null KeyStore makes the factory load the system default trust store; first throws if
         * no X509TrustManager is returned.
         */
        private val trustManager by lazy {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            factory.init(null as KeyStore?)
            factory.trustManagers.first { it is X509TrustManager } as X509TrustManager
        }

        // 별도 설정 없이 빌더를 그대로 반환한다.
        @JvmStatic
        fun OkHttpClient.Builder.enableTls12(): OkHttpClient.Builder = this
    }

    private var delegate: SSLSocketFactory = SSLContext.getInstance(TlsVersion.TLS_1_2.javaName).apply { init(null, arrayOf(trustManager), null) }.socketFactory
    /**
     * Non-SSL sockets are returned untouched; for SSL sockets TLSv1.2 is appended to the protocols
     * already enabled rather than replacing them.
     */
    private fun upgradeToTls12(socket: Socket): Socket = socket.let {
        if (it is SSLSocket) {
            it.enabledProtocols = it.enabledProtocols + TlsVersion.TLS_1_2.javaName
            it
        } else it
    }

    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean) = upgradeToTls12(delegate.createSocket(s, host, port, autoClose))
    override fun createSocket(host: String, port: Int) = upgradeToTls12(delegate.createSocket(host, port))
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int) = upgradeToTls12(delegate.createSocket(host, port, localHost, localPort))
    override fun createSocket(host: InetAddress, port: Int) = upgradeToTls12(delegate.createSocket(host, port))
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int) = upgradeToTls12(delegate.createSocket(address, port, localAddress, localPort))
    override fun getDefaultCipherSuites() = delegate.defaultCipherSuites
    override fun getSupportedCipherSuites() = delegate.supportedCipherSuites
}
