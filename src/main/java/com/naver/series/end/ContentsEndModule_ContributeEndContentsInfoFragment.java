/*
 * Registers a fragment-scoped subcomponent whose only job is injecting ContentsInfoFragment.
 * dagger.android builds it through the nested Factory when it dispatches injection for that
 * fragment type.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module that declares the injector subcomponent for ContentsInfoFragment.
 */
@dagger.Module(subcomponents = ContentsEndModule_ContributeEndContentsInfoFragment.ContentsInfoFragmentSubcomponent.class)
public abstract class ContentsEndModule_ContributeEndContentsInfoFragment {
    /**
     * The class exists only to carry the module annotation, and the private constructor keeps it
     * from being instantiated.
     */
    private ContentsEndModule_ContributeEndContentsInfoFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface ContentsInfoFragmentSubcomponent extends AndroidInjector<ContentsInfoFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ContentsInfoFragment> {}
    }
}
