package com.naver.series.feature.viewer.novel.fragment;

import android.view.inputmethod.InputMethodManager;

import com.naver.series.analytics.external.core.ClientLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MemoEditorFragment_MembersInjector implements MembersInjector<MemoEditorFragment> {
    /**
     * Each setter writes a field directly from this package, so both fields must stay non-private.
     * Their names must match what these setters assign.
     */
    public static void injectClientLogger(MemoEditorFragment memoEditorFragment, ClientLogger clientLogger) {
        memoEditorFragment.clientLogger = clientLogger;
    }

    public static void injectInputMethodManager(MemoEditorFragment memoEditorFragment, InputMethodManager inputMethodManager) {
        memoEditorFragment.inputMethodManager = inputMethodManager;
    }
}
