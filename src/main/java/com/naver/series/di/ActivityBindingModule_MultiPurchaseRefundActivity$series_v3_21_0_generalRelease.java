/*
 * Declares a Dagger module whose one subcomponent injects MultiPurchaseRefundActivity with
 * bindings from MultiPurchaseRefundModule, sharing ActivityScoped bindings within each
 * subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.my.refund.MultiPurchaseRefundActivity;
import com.naver.series.my.refund.MultiPurchaseRefundModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease.MultiPurchaseRefundActivitySubcomponent.class
)
public abstract class ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease {
  /**
   * Private, so Dagger reads this module only for its subcomponents list.
   */
  private ActivityBindingModule_MultiPurchaseRefundActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = MultiPurchaseRefundModule.class)
  public interface MultiPurchaseRefundActivitySubcomponent extends AndroidInjector<MultiPurchaseRefundActivity> {
    /**
     * Creates a new subcomponent for every activity instance passed in.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MultiPurchaseRefundActivity> {
    }
  }
}
