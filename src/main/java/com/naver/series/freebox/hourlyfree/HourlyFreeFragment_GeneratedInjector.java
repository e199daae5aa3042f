/*
 * Hilt entry point in the fragment component. Hilt_HourlyFreeFragment casts its component to this
 * interface and calls the method to inject HourlyFreeFragment.
 */
package com.naver.series.freebox.hourlyfree;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = HourlyFreeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface HourlyFreeFragment_GeneratedInjector {
  void injectHourlyFreeFragment(HourlyFreeFragment hourlyFreeFragment);
}
