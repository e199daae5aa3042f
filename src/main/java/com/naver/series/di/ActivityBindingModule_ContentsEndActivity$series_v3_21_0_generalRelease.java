/*
 * Declares a Dagger module whose subcomponent injects EndActivity with ContentsEndModule;
 * ActivityScoped bindings live once per subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.end.ContentsEndModule;
import com.naver.series.end.EndActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease.EndActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_ContentsEndActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = ContentsEndModule.class)
  public interface EndActivitySubcomponent extends AndroidInjector<EndActivity> {
    /**
     * dagger.android passes each EndActivity to this factory to obtain the injector that fills its
     * fields.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndActivity> {
    }
  }
}
