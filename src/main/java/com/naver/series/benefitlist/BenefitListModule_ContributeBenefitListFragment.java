/*
 * Registers a Dagger subcomponent that injects BenefitListFragment within its own fragment scope.
 * The nested Factory is what Android injection uses to create that subcomponent.
 */
package com.naver.series.benefitlist;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = BenefitListModule_ContributeBenefitListFragment.BenefitListFragmentSubcomponent.class)
public abstract class BenefitListModule_ContributeBenefitListFragment {
  /**
   * The private constructor keeps this module from being instantiated, since it only carries
   * annotations.
   */
  private BenefitListModule_ContributeBenefitListFragment() {}

  /**
   * 혜택 리스트 화면 Fragment
   */
  @FragmentScoped
  @Subcomponent
  public interface BenefitListFragmentSubcomponent extends AndroidInjector<BenefitListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BenefitListFragment> {}
  }
}
