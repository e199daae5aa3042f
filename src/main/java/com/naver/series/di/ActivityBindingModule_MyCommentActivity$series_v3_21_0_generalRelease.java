/*
 * Ties MyCommentActivity to a Dagger subcomponent built from MyCommentModule. Its Factory receives
 * the activity and returns the injector for it.
 */
package com.naver.series.di;

import com.naver.series.comment.MyCommentActivity;
import com.naver.series.comment.MyCommentModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * 마이화면 > 코멘트
 */
@dagger.Module(subcomponents = ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease.MyCommentActivitySubcomponent.class)
public abstract class ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease {

    /**
     * The private constructor keeps this module from being instantiated; Dagger uses only its
     * annotations.
     */
    private ActivityBindingModule_MyCommentActivity$series_v3_21_0_generalRelease() {

    }

    @ActivityScoped
    @Subcomponent(modules = {
            MyCommentModule.class
    })
    public interface MyCommentActivitySubcomponent extends AndroidInjector<MyCommentActivity> {

        // create(activity) on this Factory returns the subcomponent whose inject call fills that
        // activity's fields.
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MyCommentActivity> {
        }
    }
}
