package co.vellezo.offerwall

/**
 * Which offerwall servers the SDK talks to; see Constants for the URLs of each.
 */
enum class Server {
    Test, Development, Staging, Production
}
