/*
 * Hilt entry point in the activity component; Hilt_FavoriteEditActivity.inject casts the component
 * to this type to inject a FavoriteEditActivity's fields.
 */
package com.naver.series.locker.favorite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteEditActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FavoriteEditActivity_GeneratedInjector {
  void injectFavoriteEditActivity(FavoriteEditActivity favoriteEditActivity);
}
