/*
 * Reads and writes UserInfo as a JSON object with twelve string-valued keys, sending every field
 * through one shared string adapter. fromJson scans the names of the object once, matches each
 * name against options by index, keeps the values in locals and then builds UserInfo from them.
 * toJson writes the twelve keys in the same order as options. The key list in options, the when
 * branches and the writes in toJson must stay aligned. If they do not, values land in the wrong
 * field without any error.
 */
package com.navercorp.nid.login.data.remote.dto

import com.navercorp.nid.browser.data.remote.model.AdapterFactory
import com.navercorp.nid.browser.data.remote.model.GeneratedAdapterNames
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserInfo>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "id_no",
            "id_type",
            "junior",
            "nbpterms",
            "private_sign",
            "birthday",
            "adult",
            "confidential_id",
            "realname",
            "isgroup",
            "same_login_env",
        )

    /**
     * All twelve fields are nullable strings, so one adapter handles every one of them.
     */
    private val stringAdapter: JsonAdapter<String?> =
        AdapterFactory.createAdapter(moshi, String::class.java, "id", "adapter(...)")

    override fun toString(): String = GeneratedAdapterNames.adapterName(30, "GeneratedJsonAdapter(UserInfo)", "toString(...)")

    override fun fromJson(reader: JsonReader): UserInfo? {
        reader.beginObject()
        // Each local starts as null, so a missing key produces a null property instead of an
        // error. UserInfo accepts null for every field.
        var userInfo_id_value: String? = null
        var userInfo_idNo_value: String? = null
        var userInfo_idType_value: String? = null
        var userInfo_junior_value: String? = null
        var userInfo_nbpTerms_value: String? = null
        var userInfo_privateSign_value: String? = null
        var userInfo_birthday_value: String? = null
        var userInfo_adult_value: String? = null
        var userInfo_confidentialId_value: String? = null
        var userInfo_realName_value: String? = null
        var userInfo_isGroup_value: String? = null
        var userInfo_isSameLoginEnv_value: String? = null
        while (reader.hasNext()) {
            // -1 means the name matched nothing in options. A repeated key is read again and
            // overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it and its value
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next entry, so
                    // keys not listed in options do not break parsing.
                    reader.skipValue()
                }
                0 -> {
                    userInfo_id_value = this.stringAdapter.fromJson(reader)
                }
                1 -> {
                    userInfo_idNo_value = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    userInfo_idType_value = this.stringAdapter.fromJson(reader)
                }
                3 -> {
                    userInfo_junior_value = this.stringAdapter.fromJson(reader)
                }
                4 -> {
                    userInfo_nbpTerms_value = this.stringAdapter.fromJson(reader)
                }
                5 -> {
                    userInfo_privateSign_value = this.stringAdapter.fromJson(reader)
                }
                6 -> {
                    userInfo_birthday_value = this.stringAdapter.fromJson(reader)
                }
                7 -> {
                    userInfo_adult_value = this.stringAdapter.fromJson(reader)
                }
                8 -> {
                    userInfo_confidentialId_value = this.stringAdapter.fromJson(reader)
                }
                9 -> {
                    userInfo_realName_value = this.stringAdapter.fromJson(reader)
                }
                10 -> {
                    userInfo_isGroup_value = this.stringAdapter.fromJson(reader)
                }
                11 -> {
                    userInfo_isSameLoginEnv_value = this.stringAdapter.fromJson(reader)
                }
            }
        }
        // This consumes the end of the object once hasNext reports no more names. The object is
        // closed before UserInfo is built.
        reader.endObject()
        // No flag is interpreted here. Values such as "yes" stay as strings until toNidUserInfo or
        // toNidUserInfoForUser maps them.
        return UserInfo(
            id = userInfo_id_value,
            idNo = userInfo_idNo_value,
            idType = userInfo_idType_value,
            junior = userInfo_junior_value,
            nbpTerms = userInfo_nbpTerms_value,
            privateSign = userInfo_privateSign_value,
            birthday = userInfo_birthday_value,
            adult = userInfo_adult_value,
            confidentialId = userInfo_confidentialId_value,
            realName = userInfo_realName_value,
            isGroup = userInfo_isGroup_value,
            isSameLoginEnv = userInfo_isSameLoginEnv_value
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        val value: UserInfo? = value_
        // A null UserInfo throws. Wrapping the adapter with nullSafe() lets a null be written as
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in options order, and a null field is handed to stringAdapter
        // unchanged.
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("id_no")
        this.stringAdapter.toJson(writer, value.idNo)
        writer.name("id_type")
        this.stringAdapter.toJson(writer, value.idType)
        writer.name("junior")
        this.stringAdapter.toJson(writer, value.junior)
        writer.name("nbpterms")
        this.stringAdapter.toJson(writer, value.nbpTerms)
        writer.name("private_sign")
        this.stringAdapter.toJson(writer, value.privateSign)
        writer.name("birthday")
        this.stringAdapter.toJson(writer, value.birthday)
        writer.name("adult")
        this.stringAdapter.toJson(writer, value.adult)
        writer.name("confidential_id")
        this.stringAdapter.toJson(writer, value.confidentialId)
        writer.name("realname")
        this.stringAdapter.toJson(writer, value.realName)
        writer.name("isgroup")
        this.stringAdapter.toJson(writer, value.isGroup)
        writer.name("same_login_env")
        this.stringAdapter.toJson(writer, value.isSameLoginEnv)
        writer.endObject()
    }
}
