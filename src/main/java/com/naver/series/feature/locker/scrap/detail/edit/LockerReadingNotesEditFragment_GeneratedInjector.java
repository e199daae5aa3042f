/*
 * Declares the entry point through which the fragment-scoped Hilt component injects a
 * LockerReadingNotesEditFragment. The base fragment's injectFragment casts the component to this
 * interface and calls it.
 */
package com.naver.series.feature.locker.scrap.detail.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = LockerReadingNotesEditFragment.class
)
@GeneratedEntryPoint
public interface LockerReadingNotesEditFragment_GeneratedInjector {
  void injectLockerReadingNotesEditFragment(LockerReadingNotesEditFragment fragment);
}
