/*
 * Ties NovelViewerActivity to a Dagger subcomponent built from NovelViewerModule. Its Factory
 * takes the viewer activity and returns the injector for its fields.
 */
package com.naver.series.di;

import com.naver.series.viewer.novel.NovelViewerActivity;
import com.naver.series.viewer.novel.NovelViewerModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 지면뷰어
 */
@dagger.Module(subcomponents = ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease.NovelViewerActivitySubcomponent.class)
public abstract class ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease {
    private ActivityBindingModule_NovelViewerActivity$series_v3_21_0_generalRelease() {

    }

    /**
     * Scoped objects from NovelViewerModule are created once per subcomponent, so each new
     * subcomponent gets fresh ones.
     */
    @ActivityScoped
    @Subcomponent(modules = {
            NovelViewerModule.class
    })
    public interface NovelViewerActivitySubcomponent extends AndroidInjector<NovelViewerActivity> {

        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<NovelViewerActivity> {
        }
    }
}
