/*
 * Declares a Dagger module whose subcomponent injects DownloadSelectActivity from
 * DownloadSelectModule; bindings marked ActivityScoped are created once per subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.end.download.DownloadSelectActivity;
import com.naver.series.end.download.DownloadSelectModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease.DownloadSelectActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_DownloadSelectActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = DownloadSelectModule.class)
  public interface DownloadSelectActivitySubcomponent extends AndroidInjector<DownloadSelectActivity> {
    /**
     * dagger.android calls this factory with each DownloadSelectActivity to build the injector for
     * it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadSelectActivity> {
    }
  }
}
