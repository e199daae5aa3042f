/*
 * Hilt entry point installed in the fragment component; Hilt_FavoriteContentsFragment.inject casts
 * the component to this interface and calls its one method once per fragment.
 */
package com.naver.series.locker.favorite;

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
