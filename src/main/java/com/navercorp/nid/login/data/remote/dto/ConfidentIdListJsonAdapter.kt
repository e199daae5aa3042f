/*
 * Converts ConfidentIdList to and from JSON with a streaming reader and writer. fromJson walks the
 * object once and matches each key against a prebuilt options table. It keeps the latest value
 * seen for each field and builds the result only after endObject, so both fields must be present
 * and non-null. toJson writes the two keys in a fixed order through the same field adapters used
 * for reading. The options table and adapters are built once per instance and reused on every
 * call.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConfidentIdListJsonAdapter(moshi: Moshi) : JsonAdapter<ConfidentIdList>() {
    /**
     * Position in this list is the number selectName returns, so 0 is ret_msg and 1 is ret_data;
     * reordering it means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ret_msg", "ret_data")
    private val stringAdapter: JsonAdapter<String> = AdapterFactory.createAdapter(moshi, String::class.java, "returnMessage", "adapter(...)")
    private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "idList")

    override fun fromJson(reader: JsonReader): ConfidentIdList {
        reader.beginObject()
        var returnMessage: String? = null
        var idList: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    returnMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returnMessage", "ret_msg", reader)
                }
                1 -> {
                    // A repeated ret_data key overwrites the earlier list, while an explicit JSON
                    // null throws instead of clearing it.
                    idList = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idList", "ret_data", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are caught here rather than inside the loop; for example, {"ret_msg":"ok"}
        // throws missingProperty for idList.
        return ConfidentIdList(
            returnMessage = returnMessage ?: throw Util.missingProperty("returnMessage", "ret_msg", reader),
            idList = idList ?: throw Util.missingProperty("idList", "ret_data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfidentIdList?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("ret_msg")
        stringAdapter.toJson(writer, value_.returnMessage)
        writer.name("ret_data")
        listAdapter.toJson(writer, value_.idList)
        writer.endObject()
    }

    override fun toString(): String {
        return GeneratedAdapterNames.adapterName(37, "GeneratedJsonAdapter(ConfidentIdList)", "toString(...)")
    }
}
