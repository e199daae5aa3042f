/*
 * Injects MemoEditorActivity's clientLogger field from a ClientLogger provider given at
 * construction. injectMembers() fetches a logger and passes it to the static injectClientLogger(),
 * which assigns the field directly.
 */
package com.naver.series.feature.viewer.novel.activity;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MemoEditorActivity_MembersInjector implements MembersInjector<MemoEditorActivity> {
  private Provider<ClientLogger> clientLoggerProvider;

  public MemoEditorActivity_MembersInjector(Provider<ClientLogger> clientLoggerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
  }

  @Override
  public void injectMembers(MemoEditorActivity instance) {
    // A logger is requested from the provider on every injection, so injecting twice may set a
    // different instance.
    injectClientLogger(instance, clientLoggerProvider.get());
  }

  public static void injectClientLogger(MemoEditorActivity instance, ClientLogger clientLogger) {
    // The assignment relies on clientLogger being accessible from this package, so that field
    // cannot be made private.
    instance.clientLogger = clientLogger;
  }
}
