/*
 * Entry point in the fragment component; Hilt_NoneServiceVolumeFragment.inject casts the component
 * to it and calls its method to inject NoneServiceVolumeFragment.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = NoneServiceVolumeFragment.class
)
public interface NoneServiceVolumeFragment_GeneratedInjector {
    void injectNoneServiceVolumeFragment(NoneServiceVolumeFragment noneServiceVolumeFragment);
}
