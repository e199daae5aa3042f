/*
 * Declares tracking with optional JSON info or variadic attributes, a flush, and two identifier
 * setters.
 */
package co.vellezo.offerwall.data.source.remote

import org.json.JSONObject

interface EventRemoteDataSource {

    fun track(eventName: String, parent: String, info: JSONObject?)

    fun trackAttributes(eventName: String, parent: String, vararg objs: Any)

    fun flush()

    fun setNUid(nUid: String?)

    fun setNAdvertisingId(nAdvertisingId: String?)
}
