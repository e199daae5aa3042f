/*
 * Supplies the kotlinx.serialization Json instance by calling JsonModule.provideJsonSerialization,
 * with no other dependencies.
 */
package com.naver.series.core.network.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class JsonModule_ProvideJsonSerializationFactory implements Factory<Json> {
  private JsonModule module;

  public JsonModule_ProvideJsonSerializationFactory(JsonModule module) {
    this.module = module;
  }

  @Override
  public Json get() {
    return provideJsonSerialization(module);
  }

  public static Json provideJsonSerialization(JsonModule instance) {
    // Each call asks the module again, so whether one Json is shared depends on the module method.
    // A null result throws a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideJsonSerialization());
  }
}
