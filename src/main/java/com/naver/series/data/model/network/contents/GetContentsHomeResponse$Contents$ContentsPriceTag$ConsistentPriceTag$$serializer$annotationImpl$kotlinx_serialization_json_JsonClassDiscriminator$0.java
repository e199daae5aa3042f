/*
 * Runtime instance of the JsonClassDiscriminator annotation that carries one discriminator string,
 * so the annotation's value can be held as an ordinary object. Its annotationType, discriminator,
 * equals, hashCode and toString are all derived from that single field.
 */
package com.naver.series.data.model.network.contents;

import java.lang.annotation.Annotation;
import java.util.Objects;

import kotlinx.serialization.json.JsonClassDiscriminator;

public final class GetContentsHomeResponse$Contents$ContentsPriceTag$ConsistentPriceTag$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0
        implements JsonClassDiscriminator {
    private final String discriminatorValue;

    public GetContentsHomeResponse$Contents$ContentsPriceTag$ConsistentPriceTag$$serializer$annotationImpl$kotlinx_serialization_json_JsonClassDiscriminator$0(String discriminatorValue) {
        this.discriminatorValue = discriminatorValue;
    }

    @Override
    public final Class<? extends Annotation> annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return discriminatorValue;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof JsonClassDiscriminator)) return false;

        // Equality compares only the discriminator string, so it matches any
        // JsonClassDiscriminator with the same value, whatever its class.
        if (!Objects.equals(this.discriminator(), ((JsonClassDiscriminator) other).discriminator())) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The string's hash is XORed with a fixed constant, so equal discriminators still give
        // equal hashes, as equals requires.
        return discriminatorValue.hashCode() ^ 0x2a300764;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=" + discriminatorValue + ")";
    }
}
