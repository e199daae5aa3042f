/*
 * Adds a second fragment-scoped subcomponent for CommentEditorFragment, separate from the one in
 * CommentModule, so the editor fragment can also be injected in the graph that installs this reply
 * module.
 */
package com.naver.series.comment;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CommentReplyModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.class)
public abstract class CommentReplyModule_ContributeCommentEditorFragment {
  private CommentReplyModule_ContributeCommentEditorFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface CommentEditorFragmentSubcomponent extends AndroidInjector<CommentEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentEditorFragment> {
    }
  }
}
