/*
 * Gives any component that includes this module a child subcomponent that can inject
 * ContinuousPurchaseFragment, a type from the viewer package, carrying the @FragmentScoped scope.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ContinuousPurchaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.class
)
public abstract class ComicViewerModule_ContributeContinuousPurchaseFragment {
  /**
   * The class cannot be instantiated, since its constructor is private and the class is abstract.
   */
  private ComicViewerModule_ContributeContinuousPurchaseFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ContinuousPurchaseFragmentSubcomponent extends AndroidInjector<ContinuousPurchaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContinuousPurchaseFragment> {}
  }
}
