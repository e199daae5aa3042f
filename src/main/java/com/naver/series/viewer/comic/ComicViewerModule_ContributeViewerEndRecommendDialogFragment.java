/*
 * Registers a child subcomponent, scoped with @FragmentScoped, that injects
 * ViewerEndRecommendDialogFragment for any component that includes this module in its graph.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.class
)
public abstract class ComicViewerModule_ContributeViewerEndRecommendDialogFragment {
  private ComicViewerModule_ContributeViewerEndRecommendDialogFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ViewerEndRecommendDialogFragmentSubcomponent extends AndroidInjector<ViewerEndRecommendDialogFragment> {
    /**
     * The factory receives the dialog fragment to inject and returns an AndroidInjector bound to
     * that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerEndRecommendDialogFragment> {}
  }
}
