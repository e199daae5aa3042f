package co.vellezo.offerwall.data.repo

/**
 * Records page events; flush sends the cached ones.
 */
interface TrackingRepository {

    /**
     * flush cached tracking events
     */
    fun flush()

    /**
     * Attach attributes to event
     *
     * @param page current page
     * @param name the event name
     * @param objs attributes
     */
    fun trackAttributes(page: String, name: String, vararg objs: Any)
}
