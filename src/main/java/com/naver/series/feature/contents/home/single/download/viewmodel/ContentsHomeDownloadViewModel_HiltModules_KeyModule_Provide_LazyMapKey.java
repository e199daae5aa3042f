/*
 * Keeps the view model class name as the string key for KeyModule's key-set entry. It must match
 * BindsModule's key so that both entries refer to the same class.
 */
package com.naver.series.feature.contents.home.single.download.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ContentsHomeDownloadViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.contents.home.single.download.viewmodel.ContentsHomeDownloadViewModel";
}
