/*
 * Declares the activity-component entry point whose single method sets the injected fields of a
 * ComicViewerActivity; Hilt_ComicViewerActivity casts its component to this type and calls that
 * method once.
 */
package com.naver.series.feature.viewer.comic.ui.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicViewerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComicViewerActivity_GeneratedInjector {
  void injectComicViewerActivity(ComicViewerActivity comicViewerActivity);
}
