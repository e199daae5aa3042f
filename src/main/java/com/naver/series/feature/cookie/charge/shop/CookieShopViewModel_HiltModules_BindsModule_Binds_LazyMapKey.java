/*
 * Stores the class name that stands for the lazy key of BindsModule's binding; it must equal
 * CookieShopViewModel's full name.
 */
package com.naver.series.feature.cookie.charge.shop;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CookieShopViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.cookie.charge.shop.CookieShopViewModel";
}
