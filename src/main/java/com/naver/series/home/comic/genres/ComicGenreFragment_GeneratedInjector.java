/*
 * Declares the injection method that the fragment component exposes, so that a ComicGenreFragment
 * instance can have its dependencies injected into its fields.
 */
package com.naver.series.home.comic.genres;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicGenreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComicGenreFragment_GeneratedInjector {
  void injectComicGenreFragment(ComicGenreFragment comicGenreFragment);
}
