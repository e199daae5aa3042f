/*
 * Wires ViewerStarterFragment, from the viewer.starter package, into dagger.android injection. It
 * does this through a fragment-scoped subcomponent that is created by its nested
 * AndroidInjector.Factory.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;
import com.naver.series.viewer.starter.ViewerStarterFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module that declares the injector subcomponent for ViewerStarterFragment.
 */
@dagger.Module(subcomponents = ContentsEndModule_ContributeViewerStartFragment.ViewerStarterFragmentSubcomponent.class)
public abstract class ContentsEndModule_ContributeViewerStartFragment {
    private ContentsEndModule_ContributeViewerStartFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface ViewerStarterFragmentSubcomponent extends AndroidInjector<ViewerStarterFragment>{
        /**
         * Dagger calls this Factory to build a fresh ViewerStarterFragmentSubcomponent for each
         * fragment it injects.
         */
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ViewerStarterFragment>{}
    }
}
