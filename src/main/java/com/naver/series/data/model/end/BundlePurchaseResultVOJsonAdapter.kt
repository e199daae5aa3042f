/*
 * Converts BundlePurchaseResultVO to and from JSON objects with Moshi, handing each field to a
 * per-type adapter that is built once from the supplied Moshi. fromJson reads keys in any order
 * into local nullable variables and records in a bit mask which of the two event lists appeared.
 * It then calls the primary constructor directly, or a reflective default-argument constructor so
 * the class can fill in the lists that were absent. toJson writes all nine keys in a fixed order.
 */
package com.naver.series.data.model.end

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class BundlePurchaseResultVOJsonAdapter(moshi: Moshi) : JsonAdapter<BundlePurchaseResultVO>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order; reordering names would route values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
            "deficientPassCount",
            "needPassCount",
            "originalContentsNo",
            "purchaseDate",
            "purchaseSequence",
            "usablePassCount",
            "brazeEventList",
            "appsFlyerEventList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, setOf(),
            "contentsNo")

    /**
     * Uses the boxed Int type so a JSON null becomes a null deficientPassCount instead of an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            setOf(), "deficientPassCount")

    /**
     * Shared by purchaseDate and purchaseSequence, which are both read as Long.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, setOf(),
            "purchaseDate")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>> = moshi.adapter<List<BrazeEventEntity>>(Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java), setOf(), "brazeEventList")

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>> = moshi.adapter<List<AppsFlyerEventVO>>(Types.newParameterizedType(List::class.java, AppsFlyerEventVO::class.java), setOf(), "appsFlyerEventList")

    /**
     * Filled the first time a list is missing; two threads racing here may both look up the
     * constructor, and either result can be stored.
     */
    @Volatile
    private var constructorCache: Constructor<BundlePurchaseResultVO>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BundlePurchaseResultVO").append(')')
     }

    override fun fromJson(reader: JsonReader): BundlePurchaseResultVO {
        reader.beginObject()
        var contentsNo: Int? = null
        var deficientPassCount: Int? = null
        var needPassCount: Int? = null
        var originalContentsNo: Int? = null
        var purchaseDate: Long? = null
        var purchaseSequence: Long? = null
        var usablePassCount: Int? = null
        var brazeEventList:List<BrazeEventEntity>? = null
        var appsFlyerEventList:List<AppsFlyerEventVO>? = null

      // A cleared bit marks a defaulted parameter that was read from the JSON
      var mask0: Int = 0.inv()
        // An unknown key gives -1, and both its name and value are skipped, so extra fields in the
        // payload are ignored.
        while (reader.hasNext()) {
          when (reader.selectName(options)) {
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
            // A JSON null for a required field fails here, while a key that never appears fails
            // later through missingProperty once the object is fully read.
            0 -> contentsNo = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("contentsNo", "contentsNo", reader)
            1 -> deficientPassCount = nullableIntAdapter.fromJson(reader)
            2 -> needPassCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("needPassCount", "needPassCount", reader)
            3 -> originalContentsNo = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("originalContentsNo", "originalContentsNo", reader)
            4 -> purchaseDate = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
            5 -> purchaseSequence = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("purchaseSequence", "purchaseSequence", reader)
            6 -> usablePassCount = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("usablePassCount", "usablePassCount", reader)
              // The adapter's result is stored without a null check, and the bit is cleared even
              // when the value read is null.
              7-> {
                  brazeEventList = (brazeEventListAdapter.fromJson(reader))
                  mask0 = mask0 and 0x80.inv()
              }
              8-> {
                  appsFlyerEventList = (appsFlyerEventListAdapter.fromJson(reader))
                  mask0 = mask0 and 0x100.inv()
              }
          }
        }
        reader.endObject()
      // Bits 7 and 8 start set in an all-ones mask; clearing both gives -1 - 0x80 - 0x100 = -385,
      // meaning both lists were present and no defaults are needed.
      if (mask0 == -385) {
        return BundlePurchaseResultVO(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            deficientPassCount = deficientPassCount,
            needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount",
                "needPassCount", reader),
            originalContentsNo = originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
            purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
            purchaseSequence = purchaseSequence ?: throw Util.missingProperty("purchaseSequence",
                "purchaseSequence", reader),
            usablePassCount = usablePassCount ?: throw Util.missingProperty("usablePassCount", "usablePassCount", reader),
            brazeEventList = brazeEventList,
            appsFlyerEventList = appsFlyerEventList
        )
      } else {
        // The lookup signature is the nine property types followed by an Int for the mask and the
        // marker type, and must match the class's default-argument constructor exactly.
        val localConstructor: Constructor<BundlePurchaseResultVO> = this.constructorCache ?:
        BundlePurchaseResultVO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            List::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also { this.constructorCache = it }
        // Example: if only brazeEventList was present, mask0 is -129, so bit 8 stays set and the
        // constructor uses the default for appsFlyerEventList.
        return localConstructor.newInstance(
          contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          deficientPassCount,
          needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
          originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
          purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
          purchaseSequence ?: throw Util.missingProperty("purchaseSequence", "purchaseSequence", reader),
          usablePassCount ?: throw Util.missingProperty("usablePassCount", "usablePassCount", reader),
            brazeEventList,
            appsFlyerEventList,
        /* default-argument mask= */ mask0,
        /* constructor marker= */ null
        )
      }
    }

    /**
     * Field values go to the same adapters used for reading, so each property round-trips through
     * the same conversions.
     */
    override fun toJson(writer: JsonWriter,value_: BundlePurchaseResultVO?) {
      // A null top-level value is rejected; writing a nullable value requires wrapping the adapter
      // with nullSafe().
      if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("contentsNo")
      intAdapter.toJson(writer, value_.contentsNo)
      writer.name("deficientPassCount")
      nullableIntAdapter.toJson(writer, value_.deficientPassCount)
      writer.name("needPassCount")
      intAdapter.toJson(writer, value_.needPassCount)
      writer.name("originalContentsNo")
      intAdapter.toJson(writer, value_.originalContentsNo)
      writer.name("purchaseDate")
      longAdapter.toJson(writer, value_.purchaseDate)
      writer.name("purchaseSequence")
      longAdapter.toJson(writer, value_.purchaseSequence)
      writer.name("usablePassCount")
      intAdapter.toJson(writer, value_.usablePassCount)
      writer.name("brazeEventList")
      brazeEventListAdapter.toJson(writer, value_.brazeEventList)
      writer.name("appsFlyerEventList")
      appsFlyerEventListAdapter.toJson(writer, value_.appsFlyerEventList)
      writer.endObject()
    }
  }
