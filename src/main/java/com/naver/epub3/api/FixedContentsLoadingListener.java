/*
 * Callback interface with one method, signalling that contents finished loading.
 */
package com.naver.epub3.api;

public interface FixedContentsLoadingListener {

  void onContentsLoaded();
}
