/*
 * Converts GetPurchaseContentsMultiDiscountsResponse to and from JSON with Moshi. fromJson matches
 * keys against a fixed options table and hands each value to a child adapter built once here. A
 * bit mask records whether discountList appeared, and that mask picks either the plain constructor
 * or the cached Kotlin default-argument constructor.
 */
package com.naver.series.data.model.network.purchase

import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetPurchaseContentsMultiDiscountsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPurchaseContentsMultiDiscountsResponse>() {
    @Volatile
    private var constructorRef: Constructor<GetPurchaseContentsMultiDiscountsResponse>? = null
    /**
     * selectName returns these positions (0 to 3), and the when branches in fromJson depend on
     * this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("discountList", "maxDiscountPassCount",
            "maxPurchaseVolumeCount", "volumeUnitName")

    private val nullableListOfDiscountResponseAdapter: JsonAdapter<List<DiscountResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DiscountResponse::class.java), emptySet(),
            "discountList")

    /**
     * Both Int fields share this adapter; javaObjectType gives Integer, so a JSON null can map to
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxDiscountPassCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "volumeUnitName")

    override fun fromJson(reader: JsonReader): GetPurchaseContentsMultiDiscountsResponse {
        var discountList: List<DiscountResponse>? = null
        var maxDiscountPassCount: Int? = null
        var maxPurchaseVolumeCount: Int? = null
        var volumeUnitName: String? = null
        // All bits set means every defaultable parameter is still missing. Bit 0 stands for
        // discountList, the only parameter with a default.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    discountList = nullableListOfDiscountResponseAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the JSON value is null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask = mask and (1.inv())
                }
                1 -> maxDiscountPassCount = nullableIntAdapter.fromJson(reader)
                2 -> maxPurchaseVolumeCount = nullableIntAdapter.fromJson(reader)
                3 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Example: if discountList was read, mask is -2, which equals 1.inv(), so the plain
        // constructor runs. If it was absent, mask stays -1 and the default constructor supplies
        // listOf().
        return if (mask == 1.inv()) {
            GetPurchaseContentsMultiDiscountsResponse(discountList, maxDiscountPassCount,
                maxPurchaseVolumeCount, volumeUnitName)
        } else {
            val localConstructor = constructorRef ?:
            GetPurchaseContentsMultiDiscountsResponse::class.java
                .getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
                    Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic constructor
            // apart.
            localConstructor.newInstance(discountList, maxDiscountPassCount,
                maxPurchaseVolumeCount, volumeUnitName, mask, null)
        }
    }

    /**
     * Keys are written in declaration order; how null values appear in the output is left to the
     * writer and the child adapters.
     */
    override fun toJson(writer: JsonWriter, value_: GetPurchaseContentsMultiDiscountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write" +
                " nullable values.")
        }
        writer.beginObject()
        writer.name("discountList")
        nullableListOfDiscountResponseAdapter.toJson(writer, value_.discountList)
        writer.name("maxDiscountPassCount")
        nullableIntAdapter.toJson(writer, value_.maxDiscountPassCount)
        writer.name("maxPurchaseVolumeCount")
        nullableIntAdapter.toJson(writer, value_.maxPurchaseVolumeCount)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(63).append("GeneratedJsonAdapter(")
            .append("GetPurchaseContentsMultiDiscountsResponse").append(')').toString()
}
