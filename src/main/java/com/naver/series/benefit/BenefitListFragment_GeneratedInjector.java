/*
 * Declares the injection method that the fragment component provides, so Hilt_BenefitListFragment
 * can cast its component and fill a BenefitListFragment's fields.
 */
package com.naver.series.benefit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BenefitListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface BenefitListFragment_GeneratedInjector {
  void injectBenefitListFragment(BenefitListFragment benefitListFragment);
}
