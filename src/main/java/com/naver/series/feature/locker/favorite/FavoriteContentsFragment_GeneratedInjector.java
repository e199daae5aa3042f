/*
 * Entry point in the fragment component through which a FavoriteContentsFragment receives its
 * injected fields.
 */
package com.naver.series.feature.locker.favorite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoriteContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoriteContentsFragment_GeneratedInjector {
  void injectFavoriteContentsFragment(FavoriteContentsFragment favoriteContentsFragment);
}
