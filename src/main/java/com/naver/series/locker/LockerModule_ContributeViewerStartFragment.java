/*
 * Declares a Dagger module that attaches a fragment-scoped subcomponent for injecting
 * ViewerStarterFragment, created through its nested Factory.
 */
package com.naver.series.locker;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.starter.ViewerStarterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LockerModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.class)
public abstract class LockerModule_ContributeViewerStartFragment {
  /**
   * The private constructor keeps this annotation-only module from being instantiated.
   */
  private LockerModule_ContributeViewerStartFragment() {
  }

  @FragmentScoped
  @Subcomponent
  public interface ViewerStarterFragmentSubcomponent extends AndroidInjector<ViewerStarterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerStarterFragment> { }
  }
}
