/*
 * Declares a Dagger module that attaches a fragment-scoped subcomponent able to inject
 * PurchaseFragment, built through its nested Factory.
 */
package com.naver.series.locker;

import com.naver.series.di.FragmentScoped;
import com.naver.series.purchase.PurchaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = LockerModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.class)
public abstract class LockerModule_ContributePurchaseFragment {
  /**
   * The private constructor keeps the module from being instantiated, since only its annotations
   * matter.
   */
  private LockerModule_ContributePurchaseFragment() {
  }

  @FragmentScoped
  @Subcomponent
  public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseFragment> { }
  }
}
