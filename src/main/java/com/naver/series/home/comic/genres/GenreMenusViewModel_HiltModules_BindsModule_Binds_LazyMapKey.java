package com.naver.series.home.comic.genres;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class GenreMenusViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal GenreMenusViewModel's full name; shrinkers may rewrite it along with the class.
   */
  public static String lazyClassKeyName = "com.naver.series.home.comic.genres.GenreMenusViewModel";
}
