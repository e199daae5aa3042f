/*
 * Entry-point interface installed in the fragment component.
 * Hilt_GenreCollectionPageFragment.inject casts the component to it and calls
 * injectGenreCollectionPageFragment to fill the fragment's injected fields.
 */
package com.naver.series.feature.collection.genre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GenreCollectionPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GenreCollectionPageFragment_GeneratedInjector {
  void injectGenreCollectionPageFragment(GenreCollectionPageFragment genreCollectionPageFragment);
}
