/*
 * Declares a Dagger module holding one subcomponent that injects ComicViewerActivity from
 * ComicViewerModule, with ActivityScoped bindings shared inside each subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.viewer.comic.ComicViewerActivity;
import com.naver.series.viewer.comic.ComicViewerModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease.ComicViewerActivitySubcomponent.class
)
public abstract class ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease {
  /**
   * The private constructor keeps the module from being instantiated; Dagger only reads its
   * subcomponents list.
   */
  private ActivityBindingModule_ComicViewerActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = ComicViewerModule.class)
  public interface ComicViewerActivitySubcomponent extends AndroidInjector<ComicViewerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ComicViewerActivity> {
    }
  }
}
