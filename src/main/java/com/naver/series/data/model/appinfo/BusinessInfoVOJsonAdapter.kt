/*
 * Converts BusinessInfoVO to and from a JSON object with Moshi, sending every property through one
 * shared String adapter. fromJson matches each name against options, stores the value in a local
 * and clears that property's bit in an int mask, skipping names it does not know. When all nine
 * names were seen it calls the constructor directly; otherwise it calls Kotlin's default-arguments
 * constructor through reflection, passing the mask so absent properties take their declared
 * defaults, and caches that constructor in constructorRef. toJson writes the nine names back in
 * the same fixed order.
 */
package com.naver.series.data.model.appinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BusinessInfoVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessInfoVO>() {
    /**
     * selectName returns the position of a name in this list, so this order must match the when
     * branches 0 to 8 and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyName",
        "corporateRegistrationNumber", "onlineMarketingBusinessNumber", "representativeName",
        "companyAddress", "helpCenterNumber", "companyMailAddress", "copyrightNotice",
        "hostingProvider")
    /**
     * One adapter serves all nine nullable String properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "companyName")

    @Volatile
    private var constructorRef: Constructor<BusinessInfoVO>? = null
    override fun fromJson(reader: JsonReader): BusinessInfoVO {
        var companyName: String? = null
        var corporateRegistrationNumber: String? = null
        var onlineMarketingBusinessNumber: String? = null
        var representativeName: String? = null
        var companyAddress: String? = null
        var helpCenterNumber: String? = null
        var companyMailAddress: String? = null
        var copyrightNotice: String? = null
        var hostingProvider: String? = null
        reader.beginObject()
        // Starts with all 32 bits set and branch i clears bit i, so after the loop any set bit
        // among the low nine marks a property that never appeared. A repeated name overwrites the
        // earlier value and clears the same bit again.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    companyName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    corporateRegistrationNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    onlineMarketingBusinessNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    representativeName = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    companyAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    helpCenterNumber = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    companyMailAddress = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    copyrightNotice = stringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    hostingProvider = stringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it and its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every field was present: use the primary constructor, else let the default-arguments constructor fill the gaps.
        if (mask == 0xfffffe00.toInt()) {
            return BusinessInfoVO(
                companyName = companyName,
                corporateRegistrationNumber = corporateRegistrationNumber,
                onlineMarketingBusinessNumber = onlineMarketingBusinessNumber,
                representativeName = representativeName,
                companyAddress = companyAddress,
                helpCenterNumber = helpCenterNumber,
                companyMailAddress = companyMailAddress,
                copyrightNotice = copyrightNotice,
                hostingProvider = hostingProvider
            )
        }
        // The synthetic constructor takes the nine Strings, then the Int mask, in which each set
        // bit makes Kotlin substitute that parameter's default, then a marker argument; it is
        // looked up once and reused from constructorRef.
        val localConstructor: Constructor<BusinessInfoVO> = this.constructorRef ?:
        BusinessInfoVO::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        // In the example above, set bits 1 to 7 make those seven properties take their null
        // defaults, and the trailing null fills the marker slot.
        return localConstructor.newInstance(
            companyName,
            corporateRegistrationNumber,
            onlineMarketingBusinessNumber,
            representativeName,
            companyAddress,
            helpCenterNumber,
            companyMailAddress,
            copyrightNotice,
            hostingProvider,
            mask,
            null
        )
    }

    /**
     * Writes every property name in options order on each call, leaving how a null property value
     * is emitted to stringAdapter and the writer's settings; a null BusinessInfoVO is rejected
     * rather than written.
     */
    override fun toJson(writer: JsonWriter, value_: BusinessInfoVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyName")
        this.stringAdapter.toJson(writer, value_.companyName)
        writer.name("corporateRegistrationNumber")
        this.stringAdapter.toJson(writer, value_.corporateRegistrationNumber)
        writer.name("onlineMarketingBusinessNumber")
        this.stringAdapter.toJson(writer, value_.onlineMarketingBusinessNumber)
        writer.name("representativeName")
        this.stringAdapter.toJson(writer, value_.representativeName)
        writer.name("companyAddress")
        this.stringAdapter.toJson(writer, value_.companyAddress)
        writer.name("helpCenterNumber")
        this.stringAdapter.toJson(writer, value_.helpCenterNumber)
        writer.name("companyMailAddress")
        this.stringAdapter.toJson(writer, value_.companyMailAddress)
        writer.name("copyrightNotice")
        this.stringAdapter.toJson(writer, value_.copyrightNotice)
        writer.name("hostingProvider")
        this.stringAdapter.toJson(writer, value_.hostingProvider)
        writer.endObject()
    }

    /**
     * Builds a fixed label naming the target type; the 36 only presizes the builder.
     */
    override fun toString(): String {
        val sb = StringBuilder(36)
        sb.append("GeneratedJsonAdapter(").append("BusinessInfoVO").append(')')
        return sb.toString()
    }


}
