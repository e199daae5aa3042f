/*
 * Types that produce their own JSON object, as EventBreadcrumb does.
 */
package com.naver.ads.inspector

import org.json.JSONObject

interface JSONObjectSerializable {

    fun toJsonObject(): JSONObject
}
