package com.navercorp.nid.browser.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * [JsonAdapter] 객체 생성을 위한 팩토리 클래스입니다.
 */
abstract class AdapterFactory {

    companion object {

        /**
         * [JsonAdapter] 객체를 생성합니다.
         * @param <T> [JsonAdapter] 객체 제네릭 타입.
         * @param moshi [Moshi] 객체.
         * @param type 모델 클래스 타입.
         * @param fieldJsonName 모델 클래스의 필드명
         * @param label name of the checked expression in generated code; not used
         * @return [JsonAdapter] 객체
         */
        @JvmStatic
        @JvmOverloads
        fun <T> createAdapter(moshi: Moshi, type: Type, fieldJsonName: String, label: String = ""): JsonAdapter<T> {
            // The empty set means no qualifier annotations take part, so the adapter is chosen by
            // type alone. fieldJsonName does not change which adapter is returned.
            return moshi.adapter(type, emptySet(), fieldJsonName)
        }

    }

}
