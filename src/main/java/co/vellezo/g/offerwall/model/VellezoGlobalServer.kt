package co.vellezo.g.offerwall.model

/**
 * Servers of the global offerwall core (multi-reward campaigns): url answers reads, apiUrl
 * participation and tracking.
 */
enum class VellezoGlobalServer(val url: String, val apiUrl: String) {
    TEST("http://localhost:18931/global", "http://localhost:18931/global"),
    DEVELOPMENT("https://global-dev.ofw-service.example", "https://global-api-dev.ofw-service.example"),
    STAGING("https://global-stg.ofw-service.example", "https://global-api-stg.ofw-service.example"),
    PRODUCTION("https://global.ofw-service.example", "https://global-api.ofw-service.example"),
}
