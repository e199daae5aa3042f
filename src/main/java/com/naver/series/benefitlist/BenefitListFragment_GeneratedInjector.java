/*
 * Hilt entry point in the fragment component; Hilt_BenefitListFragment.injectMembers casts the
 * component to this type and calls injectBenefitListFragment once per fragment instance.
 */
package com.naver.series.benefitlist;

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
