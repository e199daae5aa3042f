// Part of the API stand-in (ApiServerStandIn): buying several volumes of a work at once with cookies (the paid
// multi purchase, with its volume-count discounts) or free volumes at once (free-buy), the rights history of a
// volume that a purchase checks for a duplicate, and a work's promotions (the cookie balance the purchase
// screens show), and the cookie packages of the charge screen (paid for through the app store's billing, which
// is not reached here: no charge is ever paid, so none adds cookies), bundles (a set of an original work's volumes
// sold at once at a discount rate; their volumes as a bundle download lists them), the purchase history and the
// cancelling of a purchase, a multi purchase or a bundle. Cookies and owned volumes are the shared state in
// ApiStore; the discount tiers, the cookie packages and the bundles come from example/apiserver/data/purchase.json.
package example.apiserver

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class PurchaseRoutes(private val store: ApiStore) : ApiRoutes {

    /** A discount tier: every [volumeCount] volumes bought at once take [discount] cookies off. */
    class Discount(val volumeCount: Int, val discount: Int)

    /** What a multi purchase validation priced, kept under its verify token until the purchase. */
    private class Quote(val contentsNo: Int, val volumeNos: List<Int>, val free: Boolean, val cookies: Int)

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/purchase.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }

    /** The discount tiers of each work, the biggest first. */
    val discounts: Map<Int, List<Discount>> = data.getValue("discounts").jsonObject.entries.associate { (no, tiers) ->
        no.toInt() to tiers.jsonArray.map { it.jsonObject }
            .map { Discount(it.getValue("purchaseVolumeCount").jsonPrimitive.int, it.getValue("discountPassCount").jsonPrimitive.int) }
            .sortedByDescending { it.volumeCount }
    }

    private val quotes = mutableMapOf<Int, Quote>()

    /** A bundle: volumes [from] to [to] of the work [originalContentsNo], sold at once, [discountRate] per cent off. */
    class Bundle(val contentsNo: Int, val originalContentsNo: Int, val title: String, val from: Int, val to: Int, val discountRate: Int, val useType: String) {
        val volumeNos get() = (from..to).toList()
    }

    val bundles: List<Bundle> = data.getValue("bundles").jsonArray.map { it.jsonObject }.map {
        Bundle(it.getValue("contentsNo").jsonPrimitive.int, it.getValue("originalContentsNo").jsonPrimitive.int,
            it.getValue("title").jsonPrimitive.content, it.getValue("from").jsonPrimitive.int, it.getValue("to").jsonPrimitive.int,
            it.getValue("discountRate").jsonPrimitive.int, it.getValue("useType").jsonPrimitive.content)
    }

    /** The bundle each bundle purchase bought, by purchase sequence. */
    private val bundlePurchases = mutableMapOf<Long, Bundle>()

    /** The cookie packages on sale: the app store's product ids with their cookie count and price. */
    private val cookiePackages = data.getValue("cookiePackages").jsonArray.map { it.jsonObject }

    override fun route(call: ApiCall): JsonElement? {
        val contentsNo = call.segments.firstNotNullOfOrNull { it.toIntOrNull() }
        return when {
            call.method == "GET" && call.path.matches(Regex("purchase/contents/\\d+/multi/discounts")) -> discountList(contentsNo!!)
            call.method == "POST" && call.path.matches(Regex("v\\d+/purchase/contents/\\d+/(multi|free-buy)/validate")) ->
                validate(contentsNo!!, call.segments[4] == "free-buy", call.body)
            call.method == "POST" && call.path.matches(Regex("v\\d+/purchase/contents/\\d+/(multi|free-buy)")) ->
                purchase(contentsNo!!, call.segments[4] == "free-buy", call.body)
            call.method == "POST" && call.path.matches(Regex("purchase/contents/\\d+/bundle/validate")) -> bundleValidation(bundle(contentsNo!!))
            call.method == "POST" && call.path.matches(Regex("purchase/contents/\\d+/bundle")) -> buyBundle(bundle(contentsNo!!))
            call.method == "GET" && call.path.matches(Regex("contents/bundle/\\d+/volumes")) -> bundleVolumes(bundle(contentsNo!!), call.int("offset", 0), call.int("limit", 20))
            call.method == "GET" && call.path.matches(Regex("rights/contents/\\d+/volumes/\\d+/history")) ->
                rightHistory(contentsNo!!, call.segments[4].toInt())
            call.method == "GET" && call.path.matches(Regex("v\\d+/contents/\\d+/promotions")) -> promotions(contentsNo!!)
            call.method == "GET" && call.path.matches(Regex("v\\d+/contents/\\d+/volumes/promotions")) -> buildJsonObject {
                store.work(contentsNo!!)
                put("maxReadVolumeOrderNo", null as Int?)
            }
            call.method == "GET" && call.path.matches(Regex("v\\d+/passes/inapp/(playstore|onestore)")) -> cookieShop()
            call.method == "GET" && call.path.matches(Regex("v\\d+/passes/(charges|free-charges)")) ->
                charges(if (call.segments[2] == "charges") "COST" else "FREE", call.int("offset", 0), call.int("limit", 30))
            call.method == "GET" && call.path.matches(Regex("v\\d+/purchase/history")) ->
                history(call.q("serviceType"), call.int("limit", 25), call.q("contentsNo")?.toIntOrNull(), call.q("purchaseSeq")?.toLongOrNull())
            call.method == "GET" && call.path.matches(Regex("purchase/history/\\d+/volumes")) -> historyVolumes(purchase(call.segments[2].toLong()))
            call.method == "POST" && call.path == "passes/use/cancel/validate" -> cancelValidation(purchase(call.q("purchaseSeq")?.toLongOrNull()))
            call.method == "POST" && call.path == "passes/use/cancel" -> cancel(purchase(call.q("purchaseSeq")?.toLongOrNull()), "PASS")
            call.method == "POST" && call.path.matches(Regex("purchase/refund/multi/\\d+/validate")) -> refundValidation(purchase(call.segments[3].toLong()))
            call.method == "POST" && call.path.matches(Regex("purchase/refund/multi/\\d+")) -> cancel(purchase(call.segments[3].toLong()), "MULTI")
            call.method == "POST" && call.path.matches(Regex("purchase/refund/bundle/\\d+/validate")) -> bundleCancelValidation(purchase(call.segments[3].toLong()))
            call.method == "POST" && call.path.matches(Regex("purchase/refund/bundle/\\d+")) -> cancel(purchase(call.segments[3].toLong()), "BUNDLE")
            else -> null
        }
    }

    /** The user's past cookie charges, paid (COST) or free, newest first, paged. None is added here: no payment is ever made. */
    private fun charges(type: String, offset: Int, limit: Int): JsonObject {
        val list = data.getValue("charges").jsonArray.map { it.jsonObject }
            .filter { it.getValue("type").jsonPrimitive.content == type }
            .sortedByDescending { it.getValue("chargeDate").jsonPrimitive.content.toLong() }
        return buildJsonObject {
            put("contentsList", JsonArray(list.drop(offset).take(limit).map { charge ->
                val count = charge.getValue("issueCount").jsonPrimitive.int
                buildJsonObject {
                    put("passHistoryStatType", type)
                    put("chargeSequence", charge.getValue("chargeSequence").jsonPrimitive.content.toLong())
                    put("title", charge.getValue("title").jsonPrimitive.content)
                    put("chargeDate", charge.getValue("chargeDate").jsonPrimitive.content.toLong())
                    put("passPlatformGroupType", null as String?)
                    put("paymentPlatformDescription", charge.getValue("platform").jsonPrimitive.content)
                    put("chargeAmount", charge.getValue("chargeAmount").jsonPrimitive.int)
                    put("issueCount", count)
                    put("refundable", false)
                    put("refunderType", null as String?)
                    put("costIssueCount", if (type == "COST") count else 0)
                    put("freeIssueCount", if (type == "FREE") count else 0)
                    put("costRestCount", 0)
                    put("freeRestCount", 0)
                }
            }))
            put("hasMore", offset + limit < list.size)
        }
    }

    /** The charge screen's packages (the general section; no special offer, banner or auto charge runs here). */
    private fun cookieShop(): JsonObject = buildJsonObject {
        putJsonObject("generalPassItemSection") {
            putJsonArray("passItemList") {
                cookiePackages.forEach { item ->
                    add(buildJsonObject {
                        putJsonObject("productList") {
                            put("google", item.getValue("google").jsonPrimitive.content)
                            put("naverPay", item.getValue("naverPay").jsonPrimitive.content)
                        }
                        put("title", item.getValue("title").jsonPrimitive.content)
                        put("issueCount", item.getValue("issueCount").jsonPrimitive.int)
                        put("salePrice", item.getValue("salePrice").jsonPrimitive.int)
                    })
                }
            }
        }
        put("specialPassItemSection", null as String?)
    }

    /** The cookies taken off for buying [count] volumes at once: the biggest tiers first, each as often as it fits. */
    fun discountOf(contentsNo: Int, count: Int): Pair<Int, List<Pair<Discount, Int>>> {
        var left = count
        val used = discounts[contentsNo].orEmpty().map { tier ->
            val times = left / tier.volumeCount
            left -= times * tier.volumeCount
            tier to times
        }
        return used.sumOf { (tier, times) -> tier.discount * times } to used
    }

    private fun discountList(contentsNo: Int): JsonElement {
        val work = store.work(contentsNo)
        val tiers = discounts[contentsNo].orEmpty()
        return buildJsonObject {
            putJsonArray("discountList") {
                tiers.sortedBy { it.volumeCount }.forEach { tier ->
                    add(buildJsonObject {
                        put("discountPassCount", tier.discount)
                        put("isUse", true)
                        put("purchaseVolumeCount", tier.volumeCount)
                        put("useType", "BUY")
                        put("useCount", 0)
                        put("userDiscountAvailable", true)
                    })
                }
            }
            put("maxDiscountPassCount", tiers.maxOfOrNull { it.discount })
            put("maxPurchaseVolumeCount", tiers.maxOfOrNull { it.volumeCount })
            put("volumeUnitName", work.volumeSuffix)
        }
    }

    private fun volumeNos(body: String): List<Int> =
        Json.parseToJsonElement(body).jsonObject["volumeNoList"]?.jsonArray?.map { it.jsonPrimitive.int }.orEmpty()

    /**
     * Prices the volumes to buy at once: the paid ones the user does not own (free-buy: the free ones), less the
     * discount of their count; what the balance lacks is the deficient count. The answer's verify token names
     * this quote for the purchase.
     */
    @Synchronized
    private fun validate(contentsNo: Int, free: Boolean, body: String): JsonElement {
        val work = store.work(contentsNo)
        val wanted = volumeNos(body)
        if (wanted.isEmpty()) throw ApiError(400, NO_VOLUMES, "no volumes chosen")
        wanted.firstOrNull { it !in 1..work.volumeCount }?.let { throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $it of $contentsNo") }
        val mine = store.owned[contentsNo].orEmpty()
        val toBuy = wanted.distinct().filter { it !in mine && (work.priceOf(it) == 0) == free }
        val price = toBuy.sumOf { work.priceOf(it) }
        val (discount, tiers) = if (free) 0 to emptyList() else discountOf(contentsNo, toBuy.size)
        val need = price - discount
        val token = quotes.size + 1
        quotes[token] = Quote(contentsNo, toBuy, free, need)
        return buildJsonObject {
            put("contentsTitle", work.title)
            put("deficientCount", maxOf(0, need - store.cookies))
            putJsonArray("discountList") {
                tiers.filter { it.second > 0 }.forEach { (tier, times) ->
                    add(buildJsonObject {
                        put("discountPassCount", tier.discount)
                        put("purchaseVolumeCount", tier.volumeCount)
                        put("useCount", times)
                        put("useType", "BUY")
                    })
                }
            }
            put("discountPassCount", discount)
            put("multiPurchaseVerifyToken", token)
            put("needPassCount", need)
            put("purchasePassCount", price)
            put("usePassCount", need)
            put("useTicketCount", 0)
            put("volumeCount", toBuy.size)
            put("lendRightDayCount", 0)
            put("ownFreeLendTicketCount", 0)
            put("volumeUnitName", work.volumeSuffix)
        }
    }

    /** Buys what the validation with this verify token priced: too few cookies is the error 2005. */
    @Synchronized
    private fun purchase(contentsNo: Int, free: Boolean, body: String): JsonElement {
        store.work(contentsNo)
        val token = Json.parseToJsonElement(body).jsonObject["multiPurchaseVerifyToken"]?.jsonPrimitive?.int
        val quote = quotes[token]?.takeIf { it.contentsNo == contentsNo && it.free == free && it.volumeNos == volumeNos(body).distinct().filter { no -> no in it.volumeNos } }
            ?: throw ApiError(400, INVALID_TOKEN, "no such purchase validation")
        val mine = store.owned[contentsNo].orEmpty()
        if (quote.volumeNos.any { it in mine }) throw ApiError(400, INVALID_TOKEN, "already bought")
        if (quote.cookies > store.cookies) throw ApiError(400, ApiStore.NOT_ENOUGH_COOKIES, "not enough cookies: ${store.cookies} of ${quote.cookies}")
        quotes.remove(token)
        val purchase = store.recordPurchase(contentsNo, quote.volumeNos, quote.cookies, multi = true)
        return buildJsonObject {
            putJsonArray("datas") {
                quote.volumeNos.forEach { volumeNo ->
                    add(buildJsonObject {
                        put("volumeNo", volumeNo)
                        putJsonObject("availableRight") {
                            put("useType", "BUY")
                            put("rightStartDate", purchase.time)
                            put("rightEndDate", UNLIMITED)
                        }
                        put("purchaseSequence", purchase.sequence)
                        put("purchaseType", if (free) "TICKET" else "PASS")
                        put("useSequence", purchase.sequence)
                    })
                }
            }
            put("hashKey", null as String?)
            put("type", "SYNC")
        }
    }

    /** When the user's right to a volume started (null: never bought, so no duplicate). */
    private fun rightHistory(contentsNo: Int, volumeNo: Int): JsonObject {
        store.work(contentsNo)
        val bought = store.purchases.lastOrNull { it.contentsNo == contentsNo && volumeNo in it.volumeNos && it.refundedAt == null }
        val owned = store.owned[contentsNo]?.contains(volumeNo) == true
        return buildJsonObject {
            put("contentsNo", contentsNo)
            put("volumeNo", volumeNo)
            put("rightStartDate", if (owned) (bought?.time ?: 0L).toString() else null)
            put("rightEndDate", if (owned) UNLIMITED.toString() else null)
        }
    }

    /** A work's promotions: none runs here; the user's cookie balance and usable tickets of the work. */
    private fun promotions(contentsNo: Int): JsonObject {
        store.work(contentsNo)
        return buildJsonObject {
            put("totalPassCount", store.cookies)
            put("totalTicketCount", store.tickets?.let { it.usable(contentsNo, "LEND") + it.usable(contentsNo, "BUY") } ?: 0)
        }
    }

    private fun purchase(sequence: Long?): ApiStore.Purchase = store.purchases.firstOrNull { it.sequence == sequence }
        ?: throw ApiError(404, NO_PURCHASE, "no purchase $sequence")

    /**
     * A purchase may be cancelled while it is not cancelled yet and the user still holds all of its volumes;
     * a volume bought again later belongs to the newer purchase.
     */
    private fun refundable(purchase: ApiStore.Purchase): Boolean = purchase.refundedAt == null &&
        purchase.volumeNos.all { volumeNo -> store.purchases.lastOrNull { volumeNo in it.volumeNos && it.contentsNo == purchase.contentsNo && it.refundedAt == null } === purchase }

    /** One line of the purchase history. */
    private fun historyItem(purchase: ApiStore.Purchase): JsonObject {
        val work = store.work(purchase.contentsNo)
        return buildJsonObject {
            val bundle = bundlePurchases[purchase.sequence]
            put("purchaseHistoryStateType", kindOf(purchase))
            put("purchaseSequence", purchase.sequence)
            put("contentsNo", work.contentsNo)
            put("title", bundle?.title ?: work.title)
            put("service", true)
            put("lendRightDayCount", null as Int?)
            put("originalThumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
            put("volumeNo", if (purchase.multi) null else purchase.volumeNos.first())
            put("volumeUnitName", work.volumeSuffix)
            put("useDate", purchase.time)
            put("useType", "BUY")
            put("volumeCount", purchase.volumeNos.size)
            put("useCount", purchase.cookies)
            put("freeTicketDescription", null as String?)
            put("refundDate", purchase.refundedAt)
            put("refundable", refundable(purchase))
            put("refunderType", if (purchase.refundedAt != null) "USER" else null)
            put("volumeDescription", purchase.volumeNos.joinToString(", ") { "$it ${work.volumeSuffix}" })
            put("useDescription", "${purchase.cookies} cookies")
            put("purchaseDescription", if (bundle != null) "Bundle purchase" else if (purchase.multi) "Multi purchase" else "Cookie purchase")
            put("detailVisible", purchase.multi)
        }
    }

    /** The user's purchases, newest first, of a service or a work, paged from the purchase sequence [from] down. */
    private fun history(serviceType: String?, limit: Int, contentsNo: Int?, from: Long?): JsonObject {
        val list = store.purchases.reversed().filter { purchase ->
            (contentsNo == null || purchase.contentsNo == contentsNo) &&
                (serviceType == null || serviceType == "ALL" || store.work(purchase.contentsNo).serviceType == serviceType) &&
                (from == null || purchase.sequence <= from)
        }
        return buildJsonObject {
            put("hasMore", list.size > limit)
            put("nextPurchaseSeq", list.getOrNull(limit)?.sequence)
            put("purchaseHistoryList", JsonArray(list.take(limit).map(::historyItem)))
        }
    }

    private fun historyVolumes(purchase: ApiStore.Purchase): JsonObject {
        val work = store.work(purchase.contentsNo)
        return buildJsonObject {
            put("purchaseHistory", historyItem(purchase))
            putJsonArray("purchaseVolumeList") {
                purchase.volumeNos.forEach {
                    add(buildJsonObject {
                        put("displayVolumeName", "$it ${work.volumeSuffix}")
                        put("rightEndDate", UNLIMITED)
                        put("volumeRightDescription", if (purchase.refundedAt != null) "Cancelled" else null)
                    })
                }
            }
        }
    }

    /** What cancelling a single purchase gives back (the cookie cancel screen). */
    private fun cancelValidation(purchase: ApiStore.Purchase): JsonObject {
        val work = store.work(purchase.contentsNo)
        return buildJsonObject {
            put("userId", store.userId)
            put("volumeCount", purchase.volumeNos.size)
            put("volumeUnitName", work.volumeSuffix)
            put("allVolume", false)
            put("everlastingOwn", true)
            put("cancelResultType", if (refundable(purchase)) "POSSIBLE" else "IMPOSSIBLE")
            put("title", work.title)
            put("contentsNo", work.contentsNo)
            put("usePassCount", purchase.cookies)
            put("cancelablePassCount", if (refundable(purchase)) purchase.cookies else 0)
            put("productName", purchase.volumeNos.joinToString(", ") { "$it ${work.volumeSuffix}" })
            put("purchaseAmount", purchase.cookies)
            put("purchaseSeq", purchase.sequence)
            put("purchaseType", "PASS")
            put("purchaseDate", DATE_TEXT.format(java.time.Instant.ofEpochMilli(purchase.time)))
            put("volumeDescription", purchase.volumeNos.joinToString(", ") { "$it ${work.volumeSuffix}" })
            put("useDescription", "${purchase.cookies} cookies")
            put("lendRightDayCount", null as Int?)
        }
    }

    /** What refunding a multi purchase gives back (the refund screen). */
    private fun refundValidation(purchase: ApiStore.Purchase): JsonObject {
        val work = store.work(purchase.contentsNo)
        val refundable = refundable(purchase)
        return buildJsonObject {
            put("volumeCount", purchase.volumeNos.size)
            put("purchaseDate", purchase.time)
            put("usePassCount", purchase.cookies)
            put("useTicketCount", 0)
            put("usageVolumeCount", 0)
            put("usagePassCount", 0)
            put("usageTicketCount", 0)
            put("invalidRefundPassCount", if (refundable) 0 else purchase.cookies)
            put("invalidRefundTicketCount", 0)
            put("refundPassCount", if (refundable) purchase.cookies else 0)
            put("refundTicketCount", 0)
            put("title", work.title)
            put("volumeUnitName", work.volumeSuffix)
            put("useType", "BUY")
            put("refundable", refundable)
            put("lendRightDayCount", null as Int?)
        }
    }

    /** A purchase's kind in the history: a bundle, several volumes at once, or one volume. */
    private fun kindOf(purchase: ApiStore.Purchase) = when {
        purchase.sequence in bundlePurchases -> "BUNDLE"
        purchase.multi -> "MULTI"
        else -> "PASS"
    }

    /** Cancels a purchase of the [kind] the endpoint cancels: its cookies come back and its volumes are no longer the user's. */
    @Synchronized
    private fun cancel(purchase: ApiStore.Purchase, kind: String): JsonObject {
        if (kindOf(purchase) != kind || !refundable(purchase)) throw ApiError(400, NOT_REFUNDABLE, "purchase ${purchase.sequence} cannot be cancelled")
        store.cookies += purchase.cookies
        store.owned[purchase.contentsNo]?.removeAll(purchase.volumeNos.toSet())
        purchase.refundedAt = System.currentTimeMillis()
        return if (kind == "MULTI") buildJsonObject { put("hashKey", null as String?); put("type", "SYNC") }
        else buildJsonObject { put("code", "0"); put("message", "success") }
    }

    private fun bundle(contentsNo: Int) = bundles.firstOrNull { it.contentsNo == contentsNo }
        ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no bundle $contentsNo")

    /** A bundle's price: its volumes' prices, less its discount rate (rounded down). */
    private fun priceOf(bundle: Bundle): Pair<Int, Int> {
        val work = store.work(bundle.originalContentsNo)
        val price = bundle.volumeNos.sumOf { work.priceOf(it) }
        return price to price - price * bundle.discountRate / 100
    }

    /** The bundle the user holds now (bought, not cancelled), if any. */
    private fun heldPurchase(bundle: Bundle) =
        bundlePurchases.entries.firstOrNull { (sequence, bought) -> bought === bundle && purchase(sequence).refundedAt == null }

    /** What buying a bundle costs; the cookies the balance lacks, or null when it covers the price. */
    private fun bundleValidation(bundle: Bundle): JsonObject {
        if (heldPurchase(bundle) != null) throw ApiError(400, ALREADY_BOUGHT, "bundle ${bundle.contentsNo} already bought")
        val work = store.work(bundle.originalContentsNo)
        val (price, need) = priceOf(bundle)
        return buildJsonObject {
            put("volumeCount", bundle.volumeNos.size)
            put("contentsTitle", bundle.title)
            put("deficientCount", if (need > store.cookies) need - store.cookies else null)
            put("discountRate", bundle.discountRate)
            put("usePassCount", need)
            put("purchasePassCount", price)
            put("usablePassCount", store.cookies)
            put("useType", bundle.useType)
            put("volumeUnitName", work.volumeSuffix)
        }
    }

    /** Buys a bundle: its price comes off the balance and the original work's volumes of it become the user's. */
    @Synchronized
    private fun buyBundle(bundle: Bundle): JsonObject {
        if (heldPurchase(bundle) != null) throw ApiError(400, ALREADY_BOUGHT, "bundle ${bundle.contentsNo} already bought")
        val need = priceOf(bundle).second
        if (need > store.cookies) throw ApiError(400, ApiStore.NOT_ENOUGH_COOKIES, "not enough cookies: ${store.cookies} of $need")
        val mine = store.owned[bundle.originalContentsNo].orEmpty()
        val purchase = store.recordPurchase(bundle.originalContentsNo, bundle.volumeNos.filter { it !in mine }, need, multi = false)
        bundlePurchases[purchase.sequence] = bundle
        return buildJsonObject {
            put("contentsNo", bundle.contentsNo)
            put("deficientPassCount", null as Int?)
            put("needPassCount", need)
            put("originalContentsNo", bundle.originalContentsNo)
            put("purchaseDate", purchase.time)
            put("purchaseSequence", purchase.sequence)
            put("usablePassCount", store.cookies)
        }
    }

    /** A bundle's volumes of its original work, paged, as a bundle download registers them (their files' rights are asked for each). */
    private fun bundleVolumes(bundle: Bundle, offset: Int, limit: Int): JsonObject {
        val work = store.work(bundle.originalContentsNo)
        return buildJsonObject {
            putJsonArray("volumes") {
                bundle.volumeNos.drop(offset).take(limit).forEach { volumeNo ->
                    add(buildJsonObject {
                        put("volumeNo", volumeNo)
                        put("displayVolumeName", "$volumeNo ${work.volumeSuffix}")
                        put("thumbnailUrl", "${store.baseUrl}thumbnails/${work.contentsNo}.png")
                        put("free", work.priceOf(volumeNo) == 0)
                        put("mobileDrmFileUrl", null as String?)
                        put("mobileFileSize", null as Long?)
                        put("subtitle", null as String?)
                        put("volumeOrderNo", volumeNo)
                    })
                }
            }
            put("hasMore", offset + limit < bundle.volumeNos.size)
            put("publishVolumeCount", bundle.volumeNos.size)
        }
    }

    /** What cancelling a bundle purchase gives back (the bundle cancel screen). */
    private fun bundleCancelValidation(purchase: ApiStore.Purchase): JsonObject {
        val bundle = bundlePurchases[purchase.sequence] ?: throw ApiError(404, NO_PURCHASE, "no bundle purchase ${purchase.sequence}")
        val refundable = refundable(purchase)
        return buildJsonObject {
            put("composition", "${bundle.from}-${bundle.to}")
            put("invalidRefundPassCount", if (refundable) 0 else purchase.cookies)
            put("purchaseDate", purchase.time)
            put("refundPassCount", if (refundable) purchase.cookies else 0)
            put("refundable", refundable)
            put("title", bundle.title)
            put("usePassCount", purchase.cookies)
            put("useType", bundle.useType)
            put("volumeCount", bundle.volumeNos.size)
            put("volumeUnitName", store.work(bundle.originalContentsNo).volumeSuffix)
        }
    }

    companion object {
        const val NO_PURCHASE = 2012
        const val NOT_REFUNDABLE = 2013
        const val NO_VOLUMES = 2010
        const val INVALID_TOKEN = 2011
        /** The app's code for a bundle bought already. */
        const val ALREADY_BOUGHT = 4007
        private const val UNLIMITED = 253402214400000L
        /** How the purchase date reads on the cancel screen (the device's time zone). */
        private val DATE_TEXT = java.time.format.DateTimeFormatter.ofPattern("yyyy.MM.dd. HH:mm").withZone(java.time.ZoneId.systemDefault())
    }
}
