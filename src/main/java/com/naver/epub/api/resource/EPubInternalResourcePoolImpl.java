/*
 * Backs the resource pool with a HashMap and synchronizes every method on the instance, so
 * concurrent callers never interleave map operations.
 */
package com.naver.epub.api.resource;

import java.util.HashMap;
import java.util.Map;

public class EPubInternalResourcePoolImpl implements EPubInternalResourcePool {
  /**
   * Raw map: get returns null for an absent key, and put replaces any earlier value for the same
   * key.
   */
  private Map resources = new HashMap();
  
  public EPubInternalResourcePoolImpl() {
  }

  public synchronized Object get(EPubInternalResourceKey key) {
    return this.resources.get(key);
  }

  public synchronized void put(EPubInternalResourceKey key, Object value) {
    this.resources.put(key, value);
  }

  public synchronized void clear() {
    this.resources.clear();
  }
}
