/*
 * Holds an AppsFlyer event name and its properties, whose values may be null, with equality over
 * both fields, so events with the same name and equal maps compare equal.
 */
package com.naver.series.domain.model.appsflyer

class AppsFlyerEvent(
    val eventName: String,
    val properties: Map<String, String?>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsFlyerEvent) return false

        if (eventName != other.eventName) return false
        if (properties != other.properties) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventName.hashCode()
        // The usual 31-multiplier combination; properties.hashCode follows the map's contents, so
        // equal events hash alike.
        result = 31 * result + properties.hashCode()
        return result
    }

    override fun toString(): String {
        return "AppsFlyerEvent(eventName=$eventName, properties=$properties)"
    }
}
