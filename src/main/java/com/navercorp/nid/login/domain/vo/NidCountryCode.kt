/*
 * Holds one country entry with its code and a mutable selection flag.
 */
package com.navercorp.nid.login.domain.vo

data class NidCountryCode(var country: String, var code: String, var isSelected: Boolean)
