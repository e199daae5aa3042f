/*
 * Declares the injection method that Hilt_MemoEditorActivity calls on its component, after casting
 * it to this interface, to populate MemoEditorActivity.
 */
package com.naver.series.feature.viewer.novel.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MemoEditorActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MemoEditorActivity_GeneratedInjector {
  void injectMemoEditorActivity(MemoEditorActivity memoEditorActivity);
}
