/*
 * Declares a fragment-scoped subcomponent that injects EventDetailPageFragment and registers it
 * with this module. The nested Factory lets the Android injection machinery build one injector per
 * fragment.
 */
package com.naver.series.home.novel.event.detail;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = EventDetailModule_ContributeEventDetailPageFragment.EventDetailPageFragmentSubcomponent.class)
public abstract class EventDetailModule_ContributeEventDetailPageFragment {
  /**
   * A private constructor keeps this module-only holder from being instantiated.
   */
  private EventDetailModule_ContributeEventDetailPageFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface EventDetailPageFragmentSubcomponent extends AndroidInjector<EventDetailPageFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDetailPageFragment> {
    }
  }
}
