/*
 * Ties each end-view dataType label to the EndViewItem subclass Moshi decodes it into; a
 * constant's name is its label, so adding a constant registers it.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

enum class ViewerContentsDataType(val classType: Class<out EndViewItem>) {
    META(EndViewItem.Meta::class.java),
    AD(EndViewItem.Ad::class.java),
    AUTHOR_OTHER_CONTENTS(EndViewItem.AuthorOtherContents::class.java),
    RELATED_CONTENTS(EndViewItem.RelatedContents::class.java),
    AIRS_ITEM_TO_CONTENTS_LIST(EndViewItem.AirsItemToContentsList::class.java),
    AIRS_USER_TO_CONTENTS(EndViewItem.AirsUserToContentsList::class.java);

    companion object {
        /**
         * For example, {"dataType":"AD"} decodes as EndViewItem.Ad; any label not listed decodes
         * to the single Undefined instance passed to withDefaultValue below.
         */
        fun getPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<EndViewItem> {
            var factory = PolymorphicJsonAdapterFactory.of(
                EndViewItem::class.java,
                "dataType"
            )
            // withSubtype returns a new factory, so keep the result of each call
            values().forEach {
                factory = factory.withSubtype(it.classType, it.name)
            }
            return factory.withDefaultValue(EndViewItem.Undefined())
        }
    }
}
