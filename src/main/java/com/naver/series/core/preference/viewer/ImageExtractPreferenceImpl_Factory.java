/*
 * Turns a Context from contextProvider into a new ImageExtractPreferenceImpl on each get() call.
 * Both metadata annotations are empty here.
 */
package com.naver.series.core.preference.viewer;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageExtractPreferenceImpl_Factory implements Factory<ImageExtractPreferenceImpl> {
  private Provider<Context> contextProvider;

  @Override
  public ImageExtractPreferenceImpl get() {
    return newImageExtractPreferenceImpl(contextProvider.get());
  }

  /**
   * Static entry for callers that already hold a Context and need no provider.
   */
  public static ImageExtractPreferenceImpl newImageExtractPreferenceImpl(Context context) {
    return new ImageExtractPreferenceImpl(context);
  }
}
