/*
 * Injects the two dependencies of a MemoEditorFragment: a ClientLogger and an InputMethodManager.
 * Both providers are captured at construction. injectMembers fetches one value from each and
 * writes the fields through the static setters, logger first and then input manager.
 */
package com.naver.series.feature.viewer.novel.fragment;

import android.view.inputmethod.InputMethodManager;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MemoEditorFragment_MembersInjector implements MembersInjector<MemoEditorFragment> {
  private final Provider<ClientLogger> clientLoggerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public MemoEditorFragment_MembersInjector(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.clientLoggerProvider = clientLoggerProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  public static MembersInjector<MemoEditorFragment> create(
      Provider<ClientLogger> clientLoggerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new MemoEditorFragment_MembersInjector(clientLoggerProvider, inputMethodManagerProvider);
  }

  @Override
  public void injectMembers(MemoEditorFragment instance) {
    // The logger is set before the input manager. If the second get() throws, the fragment is left
    // with its logger set but no input manager.
    injectClientLogger(instance, clientLoggerProvider.get());
    injectInputMethodManager(instance, inputMethodManagerProvider.get());
  }

    /**
     * Static setters let each field be written on its own, without building this injector; each
     * writes the field directly.
     */
    public static void injectClientLogger(MemoEditorFragment memoEditorFragment, ClientLogger clientLogger) {
        memoEditorFragment.clientLogger = clientLogger;
    }

    public static void injectInputMethodManager(MemoEditorFragment memoEditorFragment, InputMethodManager inputMethodManager) {
        memoEditorFragment.inputMethodManager = inputMethodManager;
    }
}
