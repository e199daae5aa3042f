/*
 * The string form of MemoEditorViewModel's class name, used as the key of KeyModule's lazy
 * class-key entry.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MemoEditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.novel.viewmodel.MemoEditorViewModel";
}
