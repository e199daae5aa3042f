/*
 * Class-name text for KeyModule's lazy key; it matches the BindsModule key, so the key set and the
 * view-model map name the same class.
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
public final class MyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.my.MyViewModel";
}
