/*
 * Declares a Dagger module whose subcomponent injects DetailMultiPurchaseInfoActivity with
 * bindings from DetailMultiPurchaseInfoModule; ActivityScoped bindings are shared inside each
 * subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity;
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease.DetailMultiPurchaseInfoActivitySubcomponent.class
)
public abstract class ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_DetailMultiPurchaseInfoActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = DetailMultiPurchaseInfoModule.class)
  public interface DetailMultiPurchaseInfoActivitySubcomponent extends AndroidInjector<DetailMultiPurchaseInfoActivity> {
    /**
     * dagger.android uses this factory to build a separate subcomponent for every activity
     * instance it injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailMultiPurchaseInfoActivity> {
    }
  }
}
