/*
 * Rewrites Korean text, with embedded English words and numerals, into a pronounced form by
 * running ordered rewrite rules, and it does this through one process-wide instance. getOrCreate
 * builds the instance and loads its data files from res/raw into the cache directory; release
 * tears it down so a later getOrCreate loads everything again. invoke runs the full pipeline:
 * normalization, English mapping, tagger-based annotation with /J, /E, /P and /B markers, numeral
 * conversion, jamo decomposition, a fixed chain of special rules, the regex table, the linking
 * rules, then optional vowel grouping and syllable recomposition. convertLite runs only the
 * normalization steps. invoke, convertLite and annotate return their input when data is missing or
 * a step throws.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk2

import android.content.Context
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab.Tagger
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.normalizeText
import java.io.File

/**
 * The constructor is private, so instances come only from getOrCreate.
 */
class G2pk2 private constructor() {

    companion object {
        private const val tag = "MMPackTTS-Preprocessor"
        @Volatile private var instance: G2pk2? = null

        /**
         * True only after an instance finished initialize with a context. It is read and written
         * under the companion's monitor and reset by release.
         */
        private var initialized = false

        /**
         * Returns the cached instance without locking, or else builds one under the companion's
         * monitor. Without a context, the new instance is stored with no tagger, table or rules,
         * so annotate and invoke return their input until release clears it. If initialize throws,
         * the exception escapes and nothing is stored, so the next call tries again.
         */
        fun getOrCreate(context: Context? = null): G2pk2 {
            instance?.let {
                return it
            }

            return synchronized(this) {
                instance ?: run {
                    if (context == null && !initialized) {
                        Log.w(tag, "Context is required to initialize G2pk2")
                    }
                    val g2p = G2pk2()
                    if (context != null && !initialized) {
                        // The application context is used so that the long-lived instance's setup
                        // does not depend on a shorter-lived caller context such as an Activity.
                        val appContext = context.applicationContext
                        g2p.initialize(appContext)
                        initialized = true
                    }
                    instance = g2p
                    g2p
                }
            }
        }

        fun isInitialized(): Boolean = synchronized(this) { initialized }

        /**
         * Runs cleanup under the same monitor as getOrCreate and logs cleanup errors rather than
         * rethrowing them. It always clears instance and initialized, so the next getOrCreate with
         * a context loads everything afresh.
         */
        fun release() {
            synchronized(this) {
                instance?.let { inst ->
                    try {
                        inst.cleanup()
                    } catch (e: Exception) {
                        Log.e(tag, "Failed to release G2pk2", e)
                    }
                }
                instance = null
                initialized = false
            }
        }
    }

    // File references (cached)
    private var cmuDictFile: File? = null
    private var rulesFile: File? = null
    private var lexiconFile: File? = null
    private var tableFile: File? = null

    // Data structures
    private var tagger: Tagger? = null
    /**
     * Maps each lowercased word to its pronunciations, each a list of tokens. It stays empty while
     * no source file is set, which makes applyEnglishMap a pass-through.
     */
    private var cmuDict: Map<String, List<List<String>>>? = null
    /**
     * Holds ordered (pattern, replacement, rule ids) steps that invoke applies in list order.
     */
    private var table: List<Triple<String, String, List<String>>>? = null
    /**
     * Maps a rule id to its text, which is used only to label verbose output.
     */
    private var ruleTexts: Map<String, String>? = null
    /**
     * Holds the whitespace-separated words from the lexicon's last line.
     */
    private var measureNouns: Set<String>? = null

    // Thread safety
    private val lock = Any()

    private fun firstOfPair(pair: Pair<String, String>): String = pair.first

    /**
     * Copies a raw resource into cacheDir and returns the copy. The suffix is stripped for the
     * resource lookup and appended for the file name, so "rules" with ".txt" looks up raw/rules
     * and writes rules.txt. getIdentifier returns 0 when there is no such resource, and that case
     * is turned into an exception.
     */
    private fun copyRawResource(context: Context, rawFileName: String, rawFileSuffix: String): File {
        val rawFileNameWithoutSuffix = rawFileName.removeSuffix(rawFileSuffix)
        val resourceId =
            context.resources.getIdentifier(
                rawFileNameWithoutSuffix,
                "raw",
                context.packageName
            )
        if (resourceId == 0) {
            Log.e(tag, "Failed to find res/raw/$rawFileName")
            throw RuntimeException(
                "Failed to find res/raw/$rawFileName"
            )
        }

        val targetFile = File(context.cacheDir, rawFileName + rawFileSuffix)

        // An existing cache file is reused only while its contents match the resource.
        val resourceBytes = context.resources.openRawResource(resourceId).use { inputStream ->
            inputStream.readBytes()
        }
        // Both the resource and the cached file are read fully into memory for this comparison, so
        // the cost grows with file size on every initialize.
        if (!targetFile.exists() || !targetFile.readBytes().contentEquals(resourceBytes)) {
            targetFile.writeBytes(resourceBytes)
        }

        return targetFile
    }

    /**
     * Rules and table are required: a failure on either is rethrown, so getOrCreate stores
     * nothing. The lexicon and the Tagger are optional. If they fail, only the lexicon or measure
     * nouns and annotate are disabled.
     */
    private fun initialize(context: Context) {
        try {
            rulesFile = copyRawResource(context, "rules", ".txt")
            tableFile = copyRawResource(context, "table", ".csv")
            // With no source file, loadCmuDict returns an empty map.
            cmuDictFile = null
            lexiconFile =
                try {
                    copyLexiconResource(context)
                } catch (e: Exception) {
                    Log.w(
                        tag,
                        "korean_lexicon not found in res/raw, skipping korean lexicon functionality",
                        e
                    )
                    null
                }

            cmuDict = loadCmuDict(cmuDictFile)
            table = loadTable(tableFile!!)
            ruleTexts = loadRuleTexts(rulesFile!!)
            measureNouns = lexiconFile?.let { loadMeasureNouns(it) } ?: emptySet()

            try {
                tagger = Tagger(context)
            } catch (e: Exception) {
                Log.e(tag, "Failed to initialize Tagger", e)
            }

        } catch (e: Exception) {
            Log.e(tag, "Failed to initialize G2pk2", e)
            throw e
        }
    }

    /**
     * Gives one tag character to each character of each token: '_' for all but the last and a
     * class letter for the last. The class comes from the last '+'-separated part of the tag,
     * which becomes 'B' if it is NNBC or else is cut to its first letter. For example, a token
     * "먹었" tagged "VV+EP" gives "_E".
     */
    fun annotate(input: String): String {
        val currentTagger =
            tagger
                ?: run {
                    Log.w(tag, "Tagger not available, returning input as is")
                    return input
                }

        return try {
            val surfaceTagPairs = currentTagger.tokenize(input).map { Pair(it.surface, it.tag) }

            val inputWithoutSpaces = input.replace(" ", "")
            // Tags are aligned to input positions by index, which holds only when the tokens spell
            // the input exactly apart from spaces; otherwise the input is returned unmarked.
            if (inputWithoutSpaces != surfaceTagPairs.joinToString("") { firstOfPair(it) }) {
                return input
            }

            val indicesOfSpacesInInput = input.indices.filter { input[it] == ' ' }
            val tagsString =
                surfaceTagPairs.joinToString("") { (verb, tag) ->
                    val lastMorph = tag.split("+").lastOrNull()?.toString() ?: "?"
                    val firstClass: Any =
                        if (lastMorph == "NNBC") "B" else lastMorph.firstOrNull()?.toString() ?: "?"
                    "_".repeat((verb.length - 1).coerceAtLeast(0)) + firstClass
                }

            val tags = tagsString.toMutableList()
            // The indices are ascending, so inserting each space in turn places it at its input
            // position. For example, input "a bc" with tags "X_Y" becomes "X _Y", one tag per
            // input character.
            for (idx in indicesOfSpacesInInput) {
                tags.add(idx, ' ')
            }

            buildString {
                input
                    .map { it.toString() }
                    .zip(tags.map { it.toString() })
                    .forEach { (inputChar, tagChar) ->
                        append(inputChar)
                        // Each marker goes right after the character it qualifies: /J after 의
                        // tagged J, /E after an E-tagged syllable whose last jamo is the listed
                        // final, /P after a V-tagged syllable ending in one of the listed finals,
                        // and /B after NNBC tokens. invoke strips all four after its special-case
                        // rules.
                        when {
                            inputChar == "의" && tagChar == "J" -> append("/J")
                            tagChar == "E" &&
                                Jamo
                                    .decompose(inputChar)
                                    .last()
                                    .toString() == "\u11af" -> append("/E")
                            tagChar == "V" &&
                                listOf("\u11ab", "\u11ac", "\u11b7", "\u11b1", "\u11b0", "\u11b2", "\u11b4")
                                    .contains(
                                        Jamo
                                            .decompose(inputChar)
                                            .last()
                                            .toString()
                                    ) -> append("/P")
                            tagChar == "B" -> append("/B")
                        }
                    }
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to annotate text", e)
            input
        }
    }

    /**
     * Delegates directly to convertNumeralsInText, with no fallback of its own.
     */
    fun normalizeNumerals(inputText: String): String {
        return convertNumeralsInText(inputText)
    }

    /**
     * Returns the input unchanged when the dictionary is null or empty, which is the case after
     * initialize because no dictionary file is set.
     */
    fun applyEnglishMap(inputText: String): String {
        return cmuDict?.takeIf { it.isNotEmpty() }?.let { dict ->
            transliterateEnglish(inputText, dict)
        } ?: inputText
    }

    fun getMeasureNouns(): Set<String> {
        return measureNouns ?: emptySet()
    }

    /**
     * Applies each "pattern === replacement" lexicon line, in file order, to the lowercased input,
     * so each replacement sees the output of those before it. The file is re-read on every call
     * under lock. Text after '#' is dropped first, so neither side can contain '#', and lines
     * without "===" (such as a version line) are skipped. Without a lexicon, the original string
     * is returned, not lowercased.
     */
    fun applyKoreanLexicon(
        string: String,
        descriptive: Boolean = false,
        verbose: Boolean = false,
    ): String {
        var inputString = string.lowercase()

        val lexiconFile =
            lexiconFile
                ?: run {
                    Log.e(tag, "Failed to load korean lexicon")
                    return string
                }

        try {
            synchronized(lock) {
                lexiconFile.bufferedReader().use { reader ->
                    reader
                        .lineSequence()
                        .map { stripComment(it) }
                        .filter { hasIdiomSeparator(it) }
                        .forEach { line ->
                            val parts = line.split("===")
                            // Anything after a second "===" on the line is ignored.
                            val pattern = parts[0].trim().lowercase()
                            val repl = parts[1].trim().lowercase()
                            if (pattern.isEmpty()) return@forEach

                            // Both branches pass repl to Regex.replace, so '$' in a replacement is
                            // read as a group reference.
                            inputString =
                                if (pattern.contains('\\')) {
                                    Regex(pattern).replace(inputString, repl)
                                } else {
                                    // Other patterns match literally but not inside a Latin word:
                                    // "ai" becomes (?<![A-Za-z])ai(?![A-Za-z]), which matches in
                                    // "ai 기술" but not in "main". A pattern that starts or ends
                                    // with a digit also may not touch a digit on that side, so
                                    // "1st" is not matched inside "21st".
                                    val escaped = Regex.escape(pattern)
                                    val before =
                                        if (pattern.first().isDigit()) "(?<![A-Za-z\\d])"
                                        else "(?<![A-Za-z])"
                                    val after =
                                        if (pattern.last().isDigit()) "(?![A-Za-z\\d])"
                                        else "(?![A-Za-z])"
                                    Regex(before + escaped + after).replace(inputString, repl)
                                }
                        }
                }
            }

            printIfVerbose(verbose, inputString, string, "from korean_lexicon.txt")
            return inputString
        } catch (e: Exception) {
            // On error, the lowercased text with the replacements made so far is returned, not the
            // original string.
            Log.e(tag, "Failed to process idioms", e)
            return inputString
        }
    }

    /**
     * An unknown id gives an empty label. This expects ruleTexts to be loaded, which invoke checks
     * before its table loop.
     */
    private fun lookupRule(ruleId: String): CharSequence {
        return ruleTexts!![ruleId] ?: ""
    }

    /**
     * Passes descriptive and verbose on to every special-case and linking rule. Returns the input
     * unchanged when rule texts or the table are missing or any step throws.
     */
    operator fun invoke(
        string: String,
        descriptive: Boolean = false,
        verbose: Boolean = false,
        groupVowels: Boolean = false,
        toSyl: Boolean = true,
    ): String {
        return try {
            val currentRuleTexts =
                ruleTexts
                    ?: run {
                        Log.e(tag, "Failed to load required data (table or rule2text)")
                        return string
                    }

            val currentTable =
                table
                    ?: run {
                        Log.e(tag, "Failed to load required data (table or rule2text)")
                        return string
                    }

            // annotate runs on the normalized text, so its markers sit right after the syllables
            // they qualify before jamo decomposition splits them.
            val textWithNormalizedNumerals = normalizeNumerals(annotate(applyEnglishMap(normalizeText(string))))
            val normalizedText = convertNumeralsInText(textWithNormalizedNumerals)

            var inp = Jamo.decompose(normalizedText)

            // Special-case rules
            val specialFunctions =
                listOf<(Map<String, String>, String, Boolean, Boolean) -> String>(
                    ::simplifyYeoVowel,
                    ::applyDescriptiveWeVowel,
                    ::simplifyUiToI,
                    ::applyDescriptiveJ,
                    ::applyDescriptiveUiNormalization,
                    ::applyRule16Palatalization,
                    ::applyRule11Tensification,
                    ::applyRule25Tensification,
                    ::applyRule24Tensification,
                    ::applyRule10Neutralization,
                    ::applyRule17Palatalization,
                    ::applyRule27Tensification,
                )

            // Apply special-case rules
            var inpCurrent = inp
            // Each rule receives the previous rule's output, so the list order is the order in
            // which the rules apply.
            for (rule in specialFunctions) {
                inp = rule(currentRuleTexts, inpCurrent, descriptive, verbose)
                inpCurrent = inp
            }
            // The markers are removed here, so table patterns see only the decomposed text.
            inpCurrent = inp.replace(Regex("/[PJEB]"), "")

            // Apply regex rules from table
            for ((pattern, replacement, ruleIds) in currentTable) {
                // Each pattern is compiled again on every invoke call.
                val outp = Regex(pattern).replace(inpCurrent, replacement)

                val loggingId =
                    if (ruleIds.isNotEmpty()) {
                        ruleIds.joinToString("\n") { r -> lookupRule(r) }
                    } else {
                        ""
                    }
                printIfVerbose(verbose, outp, inpCurrent, loggingId)

                inpCurrent = outp
            }
            inp = inpCurrent

            // Apply linking rules
            val linkFunctions =
                listOf<(Map<String, String>, String, Boolean, Boolean) -> String>(
                    ::applyLiaisonRule13,
                    ::applyLiaisonRule14,
                    ::applyRule15,
                    ::applyRule12Point4,
                )

            var innerInp = inp
            // The linking rules run after the table, each on the previous one's output.
            for (rule in linkFunctions) {
                innerInp = rule(currentRuleTexts, innerInp, descriptive, verbose)
                inp = innerInp
            }

            // Vowel grouping runs before syllable recomposition when both are enabled.
            inp = if (groupVowels) groupJamoVowels(inp) else inp
            inp = if (toSyl) toSyllables(inp) else inp
            inp
        } catch (e: Exception) {
            Log.e(tag, "Failed to process text with G2pk2", e)
            string
        }
    }

    /**
     * Text normalisation only (no pronunciation rules): lexicon idioms, English words and numerals
     * are written out in Hangul syllables, as Cleaner's first pass needs.
     */
    fun convertLite(string: String): String =
        try {
            // The order differs from invoke: the lexicon runs first, on the raw input, and there
            // is no annotation, decomposition or rule application. The result is lowercased
            // wherever a lexicon is loaded.
            convertNumeralsInText(applyEnglishMap(normalizeText(applyKoreanLexicon(string))))
        } catch (e: Exception) {
            Log.e(tag, "Failed to normalize text with G2pk2", e)
            string
        }

    /** Cleanup resources and shared state */
    private fun cleanup() {
        // Closes the tagger and drops the parsed data so it can be collected; measureNouns is left
        // as it is. Errors are logged, not rethrown.
        try {
            tagger?.close()
            tagger = null
            cmuDict = null
            table = null
            ruleTexts = null
            if (cmuDictFile != null) {
                cmuDictFile = null
                rulesFile = null
                lexiconFile = null
                tableFile = null
            }
            Jamo.release()
        } catch (e: Exception) {
            Log.e(tag, "Failed to cleanup G2pk2", e)
        }
    }

    /**
     * Keeps cacheDir/korean_lexicon.txt current by comparing first lines instead of full contents.
     * A resource whose first line starts with "# v" is copied whenever the cached first line
     * differs or there is no cache; for example, "# v3" replaces a cache that starts with "# v2".
     * Any other resource, including an empty one, is written only when no cache file exists yet.
     */
    private fun copyLexiconResource(context: Context): File {

        val resourceId =
            context.resources.getIdentifier(
                "korean_lexicon",
                "raw",
                context.packageName
            )
        if (resourceId == 0) {
            throw RuntimeException(
                "Failed to find res/raw/" + "korean_lexicon" + ".txt"
            )
        }

        val targetFile = File(context.cacheDir, "korean_lexicon" + ".txt")

        context.resources.openRawResource(resourceId).use { inputStream ->
            val fileVersion = inputStream.bufferedReader().use { it.readLine() }
            if (fileVersion?.startsWith("# v") != true) {
                if (!targetFile.exists()) {
                    // The first stream was consumed by the reader, so the resource is opened again
                    // for the copy.
                    context.resources.openRawResource(resourceId).use { inputStream ->
                        targetFile.writeBytes(inputStream.readBytes())
                    }
                }
                return targetFile
            }

            val cachedVersion =
                if (!targetFile.exists()) null
                else
                    targetFile.bufferedReader().use { reader ->
                        reader.readLine()
                    }

            if (fileVersion != cachedVersion) {
                context.resources.openRawResource(resourceId).use { inputStream ->
                    targetFile.writeBytes(inputStream.readBytes())
                }
            }
        }

        return targetFile
    }

    private fun stripComment(line: String): String = line.split("#")[0].trim()

    private fun hasIdiomSeparator(line: String): Boolean = "===" in line

    /**
     * Lines are trimmed, and blank lines and ';;;' comments are skipped. parts[1] is skipped, so
     * entries need a double space after the word: "HELLO  HH AH0 L OW1" yields [HH, AH0, L, OW1]
     * under "hello". A repeated word collects its alternatives in file order. Any read error
     * discards everything read so far.
     */
    private fun loadCmuDict(filePath: File?): Map<String, List<List<String>>> {
        if (filePath == null) return emptyMap()

        val dict = mutableMapOf<String, MutableList<List<String>>>()

        try {
            filePath.bufferedReader().use { reader ->
                reader
                    .lineSequence()
                    .map { trimLine(it) }
                    .filter { isDictEntry(it) }
                    .forEach { line ->
                        val parts = line.split(" ")
                        if (parts.size > 2) {
                            val word = parts[0].lowercase()
                            dict.getOrPut(word) { mutableListOf() }.add(parts.subList(2, parts.size))
                        }
                    }
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to load cmu dict", e)
            return emptyMap()
        }

        return dict
    }

    private fun trimLine(line: String): String = line.trim()

    private fun isDictEntry(line: String): Boolean = line.isNotEmpty() && !line.startsWith(";;;")

    /**
     * Only the last line is used, split on runs of whitespace. A file with no lines or a blank
     * last line gives an empty set, and so does a read error.
     */
    private fun loadMeasureNouns(filePath: File): Set<String> {
        return try {
            filePath.bufferedReader().use { reader ->
                val line = reader.readLines().lastOrNull()?.trim() ?: ""
                if (line.isEmpty()) {
                    Log.w(tag, "Measure nouns line is empty in korean_lexicon.txt")
                    return emptySet()
                }
                line.split(Regex("\\s+")).filter { it.isNotEmpty() }.toSet()
            }
        } catch (e: Exception) {
            Log.e(tag, "Failed to load measure nouns from korean_lexicon.txt", e)
            emptySet()
        }
    }
}
