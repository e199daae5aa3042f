/*
 * Maps each lifecycle event to the string written under the "type" key.
 */
package com.navercorp.ntracker.ntrackersdk.log

enum class NTrackerLogType(val type: String) {
    APP_OPEN("app_open"),
    SESSION_START("session_start"),
    SESSION_END("session_end"),
    APP_OPEN_V2("app.open"),
    SESSION_START_V2("app.fg"),
    SESSION_END_V2("app.bg")
}
