/*
 * Bound reference to EndViewFragment.openCommentActivity that takes seven arguments and passes
 * them through unchanged, in the same order.
 */
package com.naver.series.feature.viewer.common.end

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity 7, the descriptor string and the Function7 type arguments each list the target's
 * parameter types in order, so changing openCommentActivity means updating all three together.
 */
private class CommentActivityFunctionRef(receiver: EndViewFragment) : FunctionReferenceImpl(7, receiver, EndViewFragment::class.java, "openCommentActivity", "openCommentActivity(Ljava/lang/Integer;Ljava/lang/Integer;Lcom/naver/series/domain/model/common/ServiceType;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Lcom/naver/series/domain/model/log/integration/IntegrationLogElementName;)V", 0), Function7<Int?, Int?, ServiceType?, String?, String?, List<ViewerEvent>?, IntegrationLogElementName, Unit> {
    /**
     * Every argument except logElementName may be null and is forwarded as is, with no checks
     * here.
     */
    override fun invoke(contentsNo: Int?, volumeNo: Int?, serviceType: ServiceType?, contentsTitle: String?, volumeTitle: String?, items: List<ViewerEvent>?, logElementName: IntegrationLogElementName) {
        (receiver as EndViewFragment).openCommentActivity(contentsNo, volumeNo, serviceType, contentsTitle, volumeTitle, items, logElementName)
    }
}
