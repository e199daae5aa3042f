/*
 * Entry point in the fragment component; Hilt_NormalContentsEndFragment.inject casts the component
 * to this interface and calls its method to inject NormalContentsEndFragment.
 */
package com.naver.series.end;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = NormalContentsEndFragment.class
)
public interface NormalContentsEndFragment_GeneratedInjector {
    void injectNormalContentsEndFragment(NormalContentsEndFragment normalContentsEndFragment);
}
