/*
 * Hilt entry point in the fragment component; Hilt_RecentOpenFragment.inject casts the component
 * to this type to inject a RecentOpenFragment's fields once.
 */
package com.naver.series.locker.recentread.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RecentOpenFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RecentOpenFragment_GeneratedInjector {
  void injectRecentOpenFragment(RecentOpenFragment recentOpenFragment);
}
