/*
 * Declares a fragment-component entry point whose single method has the component inject a
 * MemoEditorFragment.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = MemoEditorFragment.class)
@GeneratedEntryPoint
public interface MemoEditorFragment_GeneratedInjector {
    void injectMemoEditorFragment(MemoEditorFragment memoEditorFragment);
}
