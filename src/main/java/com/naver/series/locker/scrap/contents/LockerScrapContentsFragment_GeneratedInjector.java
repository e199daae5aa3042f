/*
 * Declares the fragment-component entry point that injects members into a
 * LockerScrapContentsFragment. The base fragment casts its component to this type in
 * injectIfNecessary.
 */
package com.naver.series.locker.scrap.contents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LockerScrapContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface LockerScrapContentsFragment_GeneratedInjector {
  void injectLockerScrapContentsFragment(LockerScrapContentsFragment lockerScrapContentsFragment);
}
