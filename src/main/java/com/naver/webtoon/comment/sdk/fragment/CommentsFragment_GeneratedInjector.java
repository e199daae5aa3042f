/*
 * Lets Hilt's fragment-scoped component fill a CommentsFragment's injected fields;
 * Hilt_CommentsFragment casts its component to this type and calls injectCommentsFragment.
 */
package com.naver.webtoon.comment.sdk.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = CommentsFragment.class)
public interface CommentsFragment_GeneratedInjector {
    void injectCommentsFragment(CommentsFragment commentsFragment);
}
