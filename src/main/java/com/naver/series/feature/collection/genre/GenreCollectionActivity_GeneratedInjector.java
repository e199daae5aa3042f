/*
 * Entry-point interface installed in the activity component. Hilt_GenreCollectionActivity.inject
 * casts the component to it and calls injectGenreCollectionActivity to fill the activity's
 * injected fields.
 */
package com.naver.series.feature.collection.genre;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = GenreCollectionActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface GenreCollectionActivity_GeneratedInjector {
  void injectGenreCollectionActivity(GenreCollectionActivity genreCollectionActivity);
}
