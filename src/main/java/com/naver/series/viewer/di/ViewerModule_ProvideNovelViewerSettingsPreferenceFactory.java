/*
 * Supplies a NovelViewerSettingsPreference by calling
 * ViewerModule.provideNovelViewerSettingsPreference, which takes no arguments. The factory holds
 * only the module, so get and the static helper both end up at the same module method. Each call
 * asks the module again rather than reusing an earlier result.
 */
package com.naver.series.viewer.di;

import com.naver.series.viewer.data.datasource.local.NovelViewerSettingsPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerModule_ProvideNovelViewerSettingsPreferenceFactory implements Factory<NovelViewerSettingsPreference> {
  private final ViewerModule module;

  public ViewerModule_ProvideNovelViewerSettingsPreferenceFactory(ViewerModule module) {
    this.module = module;
  }

  @Override
  public NovelViewerSettingsPreference get() {
    return provideNovelViewerSettingsPreference(module);
  }

  public static ViewerModule_ProvideNovelViewerSettingsPreferenceFactory create(
      ViewerModule module) {
    return new ViewerModule_ProvideNovelViewerSettingsPreferenceFactory(module);
  }

  public static NovelViewerSettingsPreference provideNovelViewerSettingsPreference(
      ViewerModule instance) {
    // A null from the module method makes checkNotNullFromProvides throw a NullPointerException
    // instead of handing null to code that expects a preference object.
    return Preconditions.checkNotNullFromProvides(instance.provideNovelViewerSettingsPreference());
  }
}
