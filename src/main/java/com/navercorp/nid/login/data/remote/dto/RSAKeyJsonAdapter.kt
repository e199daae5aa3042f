/*
 * Converts RSAKey objects to and from JSON objects that have the keys nvalue, evalue and keyname.
 * Every field is read and written through one shared string adapter. fromJson walks the object
 * once, matches each name against options and keeps the values in locals until it builds the
 * RSAKey at the end. toJson writes the three keys in a fixed order.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RSAKeyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RSAKey>() {
    /**
     * The position of each key is the index that selectName returns: nvalue is 0, evalue is 1 and
     * keyname is 2. If this list is reordered, the when branches in fromJson must be changed to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nvalue", "evalue", "keyname")

    /**
     * One adapter serves all three fields because each of them is a nullable String.
     */
    private val stringAdapter: JsonAdapter<String?> =
        AdapterFactory.createAdapter(moshi, String::class.java, "nvalue", "adapter(...)")

    override fun toString(): String = GeneratedAdapterNames.adapterName(28, "GeneratedJsonAdapter(RSAKey)", "toString(...)")

    override fun fromJson(reader: JsonReader): RSAKey? {
        reader.beginObject()
        // These locals start as null, so a key missing from the JSON leaves that RSAKey field null
        // instead of failing.
        var rsaKey_nvalue_value: String? = null
        var rsaKey_keyname_value: String? = null
        var rsaKey_evalue_value: String? = null
        while (reader.hasNext()) {
            // A name that is not in options gives -1. A key that appears twice is read twice, and
            // the later value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    // The value is skipped as well as the name so that the reader ends up on the
                    // next name.
                    reader.skipValue()
                }
                0 -> {

                    rsaKey_nvalue_value = this.stringAdapter.fromJson(reader)
                }
                1 -> {

                    rsaKey_evalue_value = this.stringAdapter.fromJson(reader)
                }
                2 -> {

                    rsaKey_keyname_value = this.stringAdapter.fromJson(reader)
                }
            }
        }
        // This runs once hasNext finds no more names, and it consumes the end of the object.
        reader.endObject()
        return RSAKey(
            nvalue = rsaKey_nvalue_value,
            evalue = rsaKey_evalue_value,
            keyName = rsaKey_keyname_value
        )
    }

    override fun toJson(writer: JsonWriter, value_: RSAKey?) {
        val value: RSAKey? = value_
        // A null RSAKey is rejected outright. Wrapping the adapter with nullSafe() would write
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, and keyName goes out under the lowercase
        // key keyname.
        writer.beginObject()
        writer.name("nvalue")
        this.stringAdapter.toJson(writer, value.nvalue)
        writer.name("evalue")
        this.stringAdapter.toJson(writer, value.evalue)
        writer.name("keyname")
        this.stringAdapter.toJson(writer, value.keyName)
        writer.endObject()
    }
}
