/*
 * Ties RecommendHomeActivity to a Dagger subcomponent built from RecommendHomeModule. Its Factory
 * takes the activity instance and returns the injector that fills its fields.
 */
package com.naver.series.di;

import com.naver.series.recommend.RecommendHomeActivity;
import com.naver.series.recommend.RecommendHomeModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 추천 작품
 */
@dagger.Module(subcomponents = ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease.RecommendHomeActivitySubcomponent.class)
public abstract class ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease {
    private ActivityBindingModule_RecommentHomeActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * The scope limits scoped bindings in RecommendHomeModule to one instance per activity's
     * subcomponent.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            RecommendHomeModule.class
    })
    public interface RecommendHomeActivitySubcomponent extends AndroidInjector<RecommendHomeActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<RecommendHomeActivity> {
        }
    }
}
