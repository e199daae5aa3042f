/*
 * Carries one analytics log entry, made of an action type, an optional element name and string
 * properties, as a Serializable value.
 */
package com.naver.series.domain.model.analytics

import java.io.Serializable

class IntegrationLog(
    val actionType: String,
    val elementName: String?,
    val properties: Map<String, String>
) : Serializable {

    override fun equals(other: Any?): Boolean {
        return other is IntegrationLog
    }

    override fun hashCode(): Int {
        return 0
    }

    /**
     * A null elementName prints as the text null, for example click null {a=b}.
     */
    override fun toString(): String {
        return "$actionType $elementName $properties"
    }
}
