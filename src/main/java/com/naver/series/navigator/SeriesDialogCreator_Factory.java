/*
 * Supplies SeriesDialogCreator with no inputs: get() routes to newInstance(), which builds a new
 * object on every call, and sharing one across the app follows from the Singleton scope metadata.
 */
package com.naver.series.navigator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SeriesDialogCreator_Factory implements Factory<SeriesDialogCreator> {
  @Override
  public SeriesDialogCreator get() {
    return newInstance();
  }

  public static SeriesDialogCreator newInstance() {
    return new SeriesDialogCreator();
  }

  private static final class InstanceHolder {
    static final SeriesDialogCreator_Factory INSTANCE = new SeriesDialogCreator_Factory();
  }
}
