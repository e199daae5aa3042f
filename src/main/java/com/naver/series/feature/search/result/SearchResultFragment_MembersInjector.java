/*
 * Sets the client logger field of the search result fragment from a provider; create and the
 * constructor both just store the provider, and injectMembers fetches a logger on each call.
 */
package com.naver.series.feature.search.result;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultFragment_MembersInjector implements MembersInjector<SearchResultFragment> {
  private Provider<ClientLogger> loggerProvider;

  public SearchResultFragment_MembersInjector(Provider<ClientLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<SearchResultFragment> create(
      Provider<ClientLogger> loggerProvider) {
    return new SearchResultFragment_MembersInjector(loggerProvider);
  }

  @Override
  public void injectMembers(SearchResultFragment instance) {
    injectClientLogger(instance, loggerProvider.get());
  }

  /**
   * Assigns the field directly, so it must stay visible to this package.
   */
  public static void injectClientLogger(SearchResultFragment instance, ClientLogger logger) {
    instance.clientLogger = logger;
  }
}
