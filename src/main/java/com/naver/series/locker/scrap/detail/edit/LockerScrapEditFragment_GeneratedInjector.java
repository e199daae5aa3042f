/*
 * Entry point installed in the fragment component; its single method fills
 * LockerScrapEditFragment's injected members, reached by casting the component in
 * Hilt_LockerScrapEditFragment.
 */
package com.naver.series.locker.scrap.detail.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerScrapEditFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LockerScrapEditFragment_GeneratedInjector {
  void injectLockerScrapEditFragment(LockerScrapEditFragment lockerScrapEditFragment);
}
