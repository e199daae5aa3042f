/*
 * Declares the Hilt entry point installed in the fragment component, whose one method injects
 * members into an EventPushFragment instance.
 */
package com.naver.series.recommend;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EventPushFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EventPushFragment_GeneratedInjector {
  void injectEventPushFragment(EventPushFragment eventPushFragment);
}
