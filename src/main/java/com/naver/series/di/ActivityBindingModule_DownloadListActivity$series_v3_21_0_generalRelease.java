/*
 * Declares a Dagger module whose single subcomponent injects DownloadListActivity using
 * DownloadListModule, with ActivityScoped bindings shared inside each subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.download.list.DownloadListActivity;
import com.naver.series.download.list.DownloadListModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease.DownloadListActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_DownloadListActivity$series_v3_21_0_generalRelease() {}

  /**
   * ActivityScoped on the subcomponent lets it hold bindings of that scope, one copy per instance.
   */
  @ActivityScoped
  @Subcomponent(modules = DownloadListModule.class)
  public interface DownloadListActivitySubcomponent extends AndroidInjector<DownloadListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DownloadListActivity> {
    }
  }
}
