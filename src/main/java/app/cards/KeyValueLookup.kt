/*
 * Returns null when no key is set; otherwise passes the key and a Braze-derived value to i.a.
 */
package app.cards

import com.braze.Braze
import com.braze.support.i

class KeyValueLookup(
    private val key: String?,
    private val braze: Braze,
) {
    suspend operator fun invoke(): String? {
        val ks = key ?: return null
        return i.a(ks, (braze.Z3() as ci).t)
    }
}
