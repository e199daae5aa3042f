/*
 * Log event that gives its fields as a map from key to value.
 */
package com.navercorp.ntracker.ntrackersdk

interface NLogEvent {
    fun data(): Map<String, Any?>
}
