/*
 * Declares a Dagger module whose one subcomponent injects EventDetailActivity with
 * EventDetailModule, and ActivityScoped bindings are shared within each subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.home.novel.event.detail.EventDetailActivity;
import com.naver.series.home.novel.event.detail.EventDetailModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease.EventDetailActivitySubcomponent.class
)
public abstract class ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_EventDetailActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = EventDetailModule.class)
  public interface EventDetailActivitySubcomponent extends AndroidInjector<EventDetailActivity> {
    /**
     * Builds a fresh subcomponent for each EventDetailActivity instance passed to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EventDetailActivity> {
    }
  }
}
