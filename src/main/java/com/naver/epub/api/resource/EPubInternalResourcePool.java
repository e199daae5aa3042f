/*
 * Contract for a store of untyped objects indexed by EPubInternalResourceKey, with one call that
 * empties it.
 */
package com.naver.epub.api.resource;

public interface EPubInternalResourcePool {
  public Object get(EPubInternalResourceKey key);
  public void put(EPubInternalResourceKey key, Object value);
  public void clear();
}
