/*
 * Maps each environment, DEV and PRD, to its own encoded publisher id string.
 */
package co.vellezo.cookieoven.series

internal enum class CookieOvenPubId(val pubId: String) {
    DEV("eFF3TWpkeUVkcERBMjE4TWh5WFNiWHc0"),
    PRD("aFlDMWRVajF2N0RFTlh5SG5IaUF3cVNk")
}
