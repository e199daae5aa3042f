/*
 * App version parameter. Only the two-argument constructor sets key, so reading key after the
 * one-argument constructor throws.
 */
package com.navercorp.ntracker.ntrackersdk

data class NLogParamAppVersion(private var appVersions: String) : NLogParam {
    override lateinit var key: String

    constructor(key: String, appVersions: String) : this(appVersions) {
        this.key = key
    }

    override val value get() = appVersions
}
