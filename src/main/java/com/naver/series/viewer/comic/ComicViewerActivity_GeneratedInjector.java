/*
 * Declares the entry point that Hilt installs in the activity component, through which a
 * ComicViewerActivity has its fields injected.
 */
package com.naver.series.viewer.comic;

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
