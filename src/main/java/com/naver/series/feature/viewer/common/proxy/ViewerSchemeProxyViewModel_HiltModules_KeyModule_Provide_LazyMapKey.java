/*
 * Holds the fully qualified class name that KeyModule's @LazyClassKey refers to.
 */
package com.naver.series.feature.viewer.common.proxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ViewerSchemeProxyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * It must equal the BindsModule key string, so the key-set entry and the map binding resolve to
   * the same view model class.
   */
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.common.proxy.ViewerSchemeProxyViewModel";
}
