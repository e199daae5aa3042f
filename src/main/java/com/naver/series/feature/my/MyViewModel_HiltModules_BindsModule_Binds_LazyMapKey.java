/*
 * Class-name text for BindsModule's lazy map key, so the map can name MyViewModel without loading
 * the class; it must equal that class's fully qualified name.
 */
package com.naver.series.feature.my;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.my.MyViewModel";
}
