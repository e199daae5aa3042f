package com.naver.series.data.model.benefit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BenefitPanelImageVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BenefitPanelImageVO>() {

    // Options.of으로 필드 순서 고정
    private val options: JsonReader.Options = JsonReader.Options.of("type", "mainImageColor", "mainImageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): BenefitPanelImageVO {
        reader.beginObject() // 매핑 시작

        // 매핑 될 객체 필드 값 변수 선언
        var type: String? = null
        var mainImageColor: String? = null
        var mainImageUrl: String? = null

        // 객체가 끝날때 까지 반복 하여 필드 값 매핑
        while (reader.hasNext()) {
            // Returns the name's index in options, or -1 with the name still unread.
            when(reader.selectName(options)) { // 읽을 필드 선택
                0 -> type = stringAdapter.fromJson(reader)       // json > object
                1 -> mainImageColor = stringAdapter.fromJson(reader) // json > object
                2 -> mainImageUrl = stringAdapter.fromJson(reader)  // json > object
                -1 -> { // 알 수 없는 필드 타입인 경우
                    // The unknown name must be consumed first, because selectName left it in the
                    // reader.
                    reader.skipName() // 무시할 name 읽기
                    reader.skipValue() // name안의 value을 무시함.
                }
            }
        }

        reader.endObject() // 매핑 종료

        return BenefitPanelImageVO(
            type = type,
            mainImageColor = mainImageColor,
            mainImageUrl = mainImageUrl
        )
    }

    override fun toJson(writer: JsonWriter, value: BenefitPanelImageVO?) {
        // Nullable values need this adapter wrapped in nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three keys are always written, in this fixed order.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("mainImageColor")
        stringAdapter.toJson(writer, value.mainImageColor)
        writer.name("mainImageUrl")
        stringAdapter.toJson(writer, value.mainImageUrl)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(BenefitPanelImageVO)"
}
