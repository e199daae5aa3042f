/*
 * Maps each JSON "dataType" label to a NonSerialItem subtype for Moshi, using each enum constant's
 * name as its label, so adding a constant also registers its subtype.
 */
package com.naver.series.nonserial.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

enum class NonSerialContentsDataType(val classType: Class<out NonSerialItem>) {
    BUNDLE_NONSERIAL_CONTENTS(NonSerialItem.NonSerialBundleContentsList::class.java),
    KO_JP_NONSERIAL_CONTENTS(NonSerialItem.NonSerialKoJpContentsList::class.java),
    NONSERIAL_CONTENTS(NonSerialItem.NonSerialContentsList::class.java);

    companion object {
        val polymorphicJsonAdapterFactory: PolymorphicJsonAdapterFactory<NonSerialItem>
            get() {
                var factory = PolymorphicJsonAdapterFactory.of(NonSerialItem::class.java, "dataType")
                NonSerialContentsDataType.values().forEach {
                    // withSubtype returns a new factory, so the result must be reassigned or the
                    // subtype is lost.
                    factory = factory.withSubtype(it.classType, it.name)
                }
                // Labels matching no constant decode to Undefined instead of failing.
                return factory.withDefaultValue(NonSerialItem.Undefined)
            }
    }
}
