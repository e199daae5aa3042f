/*
 * Loads the SDK's collector settings from a JSON file bundled in the app's assets, choosing the
 * file by build phase. loadConfiguration reads the whole file, requires all six fields, and turns
 * every read or parse failure into an IllegalStateException, so callers get either a complete
 * configuration or an exception.
 */
package com.navercorp.ntracker.ntrackersdk.model

import android.content.Context
import com.navercorp.ntracker.ntrackersdk.NTrackerPhase
import java.io.FileNotFoundException
import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

data class NTrackerConfiguration(
    val env: String,
    val corp: String,
    val service: String,
    val schemaServiceVer: String,
    val appName: String,
    val collectorHost: String,
) {
    companion object {
        fun loadConfiguration(
            context: Context,
            phase: NTrackerPhase,
        ): NTrackerConfiguration {
            val cfgFile =
                when (phase) {
                    NTrackerPhase.RELEASE -> "ntm_app.json"
                    NTrackerPhase.DEBUG -> "ntm_app_dev.json"
                }

            // FileNotFoundException is a subclass of IOException, so it must be caught first to
            // keep the setup-guide message; any missing key makes getString throw JSONException.
            try {
                val text = context.assets.open(cfgFile).bufferedReader().use { bufferReader -> bufferReader.readText() }
                val json = JSONObject(text)

                return NTrackerConfiguration(
                    env = json.getString("env"),
                    corp = json.getString("corp"),
                    service = json.getString("service"),
                    schemaServiceVer = json.getString("schema_svc_ver"),
                    appName = json.getString("app_name"),
                    collectorHost = json.getString("collect_server"),
                )
            } catch (e: FileNotFoundException) {
                throw IllegalStateException("NLOG config file not found in assets. ($cfgFile) Please refer to the setup guide")
            } catch (e: IOException) {
                throw IllegalStateException("Failed to read NLOG config file: ${e.message}")
            } catch (e: JSONException) {
                throw IllegalStateException("Failed to parse NLOG config file: ${e.message}")
            }
        }
    }
}
