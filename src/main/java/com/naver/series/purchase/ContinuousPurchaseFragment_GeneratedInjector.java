/*
 * Fragment-component entry point; Hilt_ContinuousPurchaseFragment casts its component to this
 * interface to call injectContinuousPurchaseFragment on itself.
 */
package com.naver.series.purchase;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ContinuousPurchaseFragment.class
)
@GeneratedEntryPoint
public interface ContinuousPurchaseFragment_GeneratedInjector {
  void injectContinuousPurchaseFragment(ContinuousPurchaseFragment continuousPurchaseFragment);
}
