/*
 * Carries an id with flags for whether it is confident and available.
 */
package com.navercorp.nid.login.domain.vo

data class NidIdStatus(
    val id: String,
    val isConfidentId: Boolean,
    val isAvailable: Boolean
)
