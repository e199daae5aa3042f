/*
 * Holds four fixed sets of service endpoints, one set per environment, each bundled into a UrlInfo
 * value that callers pick from the companion object. The test set points every endpoint at one
 * local port over plain http. The development, staging and production sets use https hosts, and
 * staging and production share the same endPoint address.
 */
package co.vellezo.offerwall

interface Constants {
    /**
     * Groups the six endpoints of one environment. Because pointsUrl is private it can only be
     * read inside UrlInfo, but as a constructor property it still takes part in the generated
     * equals, hashCode and toString.
     */
    @Suppress("unused")
    data class UrlInfo(
        val logicUrl: String,
        val logicListUrl: String,
        val postbackUrl: String,
        val contactUrl: String,
        private val pointsUrl: String,
        val endPoint: String,
    )

    companion object {
        /**
         * The Test server: the local stand-in of the ad service (stubs: OfwServiceStandIn).
         */
        val testUrlInfo = UrlInfo(
            logicUrl = "http://localhost:18931/logic",
            logicListUrl = "http://localhost:18931/list",
            postbackUrl = "http://localhost:18931/postback",
            contactUrl = "http://localhost:18931/help_requests/new?headless=true",
            pointsUrl = "http://localhost:18931/points",
            endPoint = "http://localhost:18931/lumberjack",
        )

        /**
         * Development endpoints; its endPoint uses a different tracking host from the one shared
         * by staging and production.
         */
        val developmentUrlInfo = UrlInfo(
            logicUrl = "https://api-ao-dev.ofw-service.example",
            logicListUrl = "https://api-ao-list-dev.ofw-service.example",
            postbackUrl = "https://postback-ao-dev.ofw-service.example",
            contactUrl = "https://ads-dev.ofw-service.example/bridge?target=faq",
            pointsUrl = "https://api-points-dev.ofw-service.example",
            endPoint = "https://tracking.data-dev.ofw-service.example/topics/ofw_lumberjack",
        )

        val stagingUrlInfo = UrlInfo(
            logicUrl = "https://api-ao-stg.ofw-service.example",
            logicListUrl = "https://api-ao-list-stg.ofw-service.example",
            postbackUrl = "https://postback-ao-stg.ofw-service.example",
            contactUrl = "https://ads-stg.ofw-service.example/bridge?target=faq",
            pointsUrl = "https://api-points-stg.ofw-service.example",
            endPoint = "https://tracking.data.ofw-service.example/topics/ofw_lumberjack",
        )

        val productionUrlInfo = UrlInfo(
            logicUrl = "https://api-ao2.ofw-service.example",
            logicListUrl = "https://api-ao-list2.ofw-service.example",
            postbackUrl = "https://postback-ao.ofw-service.example",
            contactUrl = "https://ads.ofw-service.example/bridge?target=faq",
            pointsUrl = "https://api-points.ofw-service.example",
            endPoint = "https://tracking.data.ofw-service.example/topics/ofw_lumberjack",
        )
    }
}
