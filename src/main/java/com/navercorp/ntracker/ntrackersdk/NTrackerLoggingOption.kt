package com.navercorp.ntracker.ntrackersdk

/**
 * Options passed to NTracker.configure; NTrackerCore logs them by ordinal.
 */
enum class NTrackerLoggingOption {
    /** No app_open / session lifecycle logs are sent. */
    DISABLE_APP_LIFECYCLE,

    /** The advertising id is not read or sent. */
    DISABLE_ADID
}
