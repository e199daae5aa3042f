/*
 * Holds the class name used as the lazy map key for the view model binding, kept as a string that
 * must match the view model's fully qualified name.
 */
package com.naver.series.feature.locker.favorite;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class FavoriteEditViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.locker.favorite.FavoriteEditViewModel";
}
