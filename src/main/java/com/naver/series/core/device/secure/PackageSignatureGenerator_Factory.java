/*
 * Builds a PackageSignatureGenerator from a Context that comes from a provider.
 */
package com.naver.series.core.device.secure;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@ScopeMetadata("javax.inject.Singleton")
public final class PackageSignatureGenerator_Factory implements Factory<PackageSignatureGenerator> {
  private Provider<Context> contextProvider;

  @Override
  public PackageSignatureGenerator get() {
    // The context is resolved on each call rather than once. Each call returns a new
    // PackageSignatureGenerator, since the factory stores none.
    return newInstance(contextProvider.get());
  }

  public static PackageSignatureGenerator newInstance(Context context) {
    return new PackageSignatureGenerator(context);
  }
}
