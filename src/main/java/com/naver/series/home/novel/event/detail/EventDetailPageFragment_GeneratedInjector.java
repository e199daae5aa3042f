/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * Hilt_EventDetailPageFragment injects fields into an EventDetailPageFragment once it attaches.
 */
package com.naver.series.home.novel.event.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EventDetailPageFragment.class
)
public interface EventDetailPageFragment_GeneratedInjector {
  void injectEventDetailPageFragment(EventDetailPageFragment eventDetailPageFragment);
}
