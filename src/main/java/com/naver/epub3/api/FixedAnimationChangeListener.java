/*
 * Callback interface with one method, signalling that an animation changed.
 */
package com.naver.epub3.api;

public interface FixedAnimationChangeListener {

  void onAnimationChanged();
}
