/*
 * Wires PurchaseFragment into dagger.android injection through a fragment-scoped subcomponent. The
 * subcomponent's nested Factory, an AndroidInjector.Factory, creates it for each fragment being
 * injected.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;
import com.naver.series.purchase.PurchaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module that declares the injector subcomponent for PurchaseFragment.
 */
@dagger.Module(subcomponents = ContentsEndModule_ContributePurchaseFragment.PurchaseFragmentSubcomponent.class)
public abstract class ContentsEndModule_ContributePurchaseFragment {
    private ContentsEndModule_ContributePurchaseFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface PurchaseFragmentSubcomponent extends AndroidInjector<PurchaseFragment>{
        /**
         * This Factory is the entry point Dagger uses to obtain a new
         * PurchaseFragmentSubcomponent.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PurchaseFragment>{}
    }
}
