// Part of the API stand-in (ApiServerStandIn): the member server's terms agreement of the signed-in user
// (svc-member/) and the user's registered devices, which the login
// checks against the device limit, and which the device screen releases. State from example/apiserver/data/member.json.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class MemberRoutes(private val store: ApiStore) : ApiRoutes {

    class Device(val deviceId: String, val deviceModel: String, val deviceCode: String, val registrationStore: String, val registeredAt: Long)

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/member.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    var agreedTerms = data.getValue("agreedTerms").jsonPrimitive.content.toBoolean()
    var deviceLimit = data.getValue("deviceLimit").jsonPrimitive.int
    val devices: MutableList<Device> = data.getValue("devices").jsonArray.map { it.jsonObject }.map {
        fun text(name: String) = it.getValue(name).jsonPrimitive.content
        Device(text("deviceId"), text("deviceModel"), text("deviceCode"), text("registrationStore"), it.getValue("registeredAt").jsonPrimitive.long)
    }.toMutableList()

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path == "svc-member/getAgreeInfo" -> agreement()
        call.method == "GET" && call.path == "devices" -> devices(call.q("deviceId").orEmpty())
        call.method == "POST" && call.path == "devices" -> register(call.q("deviceId").orEmpty(), call.q("registrationStore").orEmpty())
        call.method == "DELETE" && call.path == "v2/devices" -> release(call.q("deviceId").orEmpty(), call.query["targetDeviceIds"].orEmpty())
        else -> null
    }

    private fun agreement(): JsonObject = buildJsonObject {
        put("user_id", store.userId)
        put("user_idno", (store.userId.hashCode().toLong() and 0xffffffffL).toString())
        put("agree_term", agreedTerms)
        put("agree_adult_appointed_date", null as String?)
        put("user_sex", "F")
        put("webtoon_internal_agree_datetime", null as String?)
        putJsonObject("app_urls") {
            listOf("app_agree_term_url", "app_agree_adult_appointed_url", "app_agree_adult_self_url", "app_agree_external_3rd_url")
                .forEach { put(it, "${store.baseUrl}terms/${it.removePrefix("app_agree_").removeSuffix("_url")}") }
        }
    }

    /** The user's devices, and whether [deviceId] is one of them or may be added within the limit. */
    private fun devices(deviceId: String): JsonObject = buildJsonObject {
        val registered = devices.any { it.deviceId == deviceId }
        put("registeredDevice", registered)
        put("addible", !registered && devices.size < deviceLimit)
        // a device over the limit may take the place of one the user removes
        put("changeable", !registered && devices.size >= deviceLimit)
        put("changeableDeviceCount", maxOf(0, devices.size - deviceLimit + 1))
        putJsonArray("deviceList") {
            devices.forEachIndexed { index, device ->
                add(buildJsonObject {
                    put("deviceCode", device.deviceCode)
                    put("deviceId", device.deviceId)
                    put("deviceModel", device.deviceModel)
                    put("deviceRegistrationDate", device.registeredAt)
                    put("deviceRegistrationNumber", index + 1)
                    put("registrationStore", device.registrationStore)
                    put("userAgent", device.deviceModel)
                })
            }
        }
    }

    /** Releases the user's devices named in [targetDeviceIds], which frees their places; the answer is as for [deviceId]. */
    private fun release(deviceId: String, targetDeviceIds: List<String>): JsonObject {
        devices.removeAll { it.deviceId in targetDeviceIds }
        return devices(deviceId)
    }

    private fun register(deviceId: String, registrationStore: String): JsonObject {
        if (devices.none { it.deviceId == deviceId } && devices.size < deviceLimit) {
            devices += Device(deviceId, "Robolectric", "robolectric", registrationStore, System.currentTimeMillis())
        }
        return devices(deviceId)
    }
}
