package com.cymenix.android.compose.epubreader.epubparser.processor

import androidx.compose.runtime.internal.StabilityInferred
import com.cymenix.android.compose.epubreader.core.decompressor.InvalidManifestEntryException
import com.cymenix.android.compose.epubreader.core.decompressor.NoFilePathForTOCInFileListException
import com.cymenix.android.compose.epubreader.core.decompressor.NoSpineEntryException
import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import com.cymenix.android.compose.epubreader.epubparser.model.EPubMetaItem
import com.cymenix.android.compose.epubreader.epubparser.model.FileItem
import com.cymenix.android.compose.epubreader.epubparser.util.findElementsByLocalName
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.io.FileNotFoundException

@StabilityInferred(parameters = 0)
class OPFFileParserImpl(
    private val pathMaker: RelativePathMaker,
) : OPFFileParser {

    private fun findFilePathById(itemName: String, files: Array<FileItem>): String {
        // The first item with a matching id wins. This exception is thrown for cover and spine ids
        // as well, not only the toc. A missing attribute reads as "", which matches an item with
        // an empty id.
        return files.find { it.itemId == itemName }?.path ?: throw NoFilePathForTOCInFileListException(itemName)
    }

    override fun findCoverPath(opfXMLDocument: Document, files: Array<FileItem>): String {
        ensureRequiredChildren(opfXMLDocument)
        return try {
            findCoverPath2(opfXMLDocument, files) ?: throw FileNotFoundException()
        } catch (e: Exception) {
            // Every failure, not-found included, becomes a plain FileNotFoundException without the
            // cause.
            throw FileNotFoundException()
        }
    }

    /**
     * Inserts an empty element for each of [REQUIRED_TAGS] that is not found at its expected
     * child position of the `<package>` element.
     *
     * @param opfXMLDocument
     */
    private fun ensureRequiredChildren(opfXMLDocument: Document) {
        val packageElements = opfXMLDocument.findElementsByLocalName("package")
        val packageElement = packageElements.firstOrNull() ?: return
        val requiredTags = REQUIRED_TAGS
        // Mutates the parsed document, and every public entry point calls it first. Once it has
        // run, positions 0 to 2 already match, so a second run inserts nothing. For children
        // [manifest, spine], index 0 gets an empty `<metadata>`, which leaves [metadata, manifest,
        // spine].
        for (i in requiredTags.indices) {
            var localName = packageElement.children().getOrNull(i)?.tagName() ?: ""
            if (!localName.endsWith(requiredTags[i])) {
                val existing = packageElement.children().getOrNull(i)
                if (existing != null) existing.before(Element(requiredTags[i])) else packageElement.appendChild(Element(requiredTags[i]))
            }
        }
    }

    /** Finds the path of the file referenced by `<meta name="cover" content="..."/>`. */
    private fun findCoverPath2(opfXMLDocument: Document, files: Array<FileItem>): String? {
        val metaElements = opfXMLDocument.findElementsByLocalName("meta")
        for (meta in metaElements) {
            val name = meta.attr(ATTR_NAME)
            if (name.equals("cover", ignoreCase = true)) {
                val contentId = meta.attr("content")
                // The first cover meta decides the result. If its id has no file, the loop does
                // not try later meta elements.
                return findFilePathById(contentId, files)
            }
        }
        return null
    }

    /**
     * Returns the position of the `<spine>` element among the element children of its parent,
     * raised by one when [hasUndeclaredPrefix] finds a namespace prefix problem in [opfRawXml].
     * Returns 2 when there is no `<spine>` element or it has no parent.
     */
    override fun countEntries(opfXMLDocument: Document, opfRawXml: String): Int {
        ensureRequiredChildren(opfXMLDocument)
        val spineElements = opfXMLDocument.findElementsByLocalName("spine")
        val spineElement = spineElements.firstOrNull() ?: return 2

        val parentNode = spineElement.parent() ?: return 2
        val indexOfSpine = parentNode.childNodes().filterIsInstance<Element>().indexOfFirst { it == spineElement }

        // A prefix problem adds one to the index, so a spine at index 2 gives 3.
        val missing = if (hasUndeclaredPrefix(opfRawXml)) {
            1
        } else {
            0
        }

        // indexOfFirst gives -1 if spine is not among the element children, and this clamps it to
        // 0.
        return (indexOfSpine + missing).coerceAtLeast(0)
    }

    private fun hasUndeclaredPrefix(opfRawXml: String): Boolean {
        // Regex patterns for raw OPF XML analysis.
         val packageTagPattern = Regex("<(?:\\w+:)?package[^>]*>", RegexOption.IGNORE_CASE)
         val xmlnsPrefixPattern = Regex("xmlns:(\\w+)=")
        // Reads the raw text because the parsed document has already been changed by
        // ensureRequiredChildren. The lazy group stops at the first closing package tag.
        val directChildPattern = Regex("<(?:\\w+:)?package[^>]*>([\\s\\S]*?)</(?:\\w+:)?package>", RegexOption.IGNORE_CASE)

        val packageOpenTagMatch = packageTagPattern.find(opfRawXml) ?: return false
        val packageOpenTag = packageOpenTagMatch.value

        // Namespace prefixes already declared on the <package> element itself.
        val definedPrefixes = xmlnsPrefixPattern
            .findAll(packageOpenTag)
            .mapTo(mutableSetOf()) { it.groupValues[1] }

        val innerContent = directChildPattern.find(opfRawXml)?.groupValues?.get(1) ?: return false

        // Only the first three direct children (the size of REQUIRED_TAGS) are checked.
        for ((tagPrefix, attrs) in collectDirectChildTags(innerContent, REQUIRED_TAGS.size)) {
            if (isPrefixUndeclared(tagPrefix, attrs, definedPrefixes)) return true
            // The xmlns: declarations of this child also count for the following siblings.
            definedPrefixes += xmlnsPrefixPattern.findAll(attrs).map { it.groupValues[1] }
        }
        return false
    }

    /**
     * Scans the direct children of a raw XML string and returns up to [limit]
     * `(tagPrefix, attrs)` pairs, where `tagPrefix` is the namespace prefix of the tag name
     * (e.g. `"opf"` from `<opf:item>`, empty for unprefixed tags) and `attrs` is the raw
     * attribute string (everything after the tag name up to the closing `>`).
     * Only tags at depth 1 (direct children) are collected; deeper nesting is skipped.
     */
    private fun collectDirectChildTags(innerContent: String, limit: Int): List<Pair<String, String>> {
         // Lookaheads exclude closing tags, `<?` and `<!`. A tag written as `<x/>` still matches
         // here and is treated as closing itself.
         val openTagPattern = Regex("<(?!/)(?!\\?)(?!!)(?:(\\w+):)?(\\w+)([^>]*)>")
         val closeTagPattern = Regex("</[^>]+>")

        val openTagRanges = openTagPattern
            .findAll(innerContent)
            .map { it.range.first to it }
            .toList()
        val closeTagRanges = closeTagPattern
            .findAll(innerContent)
            .map { it.range.first to it }
            .toList()

        // Merge opens and closes in document order for depth tracking.
        val allTags = (openTagRanges.map { it to true } + closeTagRanges.map { it to false })
            .sortedBy { it.first.first }

        val result = mutableListOf<Pair<String, String>>()
        var depth = 0
        // For "<metadata><dc:title>t</dc:title></metadata><manifest>", only metadata and manifest
        // are at depth 1.
        for ((tagData, isOpen) in allTags) {
            val (_, match) = tagData
            if (isOpen && match != null) {
                depth++
                if (depth == 1 && result.size < limit) {
                    val tagPrefix = match.groupValues[1] // e.g. "opf" from <opf:item>, or ""
                    val attrs = match.groupValues[3]
                    result.add(tagPrefix to attrs)
                }
                if (match.value.endsWith("/>")) depth--
            } else {
                depth--
            }
        }
        return result
    }

    /**
     * Returns `true` if a namespace prefix used in [tagPrefix] or [attrs] is used before its
     * `xmlns:` declaration within the same tag, or is not declared on the tag and is not
     * in [definedPrefixes] either.
     */
    private fun isPrefixUndeclared(tagPrefix: String, attrs: String, definedPrefixes: Set<String>): Boolean {
         val xmlnsDeclPattern = Regex("xmlns:(\\w+)=")
         val prefixedAttrValuePattern = Regex("(\\w+):\\w+=")

        // Earliest `xmlns:` declaration offset for each prefix.
        val declarations =xmlnsDeclPattern
            .findAll(attrs)
            .map { match ->
                 match.range.first to match.groupValues[1]
            }
            .toList()
        val lineDeclarations = declarations.groupBy { it.second }.mapValues { it.value.map { it.first }.minOrNull()!! }

        // Position of the earliest usage for each prefix.
        val openTagPrefixPoint = mutableListOf<Pair<Int, String>>()
        if (tagPrefix.isNotEmpty()) {
            // The tag prefix comes before every attribute, so it gets offset -1.
            openTagPrefixPoint.add(-1 to tagPrefix)
        }
        prefixedAttrValuePattern.findAll(attrs).mapNotNull { match ->
            if (match.groupValues[1] == XMLNS) return@mapNotNull null
            match.range.first to match.groupValues[1]
        }.forEach(openTagPrefixPoint::add)

        val prefixUsage = openTagPrefixPoint.groupBy { it.second }
            .let { usages ->
                usages.mapValues { usage ->
                    usage.value.map {
                        it.first
                    }.minOrNull()!!
                }
            }

        for ((usePrefix, usageRange) in prefixUsage) {
            val declarePrefixOffset = lineDeclarations[usePrefix]

            // Undeclared: this prefix has no `xmlns:` on this tag,
            // and it was not declared earlier either.
            if (declarePrefixOffset == null) {
                if (usePrefix !in definedPrefixes) return true
                continue
            }

            // Prefix is declared on this tag, but used before its `xmlns:` declaration.
            if (usageRange < declarePrefixOffset) return true
        }

        return false
    }

    private fun fillPlayFlow(spine: Element, files: Array<FileItem>, playFlow: ContentPlayFlow) {
        val itemReferenceElements = spine.findElementsByLocalName("itemref")
        for (index in itemReferenceElements.indices) {
            try {
                val itemReferenceElement = itemReferenceElements[index]
                val idRef = itemReferenceElement.attr("idref")
                // Called before the lookup, so playFlow receives every idref, including ones with
                // no manifest item.
                playFlow.onIdRef(idRef)
                val filePath = findFilePathById(idRef, files)
                val content = ContentPlayOrder(
                    idRef = idRef,
                    order = index + 1,
                    sourceLocation = pathMaker.resolvePath(filePath)
                )
                playFlow.onPlayOrder(content)
            } catch (e: NoFilePathForTOCInFileListException) {
            }
        }
    }

    override fun getManifestItems(opfXMLDocument: Document): Array<FileItem> {
        ensureRequiredChildren(opfXMLDocument)
        val files = ArrayList<FileItem>()
        return try {
            val itemElements = opfXMLDocument.findElementsByLocalName("item")
            for (itemFile in itemElements) {
                val id = itemFile.attr("id")
                val path = itemFile.attr("href")
                val mediaType = itemFile.attr("media-type")

                // Missing attributes come back as "", so such items are kept with empty fields.
                files.add(FileItem(id, path, mediaType))
            }
            files.toTypedArray()
        } catch (e: Exception) {
            throw InvalidManifestEntryException(e)
        }
    }

    override fun findSpineFilePath(
        opfXMLDocument: Document,
        files: Array<FileItem>,
        playFlow: ContentPlayFlow
    ): String {
        ensureRequiredChildren(opfXMLDocument)
        return try {
            val spineElements = opfXMLDocument.findElementsByLocalName("spine")
            val spineElement = spineElements.firstOrNull() ?: error(
                "There's no tag named <spine>."
            )
            // playFlow is filled before the toc lookup, so a missing toc still throws
            // NoSpineEntryException after playFlow has received entries.
            fillPlayFlow(spineElement, files, playFlow)
            val tocId = spineElement.attr("toc")
            findFilePathById(tocId, files)
        } catch (e: Exception) {
            throw NoSpineEntryException(e)
        }
    }

    override fun parseMetadata(opfXMLDocument: Document): EPubMetaItem {
        ensureRequiredChildren(opfXMLDocument)

        var version = ""
        val packageElements = opfXMLDocument.findElementsByLocalName("package")
        // Each loop keeps the value of the last matching element; with none, the field stays "".
        for (opfPackage in packageElements) {
            version = opfPackage.attr("version")
        }
        var title = ""
        val packageElements2 = opfXMLDocument.findElementsByLocalName("title")
        for (opfPackage in packageElements2) {
            title = opfPackage.wholeText()
        }
        var creator = ""
        val packageElements3 = opfXMLDocument.findElementsByLocalName("creator")
        for (opfPackage in packageElements3) {
            creator = opfPackage.wholeText()
        }

        val items = getManifestItems(opfXMLDocument)
        // The extension check is case-sensitive, while the media-type check ignores case.
        val isVideoAvailable = items.any { it.path.endsWith(".mp4") || it.mediaType.contains("Video", ignoreCase = true) }
        val isSoundAvailable = items.any { it.path.endsWith(".mp3") || it.mediaType.contains("Audio", ignoreCase = true) }

        return EPubMetaItem(
            title = title,
            creator = creator,
            version = version,
            hasAudio = isSoundAvailable,
            hasVideo = isVideoAvailable
        )
    }

    companion object {
        private const val ATTR_NAME = "name"
        private const val XMLNS = "xmlns"

        /**
         * Each entry must be found at this exact child index of `<package>`: metadata at 0,
         * manifest at 1 and spine at 2.
         */
        private val REQUIRED_TAGS = listOf("metadata", "manifest", "spine")
    }
}
