/*
 * Entry point on the fragment component. Hilt_RecentReadFragment.inject() casts the component to
 * this type and calls its single method to fill the fragment's fields.
 */
package com.naver.series.feature.locker.recentread;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentReadFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecentReadFragment_GeneratedInjector {
  void injectRecentReadFragment(RecentReadFragment recentReadFragment);
}
