/*
 * Implements each Cache operation as one call on the inherited ConcurrentHashMap, so it may be
 * used from several threads; that map rejects null keys and values with a NullPointerException.
 */
package com.naver.gfpsdk.org.simpleframework.xml.util;

import org.simpleframework.xml.util.Cache;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Thread-safe {@code Cache} implementation backed by a concurrent hash map.
 */
public class ConcurrentCache<T> extends ConcurrentHashMap<Object, T> implements Cache<T> {

    public void cache(Object key, T value) {
        put(key, value);
    }

    /**
     * Removes and returns the mapping, or null if the key was absent.
     */
    public T take(Object key) {
        return remove(key);
    }

    public T fetch(Object key) {
        return get(key);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }
}
