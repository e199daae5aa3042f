/*
 * Ties SeriesOnlyWebtoonActivity to a Dagger subcomponent built from SeriesOnlyWebtoonModule. Its
 * Factory takes the activity and returns the injector that fills its fields.
 */
package com.naver.series.di;

import com.naver.series.home.seriesonly.SeriesOnlyWebtoonActivity;
import com.naver.series.home.seriesonly.SeriesOnlyWebtoonModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 시리즈 온리 웹툰 전용 작품
 */
@dagger.Module(subcomponents = ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease.SeriesOnlyWebtoonActivitySubcomponent.class)
public abstract class ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease {
    private ActivityBindingModule_SeriesOnlyWebtoonActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * Scoped bindings in SeriesOnlyWebtoonModule are created once per subcomponent, so there is
     * one set per injected activity.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            SeriesOnlyWebtoonModule.class
    })
    public interface SeriesOnlyWebtoonActivitySubcomponent extends AndroidInjector<SeriesOnlyWebtoonActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SeriesOnlyWebtoonActivity> {
        }
    }
}
