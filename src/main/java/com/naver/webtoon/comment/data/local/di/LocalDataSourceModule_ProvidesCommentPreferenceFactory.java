/*
 * Supplies a CommentPreference by passing an application Context to
 * LocalDataSourceModule.providesCommentPreference and rejecting a null result. The module and
 * Context provider are fixed at construction. Each get() then resolves the Context and asks the
 * module for a new object.
 */
package com.naver.webtoon.comment.data.local.di;

import android.content.Context;

import com.naver.webtoon.comment.data.local.datasource.CommentPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class LocalDataSourceModule_ProvidesCommentPreferenceFactory implements Factory<CommentPreference> {
  private final LocalDataSourceModule module;

  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<Context> contextProvider;

  public LocalDataSourceModule_ProvidesCommentPreferenceFactory(LocalDataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Builds anew on every call, with no stored instance. Any single shared preference object must
   * come from the code that wraps this factory.
   */
  @Override
  public CommentPreference get() {
    return providesCommentPreference(module, contextProvider.get());
  }

  /**
   * Wraps a javax.inject.Provider with Providers.asDaggerProvider so it fits the field's type.
   */
  public static LocalDataSourceModule_ProvidesCommentPreferenceFactory create(
      LocalDataSourceModule module, javax.inject.Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvidesCommentPreferenceFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static LocalDataSourceModule_ProvidesCommentPreferenceFactory create(
      LocalDataSourceModule module, Provider<Context> contextProvider) {
    return new LocalDataSourceModule_ProvidesCommentPreferenceFactory(module, contextProvider);
  }

  /**
   * Static so it can be called without a factory. A null from the module is turned into an
   * exception here.
   */
  public static CommentPreference providesCommentPreference(LocalDataSourceModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesCommentPreference(context));
  }
}
