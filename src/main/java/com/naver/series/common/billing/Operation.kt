/*
 * Lists the named billing steps, from client setup and queries through consume, receipt validation
 * and recovery.
 */
package com.naver.series.common.billing

enum class Operation {
    SETUP,
    QUERY_PURCHASES,
    QUERY_PRODUCT_DETAILS,
    PURCHASES_UPDATED,
    LAUNCH_BILLING_FLOW,
    CONSUME,
    USER_SELECTED_ALTERNATIVE_BILLING,
    VALIDATE_RECEIPT,
    RECOVER,
    CHARGE_FLOW,
}
