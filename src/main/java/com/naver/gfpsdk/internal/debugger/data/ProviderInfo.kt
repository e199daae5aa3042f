/*
 * Pairs a provider definition with its configuration instance, if any, to report that provider to
 * the debugger. A status is derived on demand from the instance's presence, its membership in the
 * enabled provider set, its initialization state and a class-presence check. The status, error
 * message and version are then exposed through toString and a JSON object.
 */
package com.naver.gfpsdk.internal.debugger.data

import androidx.annotation.VisibleForTesting
import com.naver.ads.inspector.JSONObjectSerializable
import com.naver.gfpsdk.internal.mediation.AvailableProviderConfigurations
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.mediation.ProviderConfiguration
import org.json.JSONObject

class ProviderInfo(
    val definition: AvailableProviderConfigurations,
    val instance: ProviderConfiguration?,
) : JSONObjectSerializable {

    // Falls back to the SDK's own version when the provider does not report one.
    val sdkVersion = instance?.run { sdkVersion ?: "8.17.2" }

    /**
     * Read from the instance on every access, so it tracks the latest error; null when there is no
     * instance.
     */
    val errorMessage: String?
        get() = instance?.lastErrorMessage

    /**
     * Only definition and instance decide equality, so changes in derived status or error message
     * never make two ProviderInfo objects unequal; hashCode uses the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProviderInfo) return false
        if (definition != other.definition) return false
        if (instance != other.instance) return false
        return true
    }

    override fun hashCode(): Int {
        var result = definition.hashCode()
        result = 31 * result + (instance?.hashCode() ?: 0)
        return result
    }

    /**
     * Recomputed on each read because enabled providers and initialization state can change
     * between calls.
     */
    val status: Status
        get() = Status.of(definition, instance)

    /**
     * Android's JSONObject.put removes the key for a null value, so errorMessage and version are
     * absent rather than null when there is no instance or error.
     */
    override fun toJsonObject(): JSONObject {
        return JSONObject().apply {
            put("definitionName", definition.name)
            put("definitionFriendlyName", definition.friendlyName)
            put("definitionClassName", definition.className)
            put("status", status.name)
            put("errorMessage", errorMessage)
            put("version", sdkVersion)
        }
    }

    override fun toString(): String {
        return "${definition.friendlyName}:$sdkVersion - $status"
    }

    enum class Status {
        INITIALIZED,
        NOT_INITIALIZED,
        BLOCKED,
        INSTALLED,
        NOT_INSTALLED,
        ;

        companion object {
            /**
             * Replaceable so status can be computed without real classes; defaults to a
             * Class.forName lookup.
             */
            @VisibleForTesting
            var classAvailabilityChecker: (String) -> Boolean = ::isClassAvailable

            /**
             * Only ClassNotFoundException is treated as absent; other errors thrown while loading
             * or initializing the class propagate to the caller.
             */
            private fun isClassAvailable(className: String): Boolean {
                return try {
                    Class.forName(className)
                    true
                } catch (_: ClassNotFoundException) {
                    false
                }
            }

            fun of(
                definition: AvailableProviderConfigurations,
                configurationInstance: ProviderConfiguration?,
            ): Status {
                // With no instance, the class name alone decides: a loadable class gives
                // INSTALLED, otherwise NOT_INSTALLED.
                if (configurationInstance == null) {
                    val installed = classAvailabilityChecker(definition.className)
                    if (installed) {
                        return INSTALLED
                    } else {
                        return NOT_INSTALLED
                    }
                } else {
                    // Checked before initialization state, so a disabled provider reports BLOCKED
                    // even if already initialized.
                    if (!Providers.enabledProviderConfigurations.contains(configurationInstance)) {
                        return BLOCKED
                    } else {
                        return when (configurationInstance.currentInitializationStatus) {
                            ProviderConfiguration.InitializationStatus.NOT_INITIALIZE_YET,
                            ProviderConfiguration.InitializationStatus.INITIALIZING,
                                -> NOT_INITIALIZED

                            // A provider without an initialization step is judged by class
                            // presence, the same way as having no instance.
                            ProviderConfiguration.InitializationStatus.NOT_SUPPORT_INITIALIZATION -> {
                                val installed = classAvailabilityChecker(definition.className)
                                if (installed) {
                                    INSTALLED
                                } else {
                                    NOT_INSTALLED
                                }
                            }

                            ProviderConfiguration.InitializationStatus.INITIALIZED -> INITIALIZED
                        }
                    }
                }
            }
        }
    }

    @VisibleForTesting
    object JsonKeys {
    }
}
