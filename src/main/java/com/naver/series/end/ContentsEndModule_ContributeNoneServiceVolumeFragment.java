/*
 * Declares a fragment-scoped Dagger subcomponent, with a nested AndroidInjector.Factory to build
 * it, whose only target is NoneServiceVolumeFragment.
 */
package com.naver.series.end;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ContentsEndModule_ContributeNoneServiceVolumeFragment.NoneServiceVolumeFragmentSubcomponent.class)
public abstract class ContentsEndModule_ContributeNoneServiceVolumeFragment {

    /**
     * The private constructor stops instantiation, because the class matters only through its
     * module annotation.
     */
    private ContentsEndModule_ContributeNoneServiceVolumeFragment() {}

    @FragmentScoped
    @Subcomponent
    public interface NoneServiceVolumeFragmentSubcomponent extends AndroidInjector<NoneServiceVolumeFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NoneServiceVolumeFragment> {}
    }
}
