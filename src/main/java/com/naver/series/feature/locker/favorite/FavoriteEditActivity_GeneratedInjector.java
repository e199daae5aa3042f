/*
 * Entry point in the activity component through which a FavoriteEditActivity receives its injected
 * fields.
 */
package com.naver.series.feature.locker.favorite;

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
