/*
 * Marker type for product-viewed events; adds no members to EcommerceEvent.
 */
package com.braze.models.recommended.ecommerce

class ProductViewedEvent : EcommerceEvent()
