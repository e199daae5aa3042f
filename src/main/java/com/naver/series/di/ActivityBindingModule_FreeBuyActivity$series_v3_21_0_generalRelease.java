/*
 * Declares a Dagger module whose subcomponent injects FreeBuyActivity with DownloadSelectModule,
 * the module also installed for DownloadSelectActivity; ActivityScoped bindings are kept once per
 * subcomponent.
 */
package com.naver.series.di;

import com.naver.series.end.download.DownloadSelectModule;
import com.naver.series.end.download.FreeBuyActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease.FreeBuyActivitySubcomponent.class
)
public abstract class ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_FreeBuyActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = DownloadSelectModule.class)
  public interface FreeBuyActivitySubcomponent extends AndroidInjector<FreeBuyActivity> {
    /**
     * Each FreeBuyActivity handed to this factory gets its own subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FreeBuyActivity> {
    }
  }
}
