/*
 * Hilt entry point in the fragment component; Hilt_CommentEditorFragment.injectMembers casts the
 * component to this type and calls injectCommentEditorFragment on the first attach only.
 */
package com.naver.series.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentEditorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CommentEditorFragment_GeneratedInjector {
  void injectCommentEditorFragment(CommentEditorFragment commentEditorFragment);
}
