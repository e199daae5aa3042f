package com.navercorp.nid.core.nelo.domain.repository

import com.navercorp.nid.nelo.NeloException
import org.json.JSONObject

/**
 * Log entries to the log collector, by level. The entries with extra fields and the plain log
 * level are sent as INFO entries whose message carries the fields.
 */
interface NeloRepository {
    fun defaultField(): JSONObject

    suspend fun debug(message: String)

    suspend fun info(message: String)

    suspend fun warn(message: String)

    suspend fun error(message: String, exception: Exception?)

    suspend fun error(message: String, exception: NeloException) = error(message, exception.exception)

    suspend fun log(message: String) = info(message)

    suspend fun infoWithField(message: String, field: HashMap<String, Any>) = info("$message, field: $field")

    suspend fun logWithField(message: String, field: HashMap<String, Any>) = info("$message, field: $field")
}
