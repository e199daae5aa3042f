/*
 * Module version parameter. Only the two-argument constructor sets key, so reading key otherwise
 * throws.
 */
package com.navercorp.ntracker.ntrackersdk

data class NLogParamModuleVersion(private var moduleVersion: String) : NLogParam {
    override lateinit var key: String

    constructor(key: String, moduleVersion: String) : this(moduleVersion) {
        this.key = key
    }

    override val value get() = moduleVersion
}
