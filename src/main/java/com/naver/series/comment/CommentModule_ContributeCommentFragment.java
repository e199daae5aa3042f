/*
 * Declares a module whose only content is a fragment-scoped subcomponent for CommentFragment;
 * installing the module lets dagger-android create that subcomponent through its Factory when the
 * fragment is injected.
 */
package com.naver.series.comment;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CommentModule_ContributeCommentFragment.CommentFragmentSubcomponent.class)
public abstract class CommentModule_ContributeCommentFragment {
  private CommentModule_ContributeCommentFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface CommentFragmentSubcomponent extends AndroidInjector<CommentFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentFragment> {
    }
  }
}
