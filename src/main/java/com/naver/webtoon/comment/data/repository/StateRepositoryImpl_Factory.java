/*
 * Supplies StateRepositoryImpl to Dagger from a single CommentPreference. get() reads the stored
 * provider and passes the value to newInstance, which calls the constructor. Both create overloads
 * lead to the same constructor.
 */
package com.naver.webtoon.comment.data.repository;

import com.naver.webtoon.comment.data.local.datasource.CommentPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StateRepositoryImpl_Factory implements Factory<StateRepositoryImpl> {
  /**
   * The provider is kept unresolved until get() runs.
   */
  private final Provider<CommentPreference> commentPreferenceProvider;

  public StateRepositoryImpl_Factory(Provider<CommentPreference> commentPreferenceProvider) {
    this.commentPreferenceProvider = commentPreferenceProvider;
  }

  @Override
  public StateRepositoryImpl get() {
    // Each call asks the provider again and returns a new StateRepositoryImpl. The
    // CommentPreference it receives is whatever that provider's binding yields.
    return newInstance(commentPreferenceProvider.get());
  }

  /**
   * Wraps the javax.inject provider, because the constructor takes Dagger's provider type.
   */
  public static StateRepositoryImpl_Factory create(
      javax.inject.Provider<CommentPreference> commentPreferenceProvider) {
    return new StateRepositoryImpl_Factory(Providers.asDaggerProvider(commentPreferenceProvider));
  }

  public static StateRepositoryImpl_Factory create(
      Provider<CommentPreference> commentPreferenceProvider) {
    return new StateRepositoryImpl_Factory(commentPreferenceProvider);
  }

  /**
   * Builds the repository directly from a ready CommentPreference, with no null check.
   */
  public static StateRepositoryImpl newInstance(CommentPreference commentPreference) {
    return new StateRepositoryImpl(commentPreference);
  }
}
