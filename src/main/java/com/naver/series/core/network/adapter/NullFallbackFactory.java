/*
 * Lets Moshi read unannotated enums leniently. Annotated or non-enum types get null, which makes
 * Moshi try its other factories.
 */
package com.naver.series.core.network.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.adapters.EnumJsonAdapter;

import java.lang.reflect.Type;
import java.util.Set;

public class NullFallbackFactory implements JsonAdapter.Factory {
  @Override
  public JsonAdapter create(Type type, Set annotations, Moshi moshi) {
    if (!annotations.isEmpty()) {
      return null;
    }
    Class rawType = Types.getRawType(type);

    if (rawType.isEnum()) {
      // Unknown constant names read as null rather than throwing, and nullSafe passes JSON null
      // through.
      return EnumJsonAdapter.create(rawType).withUnknownFallback(null).nullSafe();
    }

    return null;
  }
}
