/*
 * Registers a Dagger subcomponent for PurchaseHistoryVolumesFragment, which lives in the volumes
 * subpackage and is imported here. The module has no bindings of its own. It only names that
 * subcomponent, which is fragment-scoped and has a Factory producing AndroidInjector instances for
 * the fragment.
 */
package com.naver.series.my.purchase;

import com.naver.series.di.FragmentScoped;
import com.naver.series.my.purchase.volumes.PurchaseHistoryVolumesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment.PurchaseHistoryVolumesFragmentSubcomponent.class)
public abstract class PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment {
  /**
   * A private constructor and no members mean Dagger reads only the annotation.
   */
  private PurchaseHistoryModule_ContributePurchaseHistoryVolumesFragment() {
  }

  @FragmentScoped
  @Subcomponent
  public interface PurchaseHistoryVolumesFragmentSubcomponent extends AndroidInjector<PurchaseHistoryVolumesFragment> {
    /**
     * AndroidInjector.Factory takes the fragment instance as its input when it creates the
     * subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PurchaseHistoryVolumesFragment> {
    }
  }
}
