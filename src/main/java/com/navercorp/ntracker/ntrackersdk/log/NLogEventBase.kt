package com.navercorp.ntracker.ntrackersdk.log

/**
 * Base of the lifecycle events: each turns itself into the flat event map that NLog sends.
 */
abstract class NLogEventBase {
    abstract fun toEventMap(): Map<String, Any>
}
