/*
 * The same class name string for the prompt view model, paired with the KeyModule.provide key-set
 * entry rather than the map binding.
 */
package com.naver.series.feature.viewer.novel.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NovelViewerPromptViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.naver.series.feature.viewer.novel.viewmodel.NovelViewerPromptViewModel";
}
