/*
 * Supplies EndViewItemListToEndViewSectionUiStateListMapper instances from three providers: a
 * Context, an ApplicationInfo and a PreviewCommentUiStateMapper. The constructor or create()
 * stores the providers. Each get() call then pulls one value from every provider and passes them
 * to newInstance(), which calls the mapper's constructor in that same order.
 */
package com.naver.series.feature.viewer.common.end.mapper;

import android.content.Context;

import com.naver.series.core.environment.ApplicationInfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope and the ApplicationContext qualifier (which applies to the Context
 * dependency) are only recorded as metadata here. get() builds a new mapper on every call, so any
 * single-instance caching has to come from whoever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class EndViewItemListToEndViewSectionUiStateListMapper_Factory implements Factory<EndViewItemListToEndViewSectionUiStateListMapper> {
  private Provider<Context> contextProvider;

  private Provider<ApplicationInfo> applicationInfoProvider;

  private Provider<PreviewCommentUiStateMapper> previewCommentUiStateMapperProvider;

  public EndViewItemListToEndViewSectionUiStateListMapper_Factory(Provider<Context> contextProvider,
      Provider<ApplicationInfo> applicationInfoProvider,
      Provider<PreviewCommentUiStateMapper> previewCommentUiStateMapperProvider) {
    this.contextProvider = contextProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.previewCommentUiStateMapperProvider = previewCommentUiStateMapperProvider;
  }

  public static EndViewItemListToEndViewSectionUiStateListMapper_Factory create(
      Provider<Context> contextProvider, Provider<ApplicationInfo> applicationInfoProvider,
      Provider<PreviewCommentUiStateMapper> previewCommentUiStateMapperProvider) {
    return new EndViewItemListToEndViewSectionUiStateListMapper_Factory(contextProvider, applicationInfoProvider, previewCommentUiStateMapperProvider);
  }

  @Override
  public EndViewItemListToEndViewSectionUiStateListMapper get() {
    // The providers are read in field order, context first. If a provider throws, the mapper is
    // never constructed.
    return newInstance(contextProvider.get(), applicationInfoProvider.get(), previewCommentUiStateMapperProvider.get());
  }

  /**
   * This static path lets callers that already hold the three dependencies build the mapper
   * without any providers.
   */
  public static EndViewItemListToEndViewSectionUiStateListMapper newInstance(Context context,
      ApplicationInfo applicationInfo, PreviewCommentUiStateMapper previewCommentUiStateMapper) {
    return new EndViewItemListToEndViewSectionUiStateListMapper(context, applicationInfo, previewCommentUiStateMapper);
  }
}
