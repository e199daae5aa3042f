/*
 * Registers, through the module's subcomponents list, a fragment-scoped injector for
 * ViewerStarterFragment so that a component including this module can inject it.
 */
package com.naver.series.recommend;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.starter.ViewerStarterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = RecommendHomeModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.class
)
public abstract class RecommendHomeModule_ContributeViewerStartFragment {
  private RecommendHomeModule_ContributeViewerStartFragment() {}

  /**
   * Bindings with this scope live as long as one subcomponent instance, made for one fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface ViewerStarterFragmentSubcomponent extends AndroidInjector<ViewerStarterFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerStarterFragment> {}
  }
}
