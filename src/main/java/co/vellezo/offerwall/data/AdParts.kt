package co.vellezo.offerwall.data

import co.vellezo.g.offerwall.core.entity.VellezoGlobalCustomDialog
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import kotlin.random.Random

/**
 * Who may see an ad: genders it is hidden from, age ranges, a minimum OS version and an
 * expression over installed packages such as "{com.a} * (1 - {com.b})".
 */
class FiltersInfo(
    var detargetGenders: List<String>? = null,
    var targetAges: Array<AgeFilter>? = null,
    var targetMinOsVer: String? = null,
    var targetPackages: String? = null,
)

/**
 * Days in a row the user has taken part.
 */
class Progress(var currentCount: Int = 0)

/**
 * Event window of an ad; each time is epoch milliseconds, compared with Vellezo.serverTime.
 */
class Timer(
    var eventStartTimer: EventTimer? = null,
    var eventEndTimer: EventTimer? = null,
) {
    class EventTimer(var timer: Long = 0L, var timerName: String? = null, var alertMessage: String? = null)
}

/**
 * Texts and images of the detail page. Texts may hold reward macros such as {REWARD_STR}.
 */
class ViewItemsInfo(
    var title: String? = null,
    var subtitle: String? = null,
    var callToAction: String? = null,
    var callToActionEnabled: Boolean = true,
    var eventNotice: String? = null,
    var noticeDetail: String? = null,
    var image: String? = null,
    var eventNoticeImage: String? = null,
    var eventNoticeDarkImage: String? = null,
    var titleBar: String? = null,
)

typealias CustomDialog = VellezoGlobalCustomDialog

/**
 * The server's priority plus a random fraction below 1, so ads of equal priority come in a random
 * order while higher priorities still lead. The list keeps an ad's value across reloads.
 */
class RandomPriorityAdapter : JsonDeserializer<Float> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): Float =
        json.asFloat + Random.nextFloat()
}

internal class AOVideoOrientationDeserializer : JsonDeserializer<AOVideoOrientation> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): AOVideoOrientation =
        AOVideoOrientation.fromValue(json?.asString.orEmpty())
}
