/*
 * Declares the injection entry point for the activity-scoped component;
 * Hilt_ContentFileStorageActivity.inject casts the component to this interface to fill
 * ContentFileStorageActivity's members.
 */
package com.naver.series.locker.storage.volume;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContentFileStorageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContentFileStorageActivity_GeneratedInjector {
  void injectContentFileStorageActivity(ContentFileStorageActivity contentFileStorageActivity);
}
