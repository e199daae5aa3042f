/*
 * Entry point installed in the fragment component. Hilt_RightContentFragment casts its component
 * to this interface and calls injectRightContentFragment to fill the fragment's injected fields.
 */
package com.naver.series.feature.locker.rental;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RightContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RightContentFragment_GeneratedInjector {
  void injectRightContentFragment(RightContentFragment rightContentFragment);
}
