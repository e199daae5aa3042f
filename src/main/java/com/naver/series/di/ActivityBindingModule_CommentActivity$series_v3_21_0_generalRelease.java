/*
 * Declares a Dagger module whose subcomponent injects CommentActivity using CommentModule;
 * bindings marked ActivityScoped are created once per subcomponent.
 */
package com.naver.series.di;

import com.naver.series.comment.CommentActivity;
import com.naver.series.comment.CommentModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease.CommentActivitySubcomponent.class
)
public abstract class ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease {
  private ActivityBindingModule_CommentActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = CommentModule.class)
  public interface CommentActivitySubcomponent extends AndroidInjector<CommentActivity> {
    /**
     * Each create call with an activity yields a new subcomponent, so scoped objects are not
     * shared between activities.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentActivity> {
    }
  }
}
