/*
 * Entry point installed in the fragment component; Hilt_LockerReadingNotesFragment.inject() casts
 * its component to this type and calls the method to fill the fragment's fields.
 */
package com.naver.series.feature.locker.scrap.contents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = LockerReadingNotesFragment.class)
public interface LockerReadingNotesFragment_GeneratedInjector {
  void injectLockerReadingNotesFragment(LockerReadingNotesFragment lockerReadingNotesFragment);
}
