/*
 * Registers a child subcomponent, scoped with @FragmentScoped, that performs member injection on
 * ViewerEndPromotionDialogFragment when a component including this module is asked to inject one.
 */
package com.naver.series.viewer.comic;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ViewerEndPromotionDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = ComicViewerModule_ContributeViewerEndPromotionDialogFragment.ViewerEndPromotionDialogFragmentSubcomponent.class
)
public abstract class ComicViewerModule_ContributeViewerEndPromotionDialogFragment {
  private ComicViewerModule_ContributeViewerEndPromotionDialogFragment() {}

  /**
   * With this scope, scoped bindings last for one subcomponent, which is created for one dialog
   * fragment.
   */
  @FragmentScoped
  @Subcomponent
  public interface ViewerEndPromotionDialogFragmentSubcomponent extends AndroidInjector<ViewerEndPromotionDialogFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ViewerEndPromotionDialogFragment> {}
  }
}
