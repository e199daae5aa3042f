/*
 * Wires DownloadSelectFragment into dagger.android injection through a fragment-scoped
 * subcomponent. The subcomponent is built by its nested AndroidInjector.Factory.
 */
package com.naver.series.end.download;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module that declares the injector subcomponent for DownloadSelectFragment.
 */

@dagger.Module(subcomponents = DownloadSelectModule_ContributeDownloadSelectFragment.DownloadSelectFragmentSubcomponent.class)
public abstract class DownloadSelectModule_ContributeDownloadSelectFragment {
    /**
     * The class is only ever read for its annotation and is never constructed.
     */
    private DownloadSelectModule_ContributeDownloadSelectFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface DownloadSelectFragmentSubcomponent extends AndroidInjector<DownloadSelectFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<DownloadSelectFragment> {}
    }
}
