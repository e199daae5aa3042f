/*
 * Tag list parameter. Its data-class equals and hashCode ignore key, because only
 * primary-constructor fields count.
 */
package com.navercorp.ntracker.ntrackersdk

data class NLogParamNdsTags(private var tags: List<*>) : NLogParam {
    override lateinit var key: String

    constructor(key: String, tags: List<*>) : this(tags) {
        this.key = key
    }

    override val value get() = tags
}
