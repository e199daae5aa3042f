/*
 * Declares the fragment-scoped subcomponent that performs member injection for EventPushFragment,
 * as a child of any component including this module.
 */
package com.naver.series.recommend;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = RecommendHomeModule_ContributeEventPushDialogFragment.EventPushFragmentSubcomponent.class
)
public abstract class RecommendHomeModule_ContributeEventPushDialogFragment {
  private RecommendHomeModule_ContributeEventPushDialogFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface EventPushFragmentSubcomponent extends AndroidInjector<EventPushFragment> {
    /**
     * The factory takes the fragment itself and returns a subcomponent bound to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventPushFragment> {}
  }
}
