/*
 * Declares a Dagger module whose single subcomponent injects CommentReplyActivity from
 * CommentReplyModule, keeping one copy of each ActivityScoped binding per subcomponent instance.
 */
package com.naver.series.di;

import com.naver.series.comment.CommentReplyActivity;
import com.naver.series.comment.CommentReplyModule;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease.CommentReplyActivitySubcomponent.class
)
public abstract class ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease {
  /**
   * The private constructor means this abstract module is never instantiated; it exists only to
   * list the subcomponent.
   */
  private ActivityBindingModule_CommentReplyActivity$series_v3_21_0_generalRelease() {}

  @ActivityScoped
  @Subcomponent(modules = CommentReplyModule.class)
  public interface CommentReplyActivitySubcomponent extends AndroidInjector<CommentReplyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentReplyActivity> {
    }
  }
}
