/*
 * Adds a child subcomponent under the @FragmentScoped scope that injects PurchaseFragment, from
 * the purchase package, into any component that includes this module.
 */
package com.naver.series.recommend;

import com.naver.series.di.FragmentScoped;
import com.naver.series.purchase.PurchaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
  subcomponents = RecommendHomeModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.class
)
public abstract class RecommendHomeModule_ContributePurchaseFragment {
  private RecommendHomeModule_ContributePurchaseFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
    /**
     * Creating the subcomponent requires the target PurchaseFragment instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseFragment> {}
  }
}
