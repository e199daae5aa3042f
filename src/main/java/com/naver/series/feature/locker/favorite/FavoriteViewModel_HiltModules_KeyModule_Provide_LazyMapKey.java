/*
 * Holds the class name used as the lazy key-set key for FavoriteViewModel; it must equal the bind
 * key and that class's fully qualified name.
 */
package com.naver.series.feature.locker.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class FavoriteViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.favorite.FavoriteViewModel";
}
