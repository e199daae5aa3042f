/*
 * Declares a Dagger module whose subcomponent injects LockerActivity from LockerModule;
 * ActivityScoped bindings live once per subcomponent.
 */
package com.naver.series.di;

import com.naver.series.locker.LockerActivity;
import com.naver.series.locker.LockerModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease.LockerActivitySubcomponent.class
)
public abstract class ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_LockerActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = LockerModule.class)
  public interface LockerActivitySubcomponent extends AndroidInjector<LockerActivity> {
    /**
     * dagger.android passes each LockerActivity here to get its injector.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LockerActivity> {
    }
  }
}
