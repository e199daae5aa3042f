package com.naver.series.data.model.network.shared.polymorphic

import com.naver.series.data.model.network.viewer.end.EndViewItemResponse
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

/**
 * Each constant's name is passed along with its class, so renaming a constant changes the string
 * paired with that subtype.
 */
enum class EndViewItemResponseMoshiPolymorphic(
    val classType: Class<out EndViewItemResponse>
) {
    META(EndViewItemResponse.Meta::class.java),
    AD(EndViewItemResponse.Ad::class.java),
    AUTHOR_OTHER_CONTENTS(EndViewItemResponse.AuthorOtherContents::class.java),
    RELATED_CONTENTS(EndViewItemResponse.RelatedContents::class.java),
    AIRS_ITEM_TO_CONTENTS_LIST(EndViewItemResponse.AirsItemToContentsList::class.java),
    AIRS_USER_TO_CONTENTS(EndViewItemResponse.AirsUserToContentsList::class.java),
    REMIND(EndViewItemResponse.Remind::class.java);

    companion object {
        // JSON field whose value names the item subtype
        private const val FIELD_DATA_TYPE = "dataType"

        /**
         * A new chain starts from of(...) on every call and registers every constant, so a new
         * subtype needs only a new constant here.
         */
        fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<EndViewItemResponse> {
            var factory = PolymorphicJsonAdapterFactory.of(EndViewItemResponse::class.java, FIELD_DATA_TYPE)
            values().forEach {
                factory = factory.withSubtype(it.classType, it.name)
            }
            return factory.withDefaultValue(EndViewItemResponse.Undefined())
        }

    }
}
