/*
 * Entry point in the fragment component through which MyCommentFragment gets its members;
 * Hilt_MyCommentFragment casts the component to this type and calls injectMyCommentFragment.
 */
package com.naver.series.comment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MyCommentFragment.class
)
public interface MyCommentFragment_GeneratedInjector {
  void injectMyCommentFragment(MyCommentFragment unsafeCasted);
}
