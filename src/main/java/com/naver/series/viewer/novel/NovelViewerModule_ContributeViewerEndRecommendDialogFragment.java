/*
 * Declares a module holding a fragment-scoped subcomponent for ViewerEndRecommendDialogFragment. A
 * component that includes this module can inject that dialog through the android injector, which
 * calls the nested Factory with the dialog instance.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ViewerEndRecommendDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeViewerEndRecommendDialogFragment.ViewerEndRecommendDialogFragmentSubcomponent.class)
public abstract class NovelViewerModule_ContributeViewerEndRecommendDialogFragment {
  private NovelViewerModule_ContributeViewerEndRecommendDialogFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ViewerEndRecommendDialogFragmentSubcomponent extends AndroidInjector<ViewerEndRecommendDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerEndRecommendDialogFragment> {}
  }
}
