/*
 * Entry point installed in the fragment component; its single method fills LockerScrapFragment's
 * injected members, reached by casting the component in Hilt_LockerScrapFragment.
 */
package com.naver.series.locker.scrap.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerScrapFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LockerScrapFragment_GeneratedInjector {
  void injectLockerScrapFragment(LockerScrapFragment lockerScrapFragment);
}
