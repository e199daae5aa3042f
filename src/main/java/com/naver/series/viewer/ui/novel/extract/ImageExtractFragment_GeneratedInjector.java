/*
 * Entry point installed in the fragment component. Hilt_ImageExtractFragment casts its component
 * to this interface and calls the one method to inject the fragment on attach.
 */
package com.naver.series.viewer.ui.novel.extract;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ImageExtractFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ImageExtractFragment_GeneratedInjector {
  void injectImageExtractFragment(ImageExtractFragment imageExtractFragment);
}
