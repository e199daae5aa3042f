/*
 * Declares the entry point that the fragment component implements.
 * Hilt_EventDetailPageFragment.inject() casts its component to this type to fill the fragment's
 * fields.
 */
package com.naver.series.home.content.event.detail;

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
