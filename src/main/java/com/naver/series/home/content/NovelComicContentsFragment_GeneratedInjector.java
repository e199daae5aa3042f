/*
 * Declares the entry point through which the fragment component injects a
 * NovelComicContentsFragment; Hilt_NovelComicContentsFragment casts its component to this type
 * when injecting.
 */
package com.naver.series.home.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelComicContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelComicContentsFragment_GeneratedInjector {
  void injectNovelComicContentsFragment(NovelComicContentsFragment arg0);
}
