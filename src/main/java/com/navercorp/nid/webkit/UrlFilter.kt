/*
 * Stores a URL pattern as four parts (scheme, host, path, query), each with a leading or trailing
 * '*' stripped and recorded as bits in matchFlags.
 */
package com.navercorp.nid.webkit

class UrlFilter(
    scheme: String?,
    host: String? = null,
    path: String? = null,
    query: String? = null
) {
    private val scheme: String
    private val host: String
    private val path: String
    private val query: String
    private var matchFlags = 0

    init {
        this.scheme = this.parseWildcardPattern(scheme, 0)
        this.host = this.parseWildcardPattern(host, 2)
        this.path = this.parseWildcardPattern(path, 4)
        this.query = this.parseWildcardPattern(query, 6)
    }

    // Each part owns two flag bits at its shift: 2 = leading '*', 1 = trailing '*'.
    private fun parseWildcardPattern(pattern: String?, shift: Int): String {
        // A missing part or a lone "*" matches anything, so both bits are set and the text is
        // empty. Checking this first also keeps "*" from reaching substring(1, 0), which would
        // throw.
        if (pattern == null || pattern == "*") {
            this.matchFlags = this.matchFlags or (3 shl shift)
            return ""
        }

        val beginIndex = if (pattern.startsWith("*")) 1 else 0
        var flags = if (beginIndex != 0) 2 else 0

        var endIndex = pattern.length
        if (pattern.endsWith("*")) {
            flags = flags or 1
            endIndex--
        }

        if (beginIndex == 0 && endIndex == pattern.length) {
            return pattern
        } else {
            // For host "*.portal.example", flags 2 shifted by 2 puts 8 into matchFlags and keeps
            // ".portal.example".
            this.matchFlags = this.matchFlags or (flags shl shift)
            return pattern.substring(beginIndex, endIndex)
        }
    }
}
