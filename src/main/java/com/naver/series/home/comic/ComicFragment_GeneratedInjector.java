/*
 * Entry-point interface installed in the fragment component; Hilt_ComicFragment casts its
 * generated component to this type to inject a ComicFragment.
 */
package com.naver.series.home.comic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ComicFragment_GeneratedInjector {
  void injectComicFragment(ComicFragment comicFragment);
}
