/*
 * Builds the section UI state mapper for the search intro screen from a context whose qualifier
 * metadata names the application context; each get call fetches a context from the provider and
 * makes a new mapper.
 */
package com.naver.series.feature.search.intro;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class SearchIntroSectionUiStateMapper_Factory implements Factory<SearchIntroSectionUiStateMapper> {
  private Provider<Context> contextProvider;

  @Override
  public SearchIntroSectionUiStateMapper get() {
    return newInstance(contextProvider.get());
  }

  public static SearchIntroSectionUiStateMapper newInstance(Context context) {
    return new SearchIntroSectionUiStateMapper(context);
  }
}
