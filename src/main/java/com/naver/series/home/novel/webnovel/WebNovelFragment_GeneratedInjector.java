/*
 * Hilt entry point installed in FragmentComponent. Hilt_WebNovelFragment.injectFragment casts its
 * component to this type and calls it to inject WebNovelFragment.
 */
package com.naver.series.home.novel.webnovel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebNovelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebNovelFragment_GeneratedInjector {
  void injectWebNovelFragment(WebNovelFragment webNovelFragment);
}
