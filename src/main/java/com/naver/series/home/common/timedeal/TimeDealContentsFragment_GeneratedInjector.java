/*
 * Entry point in FragmentComponent; Hilt_TimeDealContentsFragment casts its component to this
 * interface to inject a TimeDealContentsFragment's fields.
 */
package com.naver.series.home.common.timedeal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TimeDealContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TimeDealContentsFragment_GeneratedInjector {
  void injectTimeDealContentsFragment(TimeDealContentsFragment timeDealContentsFragment);
}
