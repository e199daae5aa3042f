/*
 * Declares a Dagger module whose single subcomponent injects FreeSerialActivity using
 * FreeSerialModule, with ActivityScoped bindings shared inside each subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.home.freeserial.FreeSerialActivity;
import com.naver.series.home.freeserial.FreeSerialModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease.FreeSerialActivitySubcomponent.class
)
public abstract class ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease {
  /**
   * The private constructor keeps this declaration-only module from being instantiated.
   */
  private ActivityBindingModule_FreeSerialActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = FreeSerialModule.class)
  public interface FreeSerialActivitySubcomponent extends AndroidInjector<FreeSerialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeSerialActivity> {
    }
  }
}
