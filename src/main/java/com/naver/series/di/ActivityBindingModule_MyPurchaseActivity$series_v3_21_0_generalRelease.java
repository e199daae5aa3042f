/*
 * Ties PurchaseHistoryActivity to a Dagger subcomponent assembled from PurchaseHistoryModule. An
 * injector comes from the nested Factory, one for each activity instance it is given.
 */
package com.naver.series.di;

import com.naver.series.my.purchase.PurchaseHistoryActivity;
import com.naver.series.my.purchase.PurchaseHistoryModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 마이화면 > 구매내역
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease.PurchaseHistoryActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease {

    private ActivityBindingModule_MyPurchaseActivity$series_v3_21_0_generalRelease() {
    }

    /**
     * Bindings in PurchaseHistoryModule that carry this scope are shared within one activity's
     * subcomponent, not across activities.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            PurchaseHistoryModule.class
    })
    public interface PurchaseHistoryActivitySubcomponent extends AndroidInjector<PurchaseHistoryActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<PurchaseHistoryActivity> {
        }
    }
}
