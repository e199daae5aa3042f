// Stand-in for the app's API servers (api.app.example, api.ebookstore.example, comments.example),
// which cannot be reached: a small HTTP server on localhost (nanohttpd) that answers from the JSON
// files it holds under example/apiserver/data/ on the class path (src/main/resources), one file per
// path: GET /v3/homes/tabs -> data/v3/homes/tabs.json. A path it holds no file for gets 404, as from
// a server that does not know it. It records the requests it got.
//
// The app is pointed at it by the system property series.api.baseUrl (read where the base URL is
// built, di/EnvironmentModule); start() sets it to this server's address.
package example.apiserver

import fi.iki.elonen.NanoHTTPD
import java.util.Collections

class ApiServerStandIn private constructor(port: Int) : NanoHTTPD("localhost", port) {

    /** Method, path and query of every request, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    override fun serve(session: IHTTPSession): Response {
        val path = session.uri.trim('/')
        requests += "${session.method} /$path" + (session.queryParameterString?.let { "?$it" } ?: "")
        if (session.method == Method.POST || session.method == Method.PUT) {
            // the body is read so the connection can be reused
            session.parseBody(HashMap())
        }
        val data = path.takeIf { it.isNotEmpty() && !it.contains("..") }
            ?.let { javaClass.classLoader.getResourceAsStream("$DATA/$it.json") }
            ?.use { it.readBytes().toString(Charsets.UTF_8) }
            ?: return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "no such path: /$path")
        return newFixedLengthResponse(Response.Status.OK, "application/json; charset=utf-8", data)
    }

    val baseUrl: String get() = "http://localhost:$listeningPort/"

    companion object {
        const val BASE_URL_PROPERTY = "series.api.baseUrl"
        private const val DATA = "example/apiserver/data"

        private var running: ApiServerStandIn? = null

        /** Starts the server on a free port (once) and points the app at it. */
        @JvmStatic
        @Synchronized
        fun start(): ApiServerStandIn {
            running?.let { return it }
            val server = ApiServerStandIn(0)
            server.start(SOCKET_READ_TIMEOUT, true)
            System.setProperty(BASE_URL_PROPERTY, server.baseUrl)
            running = server
            return server
        }

        @JvmStatic
        @Synchronized
        fun shutdown() {
            running?.stop()
            running = null
            System.clearProperty(BASE_URL_PROPERTY)
        }
    }
}
