/*
 * Reads the personalized shopping response body as JSON and turns it into a
 * PersonalizedShoppingResponse, which answers the GET built by the matching request factory.
 */
package com.naver.gfpsdk.internal.services.personalization.shopping

import com.naver.ads.deferred.CancellationToken
import com.naver.ads.network.BaseCaller
import org.json.JSONObject

class PersonalizedShoppingCaller(
    requestFactory: PersonalizedShoppingRequest.Factory,
    cancellationToken: CancellationToken?,
    tags: Map<Any, Any>
) : BaseCaller<PersonalizedShoppingResponse>(requestFactory, cancellationToken, tags) {

    override fun parseBody(body: String): PersonalizedShoppingResponse {
        // Invalid JSON or a null parse result throws instead of returning.
        return checkNotNull(PersonalizedShoppingResponse.createFromJSONObject(JSONObject(body)))
    }
}
