/*
 * Defines a Dagger module whose only role is to attach a fragment-scoped subcomponent that injects
 * PurchaseHistoryFragment. Its nested Factory, an AndroidInjector.Factory, builds that
 * subcomponent from a given fragment instance.
 */
package com.naver.series.my.purchase;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = PurchaseHistoryModule_ContributePurchaseHistoryFragment.PurchaseHistoryFragmentSubcomponent.class)
public abstract class PurchaseHistoryModule_ContributePurchaseHistoryFragment {
  /**
   * The module is used only through its annotation, so the private constructor keeps it from ever
   * being instantiated.
   */
  private PurchaseHistoryModule_ContributePurchaseHistoryFragment() {
  }

  /**
   * Bindings marked with FragmentScoped live as long as one subcomponent instance, and one such
   * instance is made per fragment injected.
   */
  @FragmentScoped
  @Subcomponent
  public interface PurchaseHistoryFragmentSubcomponent extends AndroidInjector<PurchaseHistoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseHistoryFragment> {
    }
  }
}
