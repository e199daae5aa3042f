/*
 * Declares a module holding a single fragment-scoped subcomponent for ReplyFragment; its Factory
 * is how dagger-android builds that subcomponent to inject the fragment once this module is
 * installed.
 */
package com.naver.series.comment;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CommentReplyModule_ContributeReplyFragment.ReplyFragmentSubcomponent.class)
public abstract class CommentReplyModule_ContributeReplyFragment {
  private CommentReplyModule_ContributeReplyFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface ReplyFragmentSubcomponent extends AndroidInjector<ReplyFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReplyFragment> {
    }
  }
}
