/*
 * Makes a fragment-scoped subcomponent for injecting EventPushPromotionFragment available as a
 * child of any component that includes this module.
 */
package com.naver.series.recommend;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = RecommendHomeModule_ContributeEventPushPromotionFragment.EventPushPromotionFragmentSubcomponent.class
)
public abstract class RecommendHomeModule_ContributeEventPushPromotionFragment {
  /**
   * Private so that this module, which has no methods, is never instantiated or extended.
   */
  private RecommendHomeModule_ContributeEventPushPromotionFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface EventPushPromotionFragmentSubcomponent extends AndroidInjector<EventPushPromotionFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventPushPromotionFragment> {}
  }
}
