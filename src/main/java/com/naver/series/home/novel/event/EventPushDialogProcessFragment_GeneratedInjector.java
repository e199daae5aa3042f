/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_EventPushDialogProcessFragment casts its component to and calls once when the fragment
 * attaches.
 */
package com.naver.series.home.novel.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventPushDialogProcessFragment.class
)
public interface EventPushDialogProcessFragment_GeneratedInjector {
  void injectEventPushDialogProcessFragment(
      EventPushDialogProcessFragment eventPushDialogProcessFragment);
}
