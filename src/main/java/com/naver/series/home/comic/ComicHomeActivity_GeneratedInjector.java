/*
 * Entry-point interface installed in the activity component; Hilt_ComicHomeActivity casts its
 * generated component to this type and calls the method to inject a ComicHomeActivity.
 */
package com.naver.series.home.comic;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ComicHomeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ComicHomeActivity_GeneratedInjector {
  void injectComicHomeActivity(ComicHomeActivity comicHomeActivity);
}
