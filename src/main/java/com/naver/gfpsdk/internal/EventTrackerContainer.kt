/*
 * Keeps a list of EventTracker for each Event by passing every MutableMap operation to one private
 * map, and adds helpers to append trackers and to rewrite all trackers with a path postfix.
 * withPostfix changes the lists in place and returns this same instance, so any existing reference
 * to the container sees the rewritten trackers.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.internal.EventTracker.Event

class EventTrackerContainer : MutableMap<Event, MutableList<EventTracker>> {

    private val trackersByEvent = mutableMapOf<Event, MutableList<EventTracker>>()

    fun withPostfix(postfix: String): EventTrackerContainer {
        // Calling put on a key that is already present only replaces its value, so the loop over
        // entries keeps going without a structural change to the map.
        for ((event, eventTrackers) in entries) {
            val toEventTrackers = eventTrackers.map {
                // Progress and non-progress trackers become copies with fired reset to false and
                // the new postfixPath, and any other tracker type keeps the same object. For
                // example, [Progress(fired=true), Other] becomes [Progress(fired=false,
                // postfixPath=postfix), Other].
                val trackerWithPostfix =
                    if (it is ProgressEventTracker) it.copy(fired = false, postfixPath = postfix)
                    else if (it is NonProgressEventTracker) it.copy(
                        fired = false,
                        postfixPath = postfix
                    ) else it

                trackerWithPostfix
            }.toMutableList()

            put(event, toEventTrackers)
        }

        return this
    }


    override val size: Int
        get() = trackersByEvent.size

    override val entries: MutableSet<MutableMap.MutableEntry<Event, MutableList<EventTracker>>>
        get() = trackersByEvent.entries

    override val keys: MutableSet<Event>
        get() = trackersByEvent.keys

    override val values: MutableCollection<MutableList<EventTracker>>
        get() = trackersByEvent.values

    override fun isEmpty(): Boolean {
        return trackersByEvent.isEmpty()
    }

    override fun containsKey(key: Event): Boolean {
        return trackersByEvent.containsKey(key)
    }

    override fun containsValue(value: MutableList<EventTracker>): Boolean {
        return trackersByEvent.containsValue(value)
    }

    override fun get(key: Event): MutableList<EventTracker>? {
        return trackersByEvent[key]
    }

    /**
     * An absent key gives a fresh empty list that is never stored, so callers always get a list
     * instead of null.
     */
    fun getTrackersOrEmpty(key: Event): List<EventTracker> {
        return get(key) ?: mutableListOf()
    }

    override fun put(key: Event, value: MutableList<EventTracker>): MutableList<EventTracker>? {
        return trackersByEvent.put(key, value)
    }

    override fun remove(key: Event): MutableList<EventTracker>? {
        return trackersByEvent.remove(key)
    }

    override fun clear() {
        return trackersByEvent.clear()
    }

    override fun putAll(from: Map<out Event, MutableList<EventTracker>>) {
        return trackersByEvent.putAll(from)
    }

    fun addTrackers(key: Event, eventTrackers: List<EventTracker>): MutableList<EventTracker> {
        return with(get(key)) {
            // A missing key gets a new list that is stored before the append. An existing list is
            // changed in place and keeps duplicates. The returned list is the one held in the map.
            val theTrackers = this ?: mutableListOf<EventTracker>().also { put(key, it) }
            theTrackers.addAll(eventTrackers)
            theTrackers
        }
    }
}
