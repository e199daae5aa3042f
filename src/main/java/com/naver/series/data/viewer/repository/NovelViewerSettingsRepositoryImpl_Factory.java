/*
 * Assembles NovelViewerSettingsRepositoryImpl from an Android Context, a settable dataset, a
 * settings preference, and three pairs of type mappers for font family, text alignment and theme.
 * Each pair holds a mapper and its Core-prefixed counterpart from the same mapper package. The
 * constructor and create store nine providers. get resolves all nine in a fixed order and hands
 * them to newInstance, which passes them unchanged to the repository constructor.
 * @QualifierMetadata names Hilt's ApplicationContext qualifier, and @ScopeMetadata records
 * Singleton, but this class keeps no repository and builds a new one on each get.
 */
package com.naver.series.data.viewer.repository;

import android.content.Context;

import com.naver.series.core.preference.viewer.NovelViewerSettingsPreference;
import com.naver.series.core.viewer.novel.setting.NovelViewerSettableDataset;
import com.naver.series.data.mapper.viewer.novel.CoreNovelViewerFontFamilyTypeMapper;
import com.naver.series.data.mapper.viewer.novel.CoreNovelViewerTextAlignTypeMapper;
import com.naver.series.data.mapper.viewer.novel.CoreViewerThemeTypeMapper;
import com.naver.series.data.mapper.viewer.novel.NovelViewerFontFamilyTypeMapper;
import com.naver.series.data.mapper.viewer.novel.NovelViewerTextAlignTypeMapper;
import com.naver.series.data.mapper.viewer.novel.ViewerThemeTypeMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerSettingsRepositoryImpl_Factory implements Factory<NovelViewerSettingsRepositoryImpl> {
  // This is the only platform dependency. The others come from the project's preference, viewer
  // and mapper packages.
  private final Provider<Context> contextProvider;

  // Font-family mapping needs two distinct providers, one for NovelViewerFontFamilyTypeMapper and
  // one for CoreNovelViewerFontFamilyTypeMapper. Each value goes to its own constructor slot,
  // second and third.
  private final Provider<NovelViewerFontFamilyTypeMapper> fontFamilyTypeMapperProvider;

  private final Provider<CoreNovelViewerFontFamilyTypeMapper> coreFontFamilyTypeMapperProvider;

  // The dataset and the preference are resolved fourth and fifth, between the font-family and
  // text-align mapper pairs, matching newInstance's parameter order.
  private final Provider<NovelViewerSettableDataset> settableDatasetProvider;

  private final Provider<NovelViewerSettingsPreference> settingsPreferenceProvider;

  // Text alignment follows the same pairing: NovelViewerTextAlignTypeMapper is sixth and
  // CoreNovelViewerTextAlignTypeMapper is seventh.
  private final Provider<NovelViewerTextAlignTypeMapper> textAlignTypeMapperProvider;

  private final Provider<CoreNovelViewerTextAlignTypeMapper> coreTextAlignTypeMapperProvider;

  // The theme mappers lack the Novel prefix but are imported from the same novel mapper package.
  // ViewerThemeTypeMapper is eighth and CoreViewerThemeTypeMapper is ninth and last.
  private final Provider<ViewerThemeTypeMapper> themeTypeMapperProvider;

  private final Provider<CoreViewerThemeTypeMapper> coreThemeTypeMapperProvider;

  public NovelViewerSettingsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<NovelViewerFontFamilyTypeMapper> fontFamilyTypeMapperProvider,
      Provider<CoreNovelViewerFontFamilyTypeMapper> coreFontFamilyTypeMapperProvider,
      Provider<NovelViewerSettableDataset> settableDatasetProvider,
      Provider<NovelViewerSettingsPreference> settingsPreferenceProvider,
      Provider<NovelViewerTextAlignTypeMapper> textAlignTypeMapperProvider,
      Provider<CoreNovelViewerTextAlignTypeMapper> coreTextAlignTypeMapperProvider,
      Provider<ViewerThemeTypeMapper> themeTypeMapperProvider,
      Provider<CoreViewerThemeTypeMapper> coreThemeTypeMapperProvider) {
    this.contextProvider = contextProvider;
    this.fontFamilyTypeMapperProvider = fontFamilyTypeMapperProvider;
    this.coreFontFamilyTypeMapperProvider = coreFontFamilyTypeMapperProvider;
    this.settableDatasetProvider = settableDatasetProvider;
    this.settingsPreferenceProvider = settingsPreferenceProvider;
    this.textAlignTypeMapperProvider = textAlignTypeMapperProvider;
    this.coreTextAlignTypeMapperProvider = coreTextAlignTypeMapperProvider;
    this.themeTypeMapperProvider = themeTypeMapperProvider;
    this.coreThemeTypeMapperProvider = coreThemeTypeMapperProvider;
  }

  // Each call queries all nine providers from left to right and builds a fresh repository. If a
  // provider throws, the call stops before any constructor runs.
  @Override public NovelViewerSettingsRepositoryImpl get() {
    return newInstance(contextProvider.get(), fontFamilyTypeMapperProvider.get(), coreFontFamilyTypeMapperProvider.get(), settableDatasetProvider.get(), settingsPreferenceProvider.get(), textAlignTypeMapperProvider.get(), coreTextAlignTypeMapperProvider.get(), themeTypeMapperProvider.get(), coreThemeTypeMapperProvider.get());
  }

  public static NovelViewerSettingsRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<NovelViewerFontFamilyTypeMapper> fontFamilyTypeMapperProvider,
      Provider<CoreNovelViewerFontFamilyTypeMapper> coreFontFamilyTypeMapperProvider,
      Provider<NovelViewerSettableDataset> settableDatasetProvider,
      Provider<NovelViewerSettingsPreference> settingsPreferenceProvider,
      Provider<NovelViewerTextAlignTypeMapper> textAlignTypeMapperProvider,
      Provider<CoreNovelViewerTextAlignTypeMapper> coreTextAlignTypeMapperProvider,
      Provider<ViewerThemeTypeMapper> themeTypeMapperProvider,
      Provider<CoreViewerThemeTypeMapper> coreThemeTypeMapperProvider) {
    return new NovelViewerSettingsRepositoryImpl_Factory(contextProvider, fontFamilyTypeMapperProvider, coreFontFamilyTypeMapperProvider, settableDatasetProvider, settingsPreferenceProvider, textAlignTypeMapperProvider, coreTextAlignTypeMapperProvider, themeTypeMapperProvider, coreThemeTypeMapperProvider);
  }

  // Every parameter type is distinct, so swapping the members of a mapper pair is a compile error
  // rather than a silent mix-up.
  public static NovelViewerSettingsRepositoryImpl newInstance(Context context,
      NovelViewerFontFamilyTypeMapper fontFamilyTypeMapper,
      CoreNovelViewerFontFamilyTypeMapper coreFontFamilyTypeMapper,
      NovelViewerSettableDataset settableDataset,
      NovelViewerSettingsPreference settingsPreference,
      NovelViewerTextAlignTypeMapper textAlignTypeMapper,
      CoreNovelViewerTextAlignTypeMapper coreTextAlignTypeMapper,
      ViewerThemeTypeMapper themeTypeMapper,
      CoreViewerThemeTypeMapper coreThemeTypeMapper) {
    return new NovelViewerSettingsRepositoryImpl(context, fontFamilyTypeMapper, coreFontFamilyTypeMapper, settableDataset, settingsPreference, textAlignTypeMapper, coreTextAlignTypeMapper, themeTypeMapper, coreThemeTypeMapper);
  }
}
