/*
 * Receives breadcrumbs and declares a callback invoked per added breadcrumb.
 */
package com.naver.ads.inspector

interface EventHub {

    fun addBreadcrumb(breadcrumb: EventBreadcrumb)

    fun interface BreadcrumbAddedCallback {

        fun onBreadcrumbAdded(breadcrumb: EventBreadcrumb)
    }
}
