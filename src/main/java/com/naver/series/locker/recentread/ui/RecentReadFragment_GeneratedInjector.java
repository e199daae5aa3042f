/*
 * Declares the fragment-component entry point that Hilt_RecentReadFragment casts its component to
 * when it injects RecentReadFragment's fields.
 */
package com.naver.series.locker.recentread.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = RecentReadFragment.class
)
public interface RecentReadFragment_GeneratedInjector {
  void injectRecentReadFragment(RecentReadFragment recentReadFragment);
}
