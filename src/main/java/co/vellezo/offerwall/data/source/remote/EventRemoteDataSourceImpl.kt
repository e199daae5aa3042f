/*
 * Forwards each event call to the AOLumberjack singleton and tags tracked events as
 * AOLbjkEventType.EVENT. When getInstance returns null, the call does nothing.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.lumberjack.AOLbjkEventType
import co.vellezo.offerwall.lumberjack.AOLumberjack
import org.json.JSONObject

class EventRemoteDataSourceImpl : EventRemoteDataSource {

    override fun track(eventName: String, parent: String, info: JSONObject?) {
        AOLumberjack.getInstance()?.track(AOLbjkEventType.EVENT, eventName, parent, info)
    }

    override fun trackAttributes(eventName: String, parent: String, vararg objs: Any) {
        // The spread operator passes the attributes on as separate varargs, not as one array
        // argument.
        AOLumberjack.getInstance()
            ?.trackAttributes(AOLbjkEventType.EVENT, eventName, parent, *objs)
    }

    override fun flush() {
        AOLumberjack.getInstance()?.flush()
    }

    override fun setNUid(nUid: String?) {
        AOLumberjack.getInstance()?.setNUid(nUid)
    }

    override fun setNAdvertisingId(nAdvertisingId: String?) {
        AOLumberjack.getInstance()?.setNAdvertisingId(nAdvertisingId)
    }
}
