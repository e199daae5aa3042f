/*
 * Declares a Dagger module whose subcomponent injects EntranceActivity with no modules of its own,
 * so it supplies only bindings inherited from its parent component.
 */
package com.naver.series.di;

import com.naver.series.home.EntranceActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease.EntranceActivitySubcomponent.class
)
public abstract class ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease {
  /**
   * Private, so the module is never instantiated.
   */
  private ActivityBindingModule_EntranceActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent
  public interface EntranceActivitySubcomponent extends AndroidInjector<EntranceActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EntranceActivity> {
    }
  }
}
