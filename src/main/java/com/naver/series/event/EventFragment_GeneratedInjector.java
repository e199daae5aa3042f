/*
 * Entry point in the fragment component through which Hilt_EventFragment injects an EventFragment,
 * reached by casting the generated component.
 */
package com.naver.series.event;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventFragment_GeneratedInjector {
  void injectEventFragment(EventFragment eventFragment);
}
