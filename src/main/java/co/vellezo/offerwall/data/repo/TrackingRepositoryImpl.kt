/*
 * Forwards tracking calls to the remote event source and swallows any Exception, so tracking
 * failures do not reach the caller.
 */
package co.vellezo.offerwall.data.repo

import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.offerwall.data.source.remote.EventRemoteDataSource

class TrackingRepositoryImpl(
    private val eventRemoteDataSource: EventRemoteDataSource
) : TrackingRepository {

    override fun flush() {
        try {
            eventRemoteDataSource.flush()
        } catch (e: Exception) {
        }
    }

    override fun trackAttributes(page: String, name: String, vararg objs: Any) {
        // The current global ids are pushed before every event, so each event carries the latest
        // values. For page "home" and name "click", the event name becomes "home::click::event".
        try {
            // update `nUid`
            eventRemoteDataSource.setNUid(VellezoGlobalCore.nUid2)
            // update `nAdvertisingId`
            eventRemoteDataSource.setNAdvertisingId(VellezoGlobalCore.nAdvertisingId)
            // generate event name
            val eventName = "$page::$name::event"
            // track event name and attributes
            eventRemoteDataSource.trackAttributes(eventName, "", *objs)
        } catch (e: Exception) {
        }
    }
}
