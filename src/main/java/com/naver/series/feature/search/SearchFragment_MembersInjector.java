/*
 * Fills SearchFragment's injected fields from two providers, the client logger and the input
 * method manager. injectMembers asks each provider for a value at injection time, so the fragment
 * gets whatever instance that provider's scope yields.
 */
package com.naver.series.feature.search;

import android.view.inputmethod.InputMethodManager;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider2;

  public SearchFragment_MembersInjector(Provider<ClientLogger> clientLoggerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider2) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.inputMethodManagerProvider2 = inputMethodManagerProvider2;
  }

  /**
   * Writes the field directly, so SearchFragment's clientLogger must stay visible within this
   * package; the static form lets other injection code set this one field alone.
   */
  public static void injectClientLogger(SearchFragment instance, ClientLogger clientlogger) {
    instance.clientLogger = clientlogger;
  }

  public static void injectInputMethodManager(SearchFragment instance, InputMethodManager inputmethodmanager) {
    instance.inputMethodManager = inputmethodmanager;
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    injectClientLogger(instance, clientLoggerProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider2.get());
  }
}
