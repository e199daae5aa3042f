/*
 * Collects spine idRefs and content play orders reported during parsing, then numbers
 * non-navigation entries by their spine position.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import java.util.Vector

internal class MetadataRepositoryImpl : MetadataRepository {
    private val integrator = ContentFlowItemsIntegrator()
    val idRefs = Vector<String>()

    override fun getContentPlayOrders(): List<ContentPlayOrder> = integrator.getItems()

    override fun assignPlayOrderIndices() {
        // Order is the 1-based first index of idRef in idRefs, or 0 when absent; e.g. idRefs [a,
        // b, c] and idRef c give 3. Nav points keep their order.
        getContentPlayOrders().forEachIndexed { listIndex, contentPlayOrder ->
            if (!contentPlayOrder.isNavPoint) contentPlayOrder.copy(order = (idRefs.indexOf(contentPlayOrder.idRef) + 1)).also { newContentPlayOrder ->
                integrator.setItem(listIndex, newContentPlayOrder)
            }
        }
    }

    override fun onIdRef(idRef: String) {
        idRefs.add(idRef)
    }

    override fun onPlayOrder(contentPlayOrder: ContentPlayOrder) {
        integrator.addItem(item = contentPlayOrder)
    }
}
