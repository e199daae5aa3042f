/*
 * Backs a string-keyed map with one SavedStateHandle entry. Contents are loaded from the handle
 * once, at construction, and held in a ConcurrentHashMap, so reads take no lock. Each mutation
 * takes a lock, changes the map and then writes a full HashMap copy back under the same key. Keys,
 * values and entries are returned as unmodifiable snapshots, so they never reflect later changes.
 */
package com.naver.series.extension.android.lifecycle

import androidx.lifecycle.SavedStateHandle
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

internal class SavedMap<V>(
    private val state: SavedStateHandle,
    private val stateKey: String
) : PersistentMap<V> {

    private val lock = Any()

    /**
     * Seeded from the map saved under stateKey, or empty when none is stored.
     */
    private val map: ConcurrentHashMap<String, V> = ConcurrentHashMap(
        state.get<Map<String, V>>(stateKey) ?: emptyMap()
    )

    private fun saveMap() {
        state[stateKey] = HashMap(map)
    }

    override val size: Int
        get() = count()

    override fun isEmpty(): Boolean = map.isEmpty()

    override fun containsKey(key: String): Boolean = hasKey(key)

    override fun containsValue(value: V): Boolean = map.containsValue(value)

    override fun get(key: String): V? = getValueForKey(key)

    override val keys: MutableSet<String>
        get() = snapshotKeys()

    /**
     * The block gets the live map, and all of its changes are saved once. The lock holds off put,
     * remove and clear until the block returns, but reads may observe partial changes.
     */
    override fun edit(block: (MutableMap<String, V>) -> Unit) {
        synchronized(lock) {
            block(map)
            saveMap()
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<String, V>>
        get() = snapshotEntries()

    override val values: MutableCollection<V>
        get() = snapshotValues()

    override fun clear() {
        synchronized(lock) {
            map.clear()
            saveMap()
        }
    }

    override fun put(key: String, value: V): V? {
        return synchronized(lock) {
            val old = map.put(key, value)
            saveMap()
            old
        }
    }

    override fun putAll(from: Map<out String, V>) {
        synchronized(lock) {
            map.putAll(from)
            saveMap()
        }
    }

    override fun remove(key: String): V? = removeKey(key)

    fun getValueForKey(key: String): V? = map[key]
    fun removeKey(key: String): V? {
        return synchronized(lock) {
            val old = map.remove(key)
            saveMap()
            old
        }
    }
    fun hasKey(key: String): Boolean = map.containsKey(key)
    fun count(): Int = map.size
    fun snapshotKeys(): MutableSet<String> = Collections.unmodifiableSet(HashSet(map.keys))
    fun snapshotEntries(): MutableSet<MutableMap.MutableEntry<String, V>> = Collections.unmodifiableMap(HashMap(map)).entries
    fun snapshotValues(): MutableCollection<V> = Collections.unmodifiableCollection(ArrayList(map.values))
}
