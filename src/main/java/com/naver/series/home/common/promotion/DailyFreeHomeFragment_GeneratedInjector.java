/*
 * Entry point installed in the fragment component. Hilt_DailyFreeHomeFragment casts its component
 * to this type and calls the one method to inject DailyFreeHomeFragment.
 */
package com.naver.series.home.common.promotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyFreeHomeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DailyFreeHomeFragment_GeneratedInjector {
  void injectDailyFreeHomeFragment(DailyFreeHomeFragment dailyFreeHomeFragment);
}
