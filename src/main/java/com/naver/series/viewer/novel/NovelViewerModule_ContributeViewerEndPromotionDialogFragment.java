/*
 * Declares a module holding a fragment-scoped subcomponent for ViewerEndPromotionDialogFragment. A
 * component that includes this module can inject that dialog through the android injector, which
 * calls the nested Factory with the dialog instance.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.class)
public abstract class NovelViewerModule_ContributeViewerEndPromotionDialogFragment {
  private NovelViewerModule_ContributeViewerEndPromotionDialogFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ViewerEndPromotionDialogFragmentSubcomponent extends AndroidInjector<ViewerEndPromotionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerEndPromotionDialogFragment> {}
  }
}
