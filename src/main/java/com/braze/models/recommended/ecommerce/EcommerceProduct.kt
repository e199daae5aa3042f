/*
 * Mutable product record of ids, name, price, quantity, optional image and product URLs, and
 * optional metadata.
 */
package com.braze.models.recommended.ecommerce

import com.braze.models.outgoing.BrazeProperties

data class EcommerceProduct(
    var productId: String,
    var productName: String,
    var variantId: String,
    var price: Double,
    var quantity: Long,
    var imageUrl: String?,
    var productUrl: String?,
    var metadata: BrazeProperties?
)
