/*
 * Declares a fragment-scoped Dagger subcomponent that injects EndTutorialFragment. Its nested
 * Factory, an AndroidInjector.Factory, is how the subcomponent is built for a fragment instance.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ContentsEndModule_ContributeEndTutorialFragment.EndTutorialFragmentSubcomponent.class)
public abstract class ContentsEndModule_ContributeEndTutorialFragment {
    /**
     * The class exists only as an annotated holder and is never instantiated.
     */
    private ContentsEndModule_ContributeEndTutorialFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface EndTutorialFragmentSubcomponent extends AndroidInjector<EndTutorialFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<EndTutorialFragment> {}
    }
}
