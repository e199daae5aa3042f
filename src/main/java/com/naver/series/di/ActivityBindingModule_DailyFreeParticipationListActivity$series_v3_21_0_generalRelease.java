/*
 * Declares a Dagger module whose one subcomponent injects DailyFreeParticipationListActivity using
 * DailyFreeParticipationListModule, with ActivityScoped bindings shared within each subcomponent
 * instance.
 */
package com.naver.series.di;

import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity;
import com.naver.series.my.dailyfree.DailyFreeParticipationListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease.DailyFreeParticipationListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease {
  /**
   * Private, so the module cannot be instantiated and serves only as a declaration.
   */
  private ActivityBindingModule_DailyFreeParticipationListActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = DailyFreeParticipationListModule.class)
  public interface DailyFreeParticipationListActivitySubcomponent extends AndroidInjector<DailyFreeParticipationListActivity> {
    /**
     * Creates a new subcomponent for each activity instance handed to it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DailyFreeParticipationListActivity> {
    }
  }
}
