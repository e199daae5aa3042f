/*
 * Stores the class name for KeyModule's lazy key; it matches the BindsModule key string, so both
 * maps use the same key.
 */
package com.naver.series.feature.cookie.charge.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CookieShopViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.cookie.charge.shop.CookieShopViewModel";
}
