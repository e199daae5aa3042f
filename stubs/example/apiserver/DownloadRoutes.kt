// Part of the API stand-in (ApiServerStandIn): what a download asks the app's API servers and the e-book
// store: the right to a volume with the address of its DRM file (rights/), the viewer setup of a volume
// (viewer/setup), one volume as a download registers it (contents/{c}/volumes/{v}), and the e-book store's
// XML answers under api/ (contentsView, licenseCheck, downloadCountAdd, and the old viewers' scrapLastUpdate and
// recentPageInfo: an e-book's recent page is the position its viewer last saved with the app's read records).
// It also stands in for the content file host that the file addresses point at: a second small HTTP server
// on localhost that sends a volume's file: the bytes of a novel or comic volume, and for an e-book an EPUB2,
// EPUB3 or card-book archive that it writes from the chapters in example/apiserver/data/download.json.
package example.apiserver

import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonUnquotedLiteral
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class DownloadRoutes(private val store: ApiStore) : ApiRoutes {

    class Chapter(val title: String, val text: String)

    class EBook(private val json: JsonObject) {
        private fun text(name: String) = json.getValue(name).jsonPrimitive.content
        val contentsNo = json.getValue("contentsNo").jsonPrimitive.int
        val title = text("title")
        val author = text("author")
        /** EPUB2, EPUB3 or CDBX (card book). */
        val fileType = text("fileType")
        val drmType = text("drmType")
        val owned = json.getValue("owned").jsonPrimitive.boolean
        /** Days from now the right ends (a rental); 0 is a bought book, whose right does not end. */
        val rightDays = json.getValue("rightDays").jsonPrimitive.int
        val chapters = json.getValue("chapters").jsonArray.map { it.jsonObject }
            .map { Chapter(it.getValue("title").jsonPrimitive.content, it.getValue("text").jsonPrimitive.content) }
    }

    private val data = javaClass.classLoader.getResourceAsStream("example/apiserver/data/download.json")!!
        .use { Json.parseToJsonElement(it.readBytes().toString(Charsets.UTF_8)).jsonObject }
    val ebooks: List<EBook> = data.getValue("ebooks").jsonArray.map { EBook(it.jsonObject) }

    /** The paths of the files the file host sent, in order. */
    val sentFiles: MutableList<String> = Collections.synchronizedList(mutableListOf())

    private val fileHost: HttpServer = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
        createContext("/") { exchange ->
            val path = exchange.requestURI.rawPath.trim('/')
            val bytes = runCatching { file(path) }.getOrNull()
            if (bytes == null) {
                exchange.sendResponseHeaders(404, -1)
            } else {
                sentFiles += path
                exchange.responseHeaders.add("Content-Type", "application/octet-stream")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            exchange.close()
        }
        start()
    }

    private val fileHostUrl get() = "http://localhost:${fileHost.address.port}/"

    override fun route(call: ApiCall): JsonElement? = when {
        call.method == "GET" && call.path.matches(Regex("rights/contents/\\d+/volumes/\\d+")) ->
            right(call.segments[2].toInt(), call.segments[4].toInt())
        call.method == "GET" && call.path.matches(Regex("contents/\\d+/volumes/\\d+")) ->
            volume(call.segments[1].toInt(), call.segments[3].toInt())
        call.method == "GET" && call.path == "viewer/setup" ->
            viewerSetup(call.int("contentsNo", 0), call.int("volumeNo", 0))
        call.method == "GET" && call.path == "api/contentsView" -> xml(contentsView(call.int("contentId", 0)))
        call.method == "GET" && call.path == "api/licenseCheck" ->
            xml(licenseCheck(call.int("contentId", 0), call.q("isPreview") == "true"))
        call.method == "GET" && call.path == "api/downloadCountAdd" -> {
            ebook(call.int("contentId", 0))
            downloads++
            xml("<message><result><code>0</code><msg>success</msg></result></message>")
        }
        // the old viewers' sync: the reading notes kept for a book (none are kept here) and its recent page
        call.method == "GET" && call.path == "api/scrapLastUpdate" -> {
            ebook(call.int("contentId", 0))
            xml("<message><result><total>0</total></result></message>")
        }
        call.method == "GET" && call.path == "api/recentPageInfo" -> xml(recentPageInfo(call.int("contentId", 0), call.int("volume", 0)))
        // the viewers save their position with the app's read records (answered by ViewerRoutes); an e-book's
        // position is its recent page at the store
        call.method == "POST" && call.path == "v2/contents/read-record" -> {
            keepRecentPages(call.body)
            null
        }
        else -> null
    }

    class RecentPage(val location: String, val deviceId: String, val lastUpdate: String)

    /** The recent page of each e-book volume (contentsNo, volumeNo), as the viewers last saved it. */
    val recentPages: MutableMap<Pair<Int, Int>, RecentPage> = Collections.synchronizedMap(mutableMapOf())

    private fun keepRecentPages(body: String) {
        val request = Json.parseToJsonElement(body).jsonObject
        val deviceId = request["deviceId"]?.jsonPrimitive?.content.orEmpty()
        for (item in request["requestList"]?.jsonArray.orEmpty().map { it.jsonObject }) {
            val contentsNo = item.getValue("contentsNo").jsonPrimitive.int
            val location = (item["viewPosition"] as? JsonObject)?.get("nbooks")?.jsonPrimitive?.contentOrNull
            if (item["contentsReadRecordType"]?.jsonPrimitive?.content == "VIEW_POSITION_UPDATE" && location != null && ebooks.any { it.contentsNo == contentsNo }) {
                recentPages[contentsNo to item.getValue("volumeNo").jsonPrimitive.int] =
                    RecentPage(location, deviceId, item["viewDate"]?.jsonPrimitive?.content.orEmpty())
            }
        }
    }

    /** An e-book volume's recent page; a volume never read has none (an answer without a result). */
    private fun recentPageInfo(contentsNo: Int, volumeNo: Int): String {
        ebook(contentsNo)
        val page = recentPages[contentsNo to volumeNo]
            ?: return "<message></message>"
        return "<message><result><recentPage><deviceId>${escape(page.deviceId)}</deviceId><location>${escape(page.location)}</location>" +
            "<lastUpdate>${escape(page.lastUpdate)}</lastUpdate></recentPage></result></message>"
    }

    /** How many e-book downloads the store counted. */
    var downloads = 0

    private fun ebook(contentsNo: Int) = ebooks.firstOrNull { it.contentsNo == contentsNo }
        ?: throw ApiError(404, ApiStore.NO_CONTENTS, "no contents $contentsNo")

    /**
     * The user's right to a volume of a novel or comic: a free or owned volume has one, with its DRM file's
     * address; any other is the error 4005 (no right), as is a volume the work does not have.
     */
    private fun right(contentsNo: Int, volumeNo: Int): JsonElement {
        val work = store.work(contentsNo)
        val owned = store.owned[contentsNo]?.contains(volumeNo) == true
        if (volumeNo !in 1..work.volumeCount || (!owned && work.priceOf(volumeNo) > 0)) {
            throw ApiError(400, NO_RIGHT, "You have no right to volume $volumeNo of ${work.title}.")
        }
        return buildJsonObject {
            put("startDate", work.serviceDate)
            put("endDate", UNLIMITED)
            put("drmFileUrl", "${fileHostUrl}volumes/$contentsNo/$volumeNo.dcf")
            put("previewDrmFileUrl", null as String?)
            put("hasLicense", owned)
            put("purchaseSequence", contentsNo * 1000L + volumeNo)
            put("useType", if (owned) "BUY" else "FREE")
            put("limitOffline", null as String?)
        }
    }

    /** One volume of a work as a download registers it: its name, thumbnail and file size. */
    private fun volume(contentsNo: Int, volumeNo: Int): JsonElement {
        val work = store.work(contentsNo)
        if (volumeNo !in 1..work.volumeCount) throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $volumeNo of $contentsNo")
        return buildJsonObject {
            put("userId", store.userId)
            put("contentsNo", contentsNo)
            put("volumeNo", volumeNo)
            put("thumbnailUrl", "${store.baseUrl}thumbnails/$contentsNo.png")
            put("displayVolumeName", "$volumeNo ${work.volumeSuffix}")
            put("subtitle", null as String?)
            put("mobileFileSize", volumeFile(work, volumeNo).size.toLong())
            put("serviceDate", work.serviceDate)
            put("free", work.priceOf(volumeNo) == 0)
            put("volumeIndex", volumeNo - 1)
            put("volumeOrderNo", volumeNo)
            put("buyPassCount", work.priceOf(volumeNo))
        }
    }

    private fun viewerSetup(contentsNo: Int, volumeNo: Int): JsonElement {
        val work = store.work(contentsNo)
        if (volumeNo !in 1..work.volumeCount) throw ApiError(404, ApiStore.NO_CONTENTS, "no volume $volumeNo of $contentsNo")
        return buildJsonObject {
            put("displayVolumeName", "$volumeNo ${work.volumeSuffix}")
            put("subtitle", null as String?)
            put("scrollViewYn", work.serviceType == "COMIC")
            put("thumbnailUrl", "${store.baseUrl}thumbnails/$contentsNo.png")
            put("viewTypeFixedYn", false)
            put("viewerType", if (work.serviceType == "COMIC") "IMAGE" else "TEXT")
            put("mobileFileSize", volumeFile(work, volumeNo).size.toLong())
            put("volumeUnitName", work.volumeSuffix)
        }
    }

    /** The bytes of a novel or comic volume's file (DRM-packed at the real host; here its text). */
    private fun volumeFile(work: ApiStore.Work, volumeNo: Int): ByteArray =
        ("${work.title}, $volumeNo ${work.volumeSuffix}\n" + work.synopsis.repeat(40)).toByteArray()

    private fun file(path: String): ByteArray? {
        val parts = path.split('/')
        return when {
            parts.size == 3 && parts[0] == "volumes" -> {
                val work = store.works.firstOrNull { it.contentsNo == parts[1].toInt() } ?: return null
                volumeFile(work, parts[2].substringBefore('.').toInt())
            }
            parts.size == 2 && parts[0] == "ebooks" -> ebookFile(ebooks.firstOrNull { it.contentsNo == parts[1].substringBefore('.').toInt() } ?: return null)
            else -> null
        }
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")

    /** The e-book store's answers are XML; the app's XML converter reads the body as it comes. */
    @OptIn(ExperimentalSerializationApi::class)
    private fun xml(body: String): JsonElement = JsonUnquotedLiteral(body)

    private fun contentsView(contentsNo: Int): String {
        val book = ebook(contentsNo)
        return "<message><result><contentsView><content><contentsNo>${book.contentsNo}</contentsNo>" +
            "<title>${escape(book.title)}</title><displayAuthorName>${escape(book.author)}</displayAuthorName></content>" +
            "<volume><volumeNo>1</volumeNo><volumeName>${escape(book.title)}</volumeName>" +
            "<thumbnailURL>${store.baseUrl}thumbnails/$contentsNo.png</thumbnailURL></volume></contentsView></result></message>"
    }

    /**
     * The licence check of an e-book: its file type, DRM type and file address, and the right's dates. A book
     * the user does not own has no licence (an error answer) unless a preview is asked for.
     */
    private fun licenseCheck(contentsNo: Int, preview: Boolean): String {
        val book = ebook(contentsNo)
        if (!book.owned && !preview) throw ApiError(400, NO_RIGHT, "You have no licence for ${book.title}.")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.KOREA)
        val now = System.currentTimeMillis()
        val end = if (book.rightDays == 0) UNLIMITED else now + book.rightDays * DAY
        val file = "${fileHostUrl}ebooks/$contentsNo.${extension(book)}"
        return "<message><result><contentsFileExtraInfo>" +
            "<serviceContentsFileType>${book.fileType}</serviceContentsFileType>" +
            "<drmFileUrl>$file</drmFileUrl><previewDrmFileUrl>$file</previewDrmFileUrl>" +
            "<drmType>${book.drmType}</drmType></contentsFileExtraInfo>" +
            "<licenseCheck><startDate>${format.format(now - 60 * DAY)}</startDate><endDate>${format.format(end)}</endDate>" +
            "<hasLicense>${book.owned}</hasLicense><isDrm>${book.drmType != "NONE"}</isDrm>" +
            "<purchaseSequence>${contentsNo * 1000L + 1}</purchaseSequence></licenseCheck></result></message>"
    }

    private fun extension(book: EBook) = if (book.fileType == "CDBX") "cdbx" else "epub"

    /** An e-book's file: an EPUB (2 or 3) or a card-book archive, written from its chapters. */
    private fun ebookFile(book: EBook): ByteArray {
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            fun add(name: String, text: String, stored: Boolean = false) {
                val content = text.toByteArray()
                val entry = ZipEntry(name)
                if (stored) {
                    entry.method = ZipEntry.STORED
                    entry.size = content.size.toLong()
                    entry.crc = CRC32().apply { update(content) }.value
                }
                zip.putNextEntry(entry)
                zip.write(content)
                zip.closeEntry()
            }
            fun page(chapter: Chapter, head: String = "") = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\">" +
                "<head><title>${escape(chapter.title)}</title>$head</head><body><h1>${escape(chapter.title)}</h1><p>${escape(chapter.text)}</p></body></html>"
            if (book.fileType == "CDBX") {
                // a card book's archive holds one folder (the viewer's unzip gives the first entry the archive's name)
                // with cards_a/ in it, folders listed before their files (the unzip makes folders from their entries);
                // the cards use the card styles the viewer unpacks beside the book (style/)
                for (folder in listOf("book/", "book/cards_a/")) {
                    zip.putNextEntry(ZipEntry(folder))
                    zip.closeEntry()
                }
                add("book/cards_a/index.xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<cardbook><title>${escape(book.title)}</title>" +
                    book.chapters.indices.joinToString("") { "<card><title>${escape(book.chapters[it].title)}</title><front>c${it + 1}.htm</front><type>CARD</type></card>" } +
                    "</cardbook>")
                val style = "<link rel=\"stylesheet\" href=\"../../style/css/card.css\"/><script src=\"../../style/js/card.js\"></script>"
                book.chapters.forEachIndexed { index, chapter -> add("book/cards_a/c${index + 1}.htm", page(chapter, style)) }
                return@use
            }
            val epub3 = book.fileType == "EPUB3"
            add("mimetype", "application/epub+zip", stored = true)
            add("META-INF/container.xml", "<?xml version=\"1.0\"?>\n<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>")
            add("OEBPS/content.opf", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"${if (epub3) "3.0" else "2.0"}\" unique-identifier=\"id\">" +
                "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:identifier id=\"id\">series-${book.contentsNo}</dc:identifier>" +
                "<dc:title>${escape(book.title)}</dc:title><dc:creator>${escape(book.author)}</dc:creator><dc:language>en</dc:language></metadata>" +
                "<manifest><item id=\"ncx\" href=\"toc.ncx\" media-type=\"application/x-dtbncx+xml\"/>" +
                (if (epub3) "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" else "") +
                book.chapters.indices.joinToString("") { "<item id=\"c${it + 1}\" href=\"c${it + 1}.xhtml\" media-type=\"application/xhtml+xml\"/>" } +
                "</manifest><spine toc=\"ncx\">" + book.chapters.indices.joinToString("") { "<itemref idref=\"c${it + 1}\"/>" } + "</spine></package>")
            add("OEBPS/toc.ncx", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<ncx xmlns=\"http://www.daisy.org/z3986/2005/ncx/\" version=\"2005-1\">" +
                "<head><meta name=\"dtb:uid\" content=\"series-${book.contentsNo}\"/></head><docTitle><text>${escape(book.title)}</text></docTitle><navMap>" +
                book.chapters.indices.joinToString("") { "<navPoint id=\"n${it + 1}\" playOrder=\"${it + 1}\"><navLabel><text>${escape(book.chapters[it].title)}</text></navLabel><content src=\"c${it + 1}.xhtml\"/></navPoint>" } +
                "</navMap></ncx>")
            if (epub3) {
                add("OEBPS/nav.xhtml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><head><title>${escape(book.title)}</title></head>" +
                    "<body><nav epub:type=\"toc\"><ol>" + book.chapters.indices.joinToString("") { "<li><a href=\"c${it + 1}.xhtml\">${escape(book.chapters[it].title)}</a></li>" } + "</ol></nav></body></html>")
            }
            book.chapters.forEachIndexed { index, chapter -> add("OEBPS/c${index + 1}.xhtml", page(chapter)) }
        }
        return bytes.toByteArray()
    }

    companion object {
        /** The error code of a volume the user has no right to. */
        const val NO_RIGHT = 4005
        private const val DAY = 24 * 60 * 60 * 1000L
        private const val UNLIMITED = 253402214400000L
    }
}
