/*
 * Second log event contract with the same shape: its fields as a map.
 */
package com.navercorp.ntracker.ntrackersdk

interface NLogEventV2 {
    fun data(): Map<String, Any?>
}
