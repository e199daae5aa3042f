/*
 * Cart update kinds, each paired with a lowercase wire string.
 */
package com.braze.models.recommended.ecommerce

enum class CartUpdatedAction(val wireValue: String) {
    REPLACE("replace"),
    ADD("add"),
    REMOVE("remove")
}
