/*
 * Abstract base that makes each ecommerce event type a RecommendedEvent.
 */
package com.braze.models.recommended.ecommerce

import com.braze.models.recommended.RecommendedEvent

abstract class EcommerceEvent : RecommendedEvent
