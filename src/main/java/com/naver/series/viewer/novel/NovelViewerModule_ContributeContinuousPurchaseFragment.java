/*
 * Registers a fragment-scoped subcomponent for ContinuousPurchaseFragment with a module. This lets
 * the android injector create, through the nested Factory, an injector bound to one fragment
 * instance.
 */
package com.naver.series.viewer.novel;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.ContinuousPurchaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = NovelViewerModule_ContributeContinuousPurchaseFragment.ContinuousPurchaseFragmentSubcomponent.class)
public abstract class NovelViewerModule_ContributeContinuousPurchaseFragment {
  private NovelViewerModule_ContributeContinuousPurchaseFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ContinuousPurchaseFragmentSubcomponent extends AndroidInjector<ContinuousPurchaseFragment> {
    /**
     * The Factory takes the fragment and returns its injector. Its body is empty, so no extra
     * instances are bound when it is created.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ContinuousPurchaseFragment> {}
  }
}
