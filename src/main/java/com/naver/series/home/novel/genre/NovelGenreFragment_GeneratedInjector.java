/*
 * Hilt entry point installed in FragmentComponent. Hilt_NovelGenreFragment.injectFragment casts
 * its component to this type and calls it to inject NovelGenreFragment.
 */
package com.naver.series.home.novel.genre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = NovelGenreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface NovelGenreFragment_GeneratedInjector {
  void injectNovelGenreFragment(NovelGenreFragment novelGenreFragment);
}
