/*
 * Declares a Dagger module that attaches a fragment-scoped subcomponent for injecting
 * DailyFreeParticipationListFragment. dagger.android creates that subcomponent through its nested
 * Factory.
 */
package com.naver.series.my.dailyfree;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment.DailyFreeParticipationListFragmentSubcomponent.class)
public abstract class DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment {
  /**
   * The private constructor keeps this module from being instantiated, since it exists only for
   * its annotations.
   */
  private DailyFreeParticipationListModule_ContributeDailyFreeParticipationListFragment() {
  }

  @FragmentScoped
  @Subcomponent
  public interface DailyFreeParticipationListFragmentSubcomponent extends AndroidInjector<DailyFreeParticipationListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DailyFreeParticipationListFragment> { }
  }
}
