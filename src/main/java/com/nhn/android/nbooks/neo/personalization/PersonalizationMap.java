/*
 * Minimal key-value store contract with put and get only.
 */
package com.nhn.android.nbooks.neo.personalization;

public interface PersonalizationMap<K, V> {

    void put(K k, V v);

    V get(K k);
}
