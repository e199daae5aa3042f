package com.naver.gfpsdk.org.simpleframework.xml.util;

import org.simpleframework.xml.util.Cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The <code>LimitedCache</code> object is used to limit the maximum
 * size of the cache. This implementation extends the a linked hash
 * map such that insertion order is maintained and ensures that as
 * elements are added the cache size capacity is maintained.
 *
 */
public class LimitedCache<T> extends LinkedHashMap<Object, T> implements Cache<T>{

    /**
     * This is used to store the maximum size for the cache.
     */
    private final int capacity;

    /**
     * Constructor for the <code>LimitedCache</code> object. This
     * will set the maximum capacity of the cache to 50000.
     */
    public LimitedCache(){
        this(50000);
    }

    /**
     * Constructor for the <code>LimitedCache</code> object. This
     * will set the maximum capacity of the cache to the size given.
     *
     * @param capacity the maximum size of the cache
     */
    public LimitedCache(int capacity){
        // Capacity is not checked. With zero or less, every insert is evicted as soon as it is
        // made.
        this.capacity = capacity;
    }

    /**
     * This is used to cache an object that has been retrieved from
     * the source XML document. In general such an object is taken
     * as it has been created or deserialized from the document.
     *
     * @param key this is the key to associate with the object taken
     * @param value this is the value to be associated with the key
     */
    public void cache(Object key, T value){
        // Re-caching an existing key replaces its value but keeps its original insertion position,
        // so it does not delay that key's eviction.
        put(key, value);
    }

    /**
     * This is used to take an object from the cache. Once the object
     * is removed from the cache it is discarded. This method is used
     * when the deserialized object has been used to construct it.
     *
     * @param key this is the key used to acquire the object taken
     * @return this returns the object that was associated with key
     */
    public T take(Object key){
        return remove(key);
    }

    /**
     * This is used to fetch an object from the cache. This differs
     * from the take method in that it does not remove the object from
     * the map after it has been retrieved. Typically this method is
     * used to retrieve objects that are being serialized from memory.
     *
     * @param key this is the key used to acquire the object saved
     * @return this returns the object that was associated with key
     */
    public T fetch(Object key){
        // Lookups do not refresh an entry. The map keeps insertion order, so eviction drops the
        // oldest inserted key, not the least recently used one.
        return get(key);
    }

    /**
     * This is used to check if the given key exists within the cache.
     * If a value has been associated with the key this will return
     * true, otherwise it will return false.
     *
     * @param key this is the key used to check for in the cache
     * @return this returns true if an object is cached for the key
     */
    public boolean contains(Object key){
        return containsKey(key);
    }

    /**
     * This is called to determine if the eldest entry in the cache
     * map is to be removed. In this case we return true if the size
     * of the cache is greater than the capacity given.
     *
     * @param eldest this is the eldest element in the linked list
     * @return true if the current size exceeds the specified limit.
     */
    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, T> eldest){
        // This runs after each put and drops at most the single eldest entry, which keeps size at
        // or below capacity. With capacity 2, caching a, b and then c evicts a.
        return size() > capacity;
    }
}
