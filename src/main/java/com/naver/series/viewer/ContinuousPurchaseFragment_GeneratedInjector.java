/*
 * Entry point in the fragment component that Hilt_ContinuousPurchaseFragment.inject() casts the
 * component to, so that a ContinuousPurchaseFragment's members can be injected.
 */
package com.naver.series.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContinuousPurchaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ContinuousPurchaseFragment_GeneratedInjector {
  void injectContinuousPurchaseFragment(ContinuousPurchaseFragment continuousPurchaseFragment);
}
