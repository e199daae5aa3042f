/*
 * Groups JSON key names as compile-time string constants in a companion object, split into the
 * keys of a section object and the keys of its nested data items.
 */
package com.naver.series.repository.remote.adapter

class ContentsJson {
    companion object {
        // Section 데이터
        const val FIELD_COMPONENT_TYPE = "componentType"
        const val FIELD_DATA_TYPE = "dataType"                  // Data 의 타입

        // Data 데이터
        const val FIELD_CONTENTS_NO = "contentsNo"
        const val FIELD_TITLE = "title"
        const val FIELD_DESCRIPTION = "description"
        const val FIELD_SECTION_TYPE = "sectionType"            // Data 의 sectionType
        const val FIELD_DATA = "data"
        const val FIELD_MORE_INFO = "moreInfo"
    }
}
