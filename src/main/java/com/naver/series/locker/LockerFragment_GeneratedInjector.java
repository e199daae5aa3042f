/*
 * Hilt entry point installed in the fragment component; Hilt_LockerFragment.inject calls its
 * single method to fill a LockerFragment's members.
 */
package com.naver.series.locker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = LockerFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LockerFragment_GeneratedInjector {
    void injectLockerFragment(LockerFragment lockerFragment);
}
