/*
 * Sets SearchActivity's inputMethodManager field through the static injectInputMethodManager.
 * injectMembers has an empty body, so the field is assigned only by calling that static method.
 */
package com.naver.series.search;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  @Override
  public void injectMembers(SearchActivity instance) {
  }

  public static void injectInputMethodManager(SearchActivity instance, InputMethodManager inputMethodManager) {
    instance.inputMethodManager = inputMethodManager;
  }
}
