/*
 * Declares a Dagger module whose subcomponent injects DetailMultiPurchaseRefundInfoActivity. Its
 * bindings come from DetailMultiPurchaseInfoModule, the same module installed for
 * DetailMultiPurchaseInfoActivity, and ActivityScoped ones are shared per subcomponent.
 */
package com.naver.series.di;

import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoModule;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseRefundInfoActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_DetailMultiPurchaseRefundInfoActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = DetailMultiPurchaseInfoModule.class)
  public interface DetailMultiPurchaseRefundInfoActivitySubcomponent extends AndroidInjector<DetailMultiPurchaseRefundInfoActivity> {
    /**
     * Each activity passed to this factory gets its own subcomponent and so its own scoped
     * objects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailMultiPurchaseRefundInfoActivity> {
    }
  }
}
