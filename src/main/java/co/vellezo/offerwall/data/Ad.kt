/*
 * Models one offerwall ad as read from JSON, with computed getters layered over the raw fields.
 * Text getters run the raw strings through replaceMacro, which fills reward placeholders using the
 * ad's reward type, its reward and the highlight colour. Date fields are stored as strings and
 * turned into epoch millis on read. isVisible combines showStatus and completion with isFiltered,
 * which runs four targeting checks: OS version, an installed-package expression, gender
 * de-targeting and age ranges. The nested enums map the integer codes in the data to named values
 * and fall back to a default for unknown codes.
 */
package co.vellezo.offerwall.data

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.Gender
import co.vellezo.offerwall.utils.ExpressionUtils
import co.vellezo.offerwall.utils.RewardTypeManager
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * Open so that other types can extend it.
 */
open class Ad {
    @SerializedName("ad_detail_video")
    var adDetailVideo: AOAdDetailVideo? = null

    var adTypeCode: String? = null

    var callToActionEnabled = true

    val isCallToActionEnabled: Boolean
        get() = callToActionEnabled

    val isCostPerInstall: Boolean
        get() {
            // The check ignores case, so "cpi" and "Cpi" both count, unlike isMultiReward, which
            // needs an exact match.
            if (adTypeCode == null) {
                return false
            }
            val code = adTypeCode!!.uppercase()
            return code == "CPI"
        }

    var callToAction: String? = null
        get() {
            // A null value stays null here, while title and subtitle turn null into an empty
            // string.
            return if (field != null) replaceMacro(field!!) else null
        }

    val isAttendable: Boolean
        get() = this.isCallToActionEnabled

    var campaignId = 0

    var completed: Int = 0

    var deeplink: String? = null

    /**
     * The getter ignores the backing field and parses delayCompleteStr, so a value set here is
     * only seen again after it round-trips through adSimpleDataFormat. An unparseable or null
     * string reads as 0.
     */
    var delayCompleteAt: Long = 0L
        get() {
            var `val`: Long = 0
            try {
                `val` = adSimpleDataFormat.parse(delayCompleteStr)?.time ?: 0
            } catch (ignored: java.lang.Exception) {
            }
            return `val`
        }
        set(value) {
            field = value
            // Keeps the string form in step with the value, because the getter reads only the
            // string; a formatting failure leaves it null.
            delayCompleteStr = try {
                adSimpleDataFormat.format(value)
            } catch (ignored: java.lang.Exception) {
                null
            }
        }

    @SerializedName("delay_complete_time")
    var delayCompleteStr: String? = null

    var disableAllList: String? = null

    @SerializedName("filters")
    var filter: FiltersInfo? = null

    var id = 0

    @SerializedName("naverpay_third_party_consent_required")
    var isNPayThirdPartyConsentRequired: Boolean = false

    /**
     * Only the value 1 counts as new; any other number reads as not new.
     */
    @SerializedName("new_badge")
    private var newBadge: Int = 0

    val isNew: Boolean
        get() = this.newBadge == 1

    fun setIsNew(flag: Boolean) {
        newBadge = if (flag) 1 else 0
    }

    /**
     * Uses the same string-backed round trip as delayCompleteAt, here over nextParticipateStr.
     */
    var nextParticipateAt: Long = 0L
        get() {
            var `val`: Long = 0
            try {
                `val` = adSimpleDataFormat.parse(nextParticipateStr)?.time ?: 0
            } catch (ignored: Exception) {
            }
            return `val`
        }
        set(value) {
            field = value
            nextParticipateStr = try {
                adSimpleDataFormat.format(value)
            } catch (ignored: Exception) {
                null
            }
        }

    @SerializedName("next_participate_time")
    var nextParticipateStr: String? = null

    @JsonAdapter(RandomPriorityAdapter::class)
    var priority: Float = 0f

    var progress: Progress? = null

    var pubAd: AOGPubAd? = null

    var reward: Int = 0

    var rewardTypeId: Int = -1

    var showStatus: Int = 0

    var startAt: Date? = null
        get() {
            // Multi-reward ads take their start from pubAd, and give null when pubAd is absent.
            return if (isMultiReward) {
                pubAd?.startAt
            } else {
                field
            }
        }

    var subtitle: String? = null
        get() {
            return replaceMacro(field)
        }

    var tagIds: ArrayList<Int> = arrayListOf()

    var tabId: Int = 0

    var thumbImage: String? = null

    var timers: Timer? = null

    var title: String? = null
        get() {
            return replaceMacro(field)
        }

    var titleBar: String? = null

    @SerializedName("view_items")
    var viewItemsInfo: ViewItemsInfo? = null
        get() {
            // Writes the substituted text back into the stored object, so each read changes it in
            // place, and its null text fields become empty strings.
            return field?.apply {
                this.title = replaceMacro(this.title)
                this.subtitle = replaceMacro(this.subtitle)
                this.callToAction = replaceMacro(this.callToAction)
                this.eventNotice = replaceMacro(this.eventNotice)
                this.noticeDetail = replaceMacro(this.noticeDetail)
            }
        }

    var viewUrl: String? = null

    var packageName: String? = ""

    val accumulableReward: Int
        get() {
            // A completed ad has nothing left to earn, so it reports 0 even though reward is
            // unchanged.
            return if (isCompleted) {
                0
            } else {
                reward
            }
        }

    val totalReward: Int
        get() {
            return if (isMultiReward) {
                // A multi-reward ad without pubAd falls back to its own reward.
                pubAd?.reward ?: this.reward
            } else {
                this.reward
            }
        }

    @SerializedName("ignore_serialized_ad_status")
    private var ignoredAdStatus: AdStatus = AdStatus.NONE

    /**
     * Starts at NONE's value, -1, until JSON or the adStatus setter writes it.
     */
    @SerializedName("ad_status")
    private var adStatusValue: Int = ignoredAdStatus.value

    var adStatus: AdStatus
        get() = AdStatus.fromValue(adStatusValue)
        set(value) {
            ignoredAdStatus = value
            adStatusValue = value.value
        }

    fun isVisible(): Boolean {
        // Reads the gender and birth year from the global VellezoInternal params.
        return VellezoInternal.let { isVisible(it.params.gender, it.params.birthYear) }
    }

    fun isVisible(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        // showStatus 0 shows the ad when it passes the filters or is completed. 1 shows it only
        // once completed. -1 uses the status-0 rule, but only in test mode. Any other status hides
        // the ad.
        return (this.showStatus == 0 && (isAvaialble(
            gender,
            birthYear
        ) || this.isCompleted)) || (this.showStatus == 1 && this.isCompleted) || (this.showStatus == -1 && VellezoInternal.testMode && (isAvaialble(
            gender,
            birthYear
        ) || this.isCompleted))
    }

    /**
     * Uses this ad's rewardTypeId and reward; the companion version uses the top-priority reward
     * type instead. Blank input returns an empty string.
     */
    private fun replaceMacro(str: String?): String {
        if (str.isNullOrBlank()) return ""

        val typeInfo = RewardTypeManager.findById(rewardTypeId)
        val rewardName = typeInfo?.name ?: VellezoInternal.rewardLabel
        val rewardUnit = typeInfo?.unit ?: VellezoInternal.extraLabel

        var hexColor = ""
        try {
            // An ARGB int such as 0xFFFF5500 gives "ffff5500", which is trimmed to "#ff5500" by
            // dropping the alpha byte; a zero alpha gives six digits that are used as they are.
            val highlightColor = Integer.toHexString(VellezoInternal.colorHighlight)
            hexColor = "#${if (highlightColor.length > 6) highlightColor.substring(2, 8) else highlightColor}"
        } catch (ignored: java.lang.Exception) {

        }

        val builder = StringBuilder(str)

        val rewardVal = adNumberFormat.format(this.reward)
        // When name and unit are equal, the name is dropped but the space stays: name "P", unit
        // "P" and value "500" give " 500P", while name "Coin" and unit "C" give "Coin 500C".
        val rewardMarkStr = "<font color='${hexColor}'>${if (rewardName == rewardUnit) "" else rewardName} $rewardVal$rewardUnit</font>"
        val rewardStr = "${if (rewardName == rewardUnit) "" else rewardName} $rewardVal$rewardUnit"
        val rewardUnitStr = "$rewardVal$rewardUnit"
        val markStr = "<font color='${hexColor}'>"

        // mapOf keeps this insertion order, so replacements run top to bottom. No key is a
        // substring of another, so the order does not change the result.
        mapOf(
            "{REWARD_STR_MARK}" to rewardMarkStr,
            "{REWARD_STR}" to rewardStr,
            "{REWARD_STR_UNIT_ONLY}" to rewardUnitStr,
            "{REWARD}" to rewardVal,
            "{REWARD_NAME}" to rewardName,
            "{REWARD_UNIT}" to rewardUnit,
            "{UNIT}" to rewardName,
            "<mark>" to markStr,
            "</mark>" to "</font>"
        ).forEach { (original, target) ->
                var index = builder.indexOf(original)
                while (index != -1) {
                    builder.replace(index, index + original.length, target)
                    // Resumes after the inserted text, so a replacement that itself contains the
                    // key is not expanded again and cannot loop forever.
                    index = builder.indexOf(original, index + target.length)
                }
            }
        return builder.toString()
    }


    fun isAvaialble(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        return !isFiltered(gender, birthYear)
    }

    val isCompleted: Boolean
        get() = (this.completed > 0)

    fun isFiltered(gender: Gender = Gender.UNKNOWN, birthYear: Int): Boolean {
        // Any single failing check filters the ad out, and the checks stop at the first failure.
        return !this.isPassedTargetOsVer() ||
                !this.isPassedTargetPackages() ||
                !this.isPassedDeTargetGender(gender) ||
                !this.isPassedTargetAge(birthYear)
    }

    val isMultiReward: Boolean
        get() = adTypeCode == "aog_multi_reward"

    val isNativeView: Boolean
        get() = viewUrl != null && viewUrl!!.startsWith("vellezo://offerwall")

    /**
     * An absent or empty list passes. Otherwise the user passes only if their gender value is not
     * listed, and errors count as passing.
     */
    private fun isPassedDeTargetGender(userGender: Gender): Boolean {
        return try {
            filter?.detargetGenders
                ?.let { if (it.size == 0) return true else !it.contains(userGender.value) }
                ?: true
        } catch (ignored: Exception) {
            true
        }
    }

    private fun isPassedTargetAge(userBirthYear: Int): Boolean {
        return try {
            // No age ranges means no restriction.
            val ageFilters = filter?.targetAges ?: arrayOf()
            if (ageFilters.isEmpty()) true
            else run {
                // The age is approximate: the current year minus the birth year, with no birthday
                // taken into account.
                val calendarBirthYear = Calendar.getInstance().get(Calendar.YEAR).let {
                    it - userBirthYear
                }

                // Bounds are inclusive: an age of 30 fails 20..29 and passes 30..39.
                return ageFilters.any {
                    val fromVal = it.from
                    calendarBirthYear <= it.to && fromVal <= calendarBirthYear
                }
            }
        } catch (ignored: Exception) {
            // Unlike the gender check, errors here filter the ad out.
            false
        }
    }

    private fun isPassedTargetOsVer(): Boolean {
        return filter?.targetMinOsVer?.takeIf { str -> str.isNotBlank() }
            ?.let { targetMinOsVer ->
                val userDeviceVersion = VellezoInternal.params.osVersion!!
                return Version(userDeviceVersion) >= Version(
                    targetMinOsVer
                )
            }
            ?: true
    }

    /**
     * Replaces each {package} placeholder with 1.0 or 0.0 depending on whether the app is installed,
     * then evaluates the resulting expression.
     */
    fun isPassedTargetPackages(): Boolean {
        return filter?.targetPackages?.takeIf { str -> str.isNotBlank() }
            ?.let { targetPackages ->
                Pattern.compile("\\{[a-zA-Z0-9_]+([.a-zA-Z0-9_])*\\}")
                    .matcher(targetPackages)
                    .runCatching {
                        var replacedPackages = targetPackages

                        // String.replace swaps every copy of the token at once, so a package named
                        // twice is checked only the first time it is found.
                        while (this.find()) {
                            val group = this.group()
                            val appPackage = group.replace("{", "").replace("}", "")
                            val isInstalledApp = VellezoInternal.isPackageInstalled(appPackage)
                            val replaced: String = replacedPackages.replace(group, if (isInstalledApp) "1.0" else "0.0")
                            replacedPackages = replaced
                        }

                        val evaluate = ExpressionUtils.evaluate(replacedPackages)

                        // Only an exact result of 1.0 passes; a parse or evaluation error falls
                        // through to getOrElse and fails the check.
                        val passed = evaluate == 1.0
                        return passed
                    }
                    .getOrElse {
                        return false
                    }
            }
            ?: true
    }


    fun showOnAllTab(): Boolean {
        // Null counts as "0" and so shows the ad on the all tab; any other number hides it, and
        // text that is not a number throws NumberFormatException.
        return Integer.parseInt(disableAllList ?: "0") == 0
    }

    companion object {
        /**
         * Without an ad, {REWARD} becomes the formatted value of 0. This version never returns
         * null, apart from the blank case, which gives an empty string.
         */
        fun replaceMacro(str: String?, ad: Ad? = null): String? {
            if (str.isNullOrBlank()) return ""

            val typeInfo = RewardTypeManager.getTopPriorityRewardType()
            val rewardName = typeInfo?.name ?: VellezoInternal.rewardLabel
            val rewardUnit = typeInfo?.unit ?: VellezoInternal.extraLabel

            var hexColor = ""
            try {
                val highlightColor = Integer.toHexString(VellezoInternal.colorHighlight)
                hexColor = "#${if (highlightColor.length > 6) highlightColor.substring(2, 8) else highlightColor}"
            } catch (ignored: java.lang.Exception) {

            }

            val builder = StringBuilder(str)

            val rewardVal = adNumberFormat.format(ad?.reward ?: 0)
            val rewardMarkStr = "<font color='${hexColor}'>${if (rewardName == rewardUnit) "" else rewardName} $rewardVal$rewardUnit</font>"
            val rewardStr = "${if (rewardName == rewardUnit) "" else rewardName} $rewardVal$rewardUnit"
            val rewardUnitStr = "$rewardVal$rewardUnit"
            val markStr = "<font color='${hexColor}'>"

            mapOf(
                "{REWARD_STR_MARK}" to rewardMarkStr,
                "{REWARD_STR}" to rewardStr,
                "{REWARD_STR_UNIT_ONLY}" to rewardUnitStr,
                "{REWARD}" to rewardVal,
                "{REWARD_NAME}" to rewardName,
                "{REWARD_UNIT}" to rewardUnit,
                "{UNIT}" to rewardName,
                "<mark>" to markStr,
                "</mark>" to "</font>"
            ).forEach { (original, target) ->
                var index = builder.indexOf(original)
                while (index != -1) {
                    builder.replace(index, index + original.length, target)
                    index = builder.indexOf(original, index + target.length)
                }
            }

            return builder.toString()
        }
    }

    /**
     * Only this class can set it; outside code can only read it.
     */
    var aogCampaignId: Long = 0L
        private set

    enum class AdStatus(var value: Int) {
        NONE(-1),

        NORMAL(0),

        EXCEED_TIME_CAP(1),

        END(2);

        companion object {
            /**
             * Unknown codes map to NONE.
             */
            fun fromValue(value: Int): AdStatus = AdStatus.values().filter {
                it.value == value
            }.let {
                if (it.isNotEmpty()) it[0] else AdStatus.NONE
            }
        }
    }

    enum class SortType(val filterName: String, val value: Int) {
        RECOMMAND("추천순", 0),
        RECENT("최신순", 1),
        BIG("{REWARD_NAME}많은순", 2),
        SMALL("{REWARD_NAME}적은순", 3);

        val parsedName: String
            get() = replaceMacro(this.filterName)!!

        companion object {
            /**
             * Unknown codes fall back to RECOMMAND.
             */
            fun fromValue(value: Int): SortType = SortType.values().filter {
                it.value == value
            }.let {
                if (it.isNotEmpty()) it[0] else RECOMMAND
            }
        }
    }
}
