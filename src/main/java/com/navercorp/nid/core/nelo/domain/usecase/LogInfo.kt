/*
 * Passes the message unchanged to NidNelo's shared repository at info level.
 */
package com.navercorp.nid.core.nelo.domain.usecase

suspend fun LogInfo(message: String) {
    NidNelo.repository.info(message)
}
