/*
 * Callback that receives each emitted event as a JSON object.
 */
package com.navercorp.ntracker.ntrackersdk.publish

import org.json.JSONObject

interface NTrackerEventListener {

    fun onEvent(eventData: JSONObject)

}
