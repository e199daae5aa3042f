package com.navercorp.ntracker.ntrackersdk

/**
 * Which collector configuration the SDK runs against: RELEASE reads assets/ntm_app.json, DEBUG
 * reads assets/ntm_app_dev.json (see NTrackerConfiguration).
 */
enum class NTrackerPhase {
    RELEASE,
    DEBUG
}
