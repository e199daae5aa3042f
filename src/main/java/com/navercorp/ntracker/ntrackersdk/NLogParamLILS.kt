/*
 * State log parameter whose value map holds the state code under "state" plus any extra entries.
 */
package com.navercorp.ntracker.ntrackersdk

data class NLogParamLILS(private var state: State, private var extra: Map<String, Any?>?) : NLogParam {
    override lateinit var key: String

    constructor(key: String, state: State, extra: Map<String, Any?>?) : this(state, extra) {
        this.key = key
    }

    enum class State(val state: String) {
        HIT("h"),
        START("s"),
        END("e")
    }

    /**
     * On a key clash the extra entries win. START with {"a" to 1} gives {state=s, a=1}.
     */
    override val value get() = if (extra != null) mapOf("state" to state.state) + extra!! else mapOf("state" to state.state)
}
