/*
 * Entry point that Hilt installs in the fragment component. Hilt_MyCommentFragment casts its
 * generated component to this interface and calls injectMyCommentFragment to fill the fragment's
 * injected fields.
 */
package com.naver.series.feature.comment.my;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyCommentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyCommentFragment_GeneratedInjector {
  void injectMyCommentFragment(MyCommentFragment myCommentFragment);
}
