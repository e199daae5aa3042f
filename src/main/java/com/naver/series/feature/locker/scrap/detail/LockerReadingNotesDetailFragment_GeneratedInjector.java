/*
 * Declares the entry point through which the fragment-scoped Hilt component injects a
 * LockerReadingNotesDetailFragment, which is tied to that fragment class by its originating
 * element.
 */
package com.naver.series.feature.locker.scrap.detail;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LockerReadingNotesDetailFragment.class
)
@GeneratedEntryPoint
public interface LockerReadingNotesDetailFragment_GeneratedInjector {
  void injectLockerReadingNotesDetailFragment(LockerReadingNotesDetailFragment fragment);
}
