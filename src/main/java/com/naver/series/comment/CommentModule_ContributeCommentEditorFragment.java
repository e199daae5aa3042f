/*
 * Declares a module that carries one fragment-scoped subcomponent for CommentEditorFragment, whose
 * Factory dagger-android uses to inject that fragment when this module is installed.
 */
package com.naver.series.comment;

import com.naver.series.di.FragmentScoped;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = CommentModule_ContributeCommentEditorFragment.CommentEditorFragmentSubcomponent.class)
public abstract class CommentModule_ContributeCommentEditorFragment {
  /**
   * The class holds no bindings of its own and is never instantiated.
   */
  private CommentModule_ContributeCommentEditorFragment() {}

  @FragmentScoped
  @Subcomponent
  public interface CommentEditorFragmentSubcomponent extends AndroidInjector<CommentEditorFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CommentEditorFragment> {
    }
  }
}
