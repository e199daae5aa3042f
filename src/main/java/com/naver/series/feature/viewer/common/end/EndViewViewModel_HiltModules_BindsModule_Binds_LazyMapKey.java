package com.naver.series.feature.viewer.common.end;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * The class name is a string literal, so moving or renaming EndViewViewModel without updating it
 * breaks the key match.
 */
@IdentifierNameString
@DaggerGenerated
public final class EndViewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Class name of the view model, used as its map key.
   */
  public static String lazyClassKeyName =
      "com.naver.series.feature.viewer.common.end.EndViewViewModel";
}
