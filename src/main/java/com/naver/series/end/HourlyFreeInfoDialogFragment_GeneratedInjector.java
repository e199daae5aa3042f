/*
 * Entry point installed in the fragment component; Hilt_HourlyFreeInfoDialogFragment.inject casts
 * the component to this type and calls its one method to fill the fragment's injected members.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = HourlyFreeInfoDialogFragment.class
)
public interface HourlyFreeInfoDialogFragment_GeneratedInjector {
    void injectHourlyFreeInfoDialogFragment(
            HourlyFreeInfoDialogFragment hourlyFreeInfoDialogFragment);
}
