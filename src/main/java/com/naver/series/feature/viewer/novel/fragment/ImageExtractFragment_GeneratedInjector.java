/*
 * Declares an entry point installed in the fragment-scoped component; its single method has that
 * component fill an ImageExtractFragment's injected fields.
 */
package com.naver.series.feature.viewer.novel.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(topLevelClass = ImageExtractFragment.class)
@GeneratedEntryPoint
public interface ImageExtractFragment_GeneratedInjector {
    void injectImageExtractFragment(ImageExtractFragment imageExtractFragment);
}
