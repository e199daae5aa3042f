package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

import android.content.Context
import android.util.Log
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo.Jamo
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.mecab.Tagger
import com.naver.webtoon.ai.mmpacktts.engine.preprocessor.mbistftvits.korean.normalizeKoreanText
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

/** G2P (Grapheme-to-Phoneme) 처리 유틸 **/
class G2pk3 private constructor() {

    // 형태소 분석기
    private var tagger: Tagger? = null

    // 규칙 테이블 (패턴, 치환값, 규칙 번호 목록)
    private var tableRules: List<Triple<String, String, List<String>>>? = null

    // 규칙 번호 -> 규칙 설명 매핑
    private var rulesMap: Map<String, String>? = null

    // 영어 단어 사전
    private var englishDict: Map<String, List<List<String>>>? = null

    // 캐시 디렉터리로 추출한 리소스 파일
    private var extractedDir: File? = null
    private var rulesFile: File? = null
    private var lexiconFile: File? = null
    private var tableFile: File? = null

    // 단위 명사 집합 (korean_lexicon.txt 마지막 줄)
    private var lexiconSet: Set<String>? = null

    // 관용구 치환 규칙 (왼쪽 -> 오른쪽)
    private var idioms: List<Pair<String, String>> = emptyList()

    // 영문 단어 치환 map (소문자)
    private var idiomMap: Map<String, String> = emptyMap()

    private val lock = Any()

    fun getLexiconSet(): Set<String> {
        return lexiconSet ?: emptySet()
    }

    // ---------------- Public APIs ----------------

    /** 관용구 확인 및 적용.
     * @param string 변환할 텍스트
     * @param descriptive 설명 추가 여부
     * @param verbose 규칙 적용 시 중간 계산 값 출력 여부
     * @return 관용구 규칙이 적응된 텍스트 (치환된 텍스트)
     */
    fun applyIdioms(string: String, descriptive: Boolean = false, verbose: Boolean = false): String {
        // With no idiom data the input is returned without being lowercased.
        if (idioms.isEmpty() && idiomMap.isEmpty()) {
            Log.w(logTag, "korean_lexicon not available, skipping idioms processing")
            return string
        }

        // The whole text is lowercased, so the output is lowercase even when no rule matches.
        var text = string.lowercase()
        try {
            idioms.forEach { (idom, diom) ->
                val lowerIdom = idom.lowercase()
                val lowerDiom = diom.lowercase()

                try {
                    // A backslash marks the left side as a raw regex, used without escaping or
                    // boundary guards.
                    text = if ('\\' in lowerIdom) {
                        // raw regex
                        Regex(lowerIdom).replace(text, lowerDiom)
                    } else {
                        val escaped = Regex.escape(lowerIdom)
                        // Lookarounds stop a match inside a longer word. When the idiom starts or
                        // ends with a digit, digits also count as word characters, so "1" does not
                        // match inside "10".
                        val prefix =
                            if (lowerIdom.first().isDigit()) "(?<![A-Za-z\\d])" else "(?<![A-Za-z])"
                        val suffix =
                            if (lowerIdom.last().isDigit()) "(?![A-Za-z\\d])" else "(?![A-Za-z])"
                        val pattern = prefix + escaped + suffix
                        Regex(pattern).replace(text, lowerDiom)
                    }
                } catch (e: Exception) {
                    // A bad pattern skips only that rule; the rest still apply.
                    Log.w(logTag, "Failed to apply idiom rule: '$lowerIdom', skipping", e)
                }
            }

            // ASCII 개별 토큰 치환
            if (idiomMap.isNotEmpty()) {
                // Single ASCII words are replaced only after all phrase rules, and case is ignored
                // in the lookup.
                text = Regex("[A-Za-z]+").replace(text) { mr ->
                    val word = mr.value
                    idiomMap[word.lowercase()] ?: word
                }
            }

            logRuleApplication(verbose, text, string, "from korean_lexicon.txt")

            return text
        } catch (e: Exception) {
            Log.e(logTag, "Failed to process idioms", e)
            // Returns whatever has been replaced so far.
            return text
        }
    }

    /** 텍스트를 G2P 변환.
     *
     * @param string 변환할 텍스트
     * @param descriptive 설명 추가 여부
     * @param verbose 규칙 적용 시 중간 계산 값 출력 여부
     * @param groupVowels `true`일 경우, 모음을 그룹화
     * @param toSyl `true`일 경우, 최종 결과를 음절 단위로 합성(기본값)
     * @return 변환된 텍스트 (G2P)
     */
    fun convert(
        string: String,
        descriptive: Boolean = false,
        verbose: Boolean = false,
        groupVowels: Boolean = false,
        toSyl: Boolean = true
    ): String {
        try {
            val rules = tableRules
            val rulesMapLocal = rulesMap

            // After release() the tables are null, so the input comes back unchanged.
            if (rules == null || rulesMapLocal == null) {
                Log.w(logTag, "G2pk3 data not available (may be released), returning input as is")
                return string
            }

            // Letters are spelled out before the dictionary lookup, so single letters and repeats
            // never reach the dictionary.
            val workingString = normalizeKoreanText(applyEnglishDictionary(spellOutAlphabet(string)))

            var text = annotateParticles(workingString)
            text = normalizeNumerals(text)

            // The pattern rules work on jamo, not syllables.
            text = text.let {
                Jamo.decompose(it)
            }

            // 패턴 기반 규칙 순차 적용 (rulesMap 사용)
            val specialRules = listOf(
                ::applyPalatalVowelMerge,
                ::applyYeVowelSimplification,
                ::applyUiToIVowel,
                ::applyJMarkerRemoval,
                ::applyUiVowelAfterConsonant,
                ::applyVowelAfterNasalTensing,
                ::applyBatchimPTensing,
                ::applyPostBatchimPRules,
                ::applyRemainingPRules,
                ::applyPalatalizationRules,
                ::applyFortisSpellingRules
            )
            // Each rule gets the previous rule's output, so the order of the list is the order of
            // application.
            for (rule in specialRules) {
                text = rule(rulesMapLocal, text, descriptive, verbose)
            }

            // /P /J /E /B 마커 제거
            text = text.replace(Regex("/[PJEB]"), "").let { applyIrregularSiotTensing(rulesMapLocal, it, descriptive, verbose) }

            // rules 순서대로 적용
            for ((pattern, replacement, note) in rules) {
                val replaced = Regex(pattern).replace(text, replacement)
                val desc =
                    if (note.isNotEmpty()) note.joinToString("\n") { n -> rulesMapLocal[n] ?: "" } else ""
                logRuleApplication(verbose, replaced, text, desc)
                text = replaced
            }

            // 형태소 태그 시퀀스
            val taggerResult = lexicalTagSequence(workingString)

            // 형태소 단위로 마킹
            text = annotateLexicalMorphs(text, taggerResult)

            // 자모 단위로 변경
            text = Jamo.decompose(text)

            // /F 마커 제거
            text = text.replace("/F", "")

            // 연음 규칙 적용
            text = applyLiaisonFinalClusters(rulesMapLocal, text, descriptive, verbose)
            text = applyLiaisonDoubleFinals(rulesMapLocal, text, descriptive, verbose)
            text = applyLiaisonTensingFinals(rulesMapLocal, text, descriptive, verbose)

            // 모음 그룹화 (조건부)
            if (groupVowels) {
                text = groupVowelLetters(text)
            }

            // 음소 합성 (조건부)
            if (toSyl) {
                // Jamo are recomposed into syllables only when toSyl is set. Otherwise the result
                // stays as jamo.
                text = normalizeHangul(text)
            }

            // '^' 문자 제거
            text = text.replace("^", "")

            return text
        } catch (e: Exception) {
            Log.e(logTag, "Failed to process text with g2pk3", e)
            // On any failure the original input is returned, not a partly converted string.
            return string
        }
    }

    /**
     * 발음 규칙 없이 표기만 정규화: 관용구, 알파벳·영단어, 숫자를 한글 음절로 바꾼다 (Cleaner 1단계).
     */
    fun convertLite(string: String): String =
        try {
            normalizeNumerals(normalizeKoreanText(applyEnglishDictionary(spellOutAlphabet(applyIdioms(string)))))
        } catch (e: Exception) {
            Log.e(logTag, "Failed to normalize text with g2pk3", e)
            string
        }

    /** 형태소 분석 결과에 따라 문자 뒤에 /J, /E, /P, /B 마커를 붙인다.
     * 분석 결과의 surface 가 공백을 뺀 입력과 다르면 입력을 그대로 반환한다.
     * */
    fun annotateParticles(inputText: String): String {

        val tagger = this@G2pk3.tagger
        if (tagger == null) {
            Log.w(logTag, "Tagger not available, returning input as is")
            return inputText
        }

        return try {
            // 1. 형태소 분석
            val tokens = tagger.tokenize(inputText)
                .map { token -> token.surface to token.tag }

            // 2-1. 원본 텍스트가 이미 토크나이즈된 surface 와 일치하는지 확인
            val tokenSurfaceStr = tokens.joinToString("") { it.first }
            // Tags are built one per surface character, so they only line up with inputText when
            // the surfaces, joined, equal the input with its spaces removed. Otherwise the text
            // goes on unmarked.
            val checkInputToken = inputText.replace(" ", "") == tokenSurfaceStr

            if (!checkInputToken) {
                return inputText
            }

            // 공백 문자 위치 추출
            val spacePos = inputText.mapIndexedNotNull { i, ch -> if (ch == ' ') i else null }

            // 2-2. Tag 로 변환:
            // - NNBC -> "B" 로 매핑
            // - 그 외: token 맨 뒤 TAG 의 첫 글자
            val tags = tokens.flatMap { (word, tagStr) ->
                val lastTag = tagStr.split("+").lastOrNull() ?: "?"
                // e.g. NNBC -> B, ADJ -> A
                val firstChar = if (lastTag == "NNBC") "B" else lastTag.firstOrNull()?.toString() ?: "?"
                // A token of n characters yields n-1 "_" and then its tag letter, so 학교/NNG gives
                // "_", "N".
                buildList {
                    repeat(word.length - 1) { add("_") }
                    add(firstChar)
                }
            }.toMutableList()

            // Spaces are inserted in ascending order of their index in inputText, so each earlier
            // insertion has already shifted the list and later indices land in place. For "학교 에",
            // the tags "_", "N", "J" become "_", "N", " ", "J".
            for (pos in spacePos) {
                if (pos in 0..tags.size) {
                    tags.add(pos, " ")
                }
            }

            // 3. 마커 추가
            val inputChars = inputText.map { it.toString() }

            val out = buildString {
                // zip stops at the shorter list, so any characters beyond the tag count are
                // dropped from the output.
                for ((char, tag) in inputChars.zip(tags)) {
                    append(char)
                    when {
                        char == "의" && tag == "J" -> {
                            append("/J")
                        }
                        tag == "E" && Jamo.decompose(char).last().toString() == "\u11af" -> {
                            append("/E")
                        }
                        // These are Hangul final-consonant code points; /P is added only when a
                        // V-tagged syllable ends in one of them.
                        tag == "V" &&
                                Jamo.decompose(char).last()
                                    .toString() in listOf("\u11ab", "\u11ac", "\u11b7", "\u11b1", "\u11b0", "\u11b2", "\u11b4") -> {
                            append("/P")
                        }
                        tag == "B" -> {
                            append("/B")
                        }
                    }
                }
            }

            out
        } catch (e: Exception) {
            Log.e(logTag, "Failed to annotate text", e)
            return inputText
        }
    }

    /** 음절 단위로 합성한 텍스트와 형태소 태그 시퀀스를 문자별로 매칭하여
     * 태그가 N 또는 M 인 문자 뒤에 /F 를 붙인다.
     */
    fun annotateLexicalMorphs(string: String, tagSeq: String): String {
        return try {
            val norm = string.let {
                normalizeHangul(it)
            }

            val out = buildString {
                // When the tag sequence is shorter, the extra characters are appended without /F.
                val len = minOf(norm.length, tagSeq.length)
                for (i in 0 until len) {
                    val ch = norm[i]
                    val tag = tagSeq[i]

                    append(ch)
                    // Only morphs whose tag letter is N or M get /F.
                    if (tag in listOf('N', 'M')) {
                        append("/F")
                    }
                }

                // 태그가 없는 나머지 문자
                if (norm.length > len) {
                    append(norm.substring(len)) // 나머지는 그대로 붙임
                }
            }

            out
        } catch (e: Exception) {
            Log.e(logTag, "Failed to annotate lexical morph", e)
            return string
        }
    }

    /** 영문 알파벳 처리.
     * 단독 알파벳이나 같은 알파벳의 반복을 한글 이름으로 변환한다.
     */
    fun spellOutAlphabet(text: String): String {
        var result = text

        // 1. 반복된 동일 알파벳 -> 한글 음절 이름으로 변환
        val repeatPattern = Regex("(?<![A-Za-z])(?<![A-Za-z] )([A-Za-z])\\1+(?! *[A-Za-z])(?![A-Za-z])")
        result = repeatPattern.replace(result) { match ->
            match.value.map { ch ->
                alphabetNames[ch.uppercaseChar()] ?: ch.toString()
            }.joinToString("")
        }

        // 2. 단독 알파벳 -> 한글 이름으로 변환
        val singlePattern = Regex("(?<![A-Za-z])(?<![A-Za-z] )([A-Za-z])(?! *[A-Za-z])(?![A-Za-z])")
        // Same boundary rule for a lone letter: "A형" becomes "에이형".
        result = singlePattern.replace(result) { match ->
            val c = match.groupValues[1][0].uppercaseChar()
            alphabetNames[c] ?: match.value
        }

        return result
    }

    /** 영문 단어 사전 변환 처리
     * 영어 사전을 이용하여 영문 단어들을 한글로 음역.
     * 사전이 비어 있으면 입력을 그대로 반환한다.
     */
    fun applyEnglishDictionary(inputText: String): String {
        val dict = englishDict ?: emptyMap()
        if (dict.isEmpty()) {
            return inputText
        }

        return englishToHangul(inputText, dict, null)
    }

    /** 형태소 분석 결과를 문자 단위 태그 시퀀스로 변환한다.
     * 형태소의 마지막 문자에는 품사 태그의 첫 글자, 나머지 문자에는 '_' 를 두고 공백은 유지한다.
     */
    fun lexicalTagSequence(string: String): String {

        val tagger = this@G2pk3.tagger
        if (tagger == null) {
            Log.w(logTag, "Tagger not available, returning input as is")
            return string
        }

        return try {
            // 1. 형태소 분석
            val tokens = tagger.tokenize(string)
                .map { token -> token.surface to token.tag }

            // 2-1. 원본 텍스트가 이미 토크나이즈된 surface 와 일치하는지 확인
            val tokenSurfaceStr = tokens.joinToString("") { (word, _) -> word }
            val checkInputToken = string.replace(" ", "") == tokenSurfaceStr

            if (!checkInputToken) {
                return string
            }

            // 공백 문자 위치 추출
            val spacePos = string.mapIndexedNotNull { i, ch -> if (ch == ' ') i else null }

            // 2-2. Tag 로 변환:
            // - NNBC -> "B" 로 매핑
            // - 그 외: token 맨 뒤 TAG 의 첫 글자
            val tags = tokens.flatMap { (word, tagStr) ->
                val lastTag = tagStr.split("+").lastOrNull() ?: "?"
                val tag = if (lastTag == "NNBC") "B" else lastTag.firstOrNull()?.toString() ?: "?"
                buildList {
                    repeat(word.length - 1) { add("_") }
                    add(tag)
                }
            }.toMutableList()

            for (pos in spacePos) {
                if (pos in 0..tags.size) {
                    tags.add(pos, " ")
                }
            }

            return tags.joinToString("")
        } catch (e: Exception) {
            Log.e(logTag, "Failed to get lexical morph tags seq", e)
            return string
        }
    }

    private fun loadResources(context: Context) {
        try {

            // res/raw 리소스를 캐시 디렉터리로 추출
            rulesFile = extractRawFile(context, "rules", ".txt")
            tableFile = extractRawFile(context, "table", ".csv")
            extractedDir = null

            try {
                lexiconFile = extractLexicon(context)

            } catch (e: Exception) {
                Log.w(
                    logTag,
                    "korean_lexicon not found in res/raw, skipping korean lexicon functionality",
                    e
                )
                lexiconFile = null
            }

            englishDict = null

            // 테이블 파일에서 치환 규칙 추출
            tableRules = readTableRules(tableFile!!)

            // 규칙 번호 -> 규칙 설명 매핑
            rulesMap = readRules(rulesFile!!)

            // The lexicon is optional; without it the measure nouns are empty and idioms are
            // skipped.
            lexiconSet = if (lexiconFile != null) readMeasureNouns(lexiconFile!!) else emptySet()

            // 관용구 사전 추출
            if (lexiconFile != null) {
                readIdioms(lexiconFile!!)
            }

            try {
                // A Tagger failure is not fatal. Marker annotation then returns its input
                // unchanged.
                tagger = Tagger(context)
            } catch (e: Exception) {
                Log.e(logTag, "Failed to initialize Tagger", e)
            }

        } catch (e: Exception) {
            Log.e(logTag, "Failed to initialize g2pk3", e)
            throw e
        }
    }

    private fun readMeasureNouns(filePath: File): Set<String> {
        try {
            BufferedReader(
                InputStreamReader(FileInputStream(filePath), Charsets.UTF_8),
                8192
            ).use { reader ->
                // 마지막 줄의 공백 구분 단어들을 단위 명사로 사용
                val lastLine = reader.lineSequence().lastOrNull()?.trim().orEmpty()
                if (lastLine.isEmpty()) {
                    Log.w(logTag, "Measure nouns line is empty in korean_lexicon.txt")
                    return emptySet()
                }
                return lastLine.split("\\s+".toRegex()).filter { it.isNotEmpty() }.toSet()
            }
        } catch (e: Exception) {
            Log.e(logTag, "Failed to load measure nouns from korean_lexicon.txt", e)
            return emptySet()
        }
    }

    private fun readIdioms(filePath: File) {
        val tempIdioms = mutableListOf<Pair<String, String>>()
        val tempIdiomMap = mutableMapOf<String, String>()

        try {
            // Both collections are swapped only after the whole file parses. A read failure keeps
            // the previous lists.
            synchronized(lock) {
                BufferedReader(
                    InputStreamReader(FileInputStream(filePath), Charsets.UTF_8), 8192
                ).use { reader ->
                    reader.lineSequence()
                        .map { it.split("#")[0].trim() }
                        .filter { it.contains("===") }
                        .forEach { line ->
                            // "<left> === <right>"
                            val parts = line.split("===", limit = 2)
                            if (parts.size == 2) {
                                val left = parts[0].trim()
                                val right = parts[1].trim()
                                if (left.isNotEmpty()) {
                                    // A single ASCII word goes to the token map. Anything else
                                    // becomes a phrase rule.
                                    if (asciiWordRegex.matches(left)) {
                                        tempIdiomMap[left.lowercase()] = right.lowercase()
                                    } else {
                                        tempIdioms.add(left to right)
                                    }
                                }
                            }
                        }
                }

                // 리스트 교체
                idioms = tempIdioms
                idiomMap = tempIdiomMap
            }

        } catch (e: Exception) {
            Log.e(logTag, "Failed to parse idioms file", e)
        }
    }

    private fun cleanup() {
        try {

            tagger?.close()
            tagger = null

            // 어플리케이션 레벨 캐시 및 데이터 리셋
            englishDict = null
            idioms = emptyList()
            idiomMap = emptyMap()
            tableRules = null
            rulesMap = null
            if (extractedDir != null) {
                extractedDir = null
                rulesFile = null
                lexiconFile = null
                tableFile = null
            }
            Jamo.release()

        } catch (e: Exception) {
            Log.e(logTag, "Failed to cleanup g2pk3", e)
        }
    }

    private fun extractLexicon(context: Context): File {
        val resources = context.resources
        val rawResId =
            resources.getIdentifier("korean_lexicon", "raw", context.packageName)

        if (rawResId == 0) {
            throw RuntimeException("Failed to find res/raw/korean_lexicon.txt")
        }

        val outFile = File(context.cacheDir, "korean_lexicon.txt")

        // 원본 파일에서 헤더 버전 라인 읽기
        val resSourceVersion: String? = resources.openRawResource(rawResId).use { ins ->
            ins.bufferedReader().readLine()
        }

        // With a "# v" header the cache is rewritten whenever its first line differs from the
        // resource's. Without a header an existing cached file is kept.
        if (resSourceVersion != null && resSourceVersion.startsWith("# v")) {
            // 캐시된 파일의 첫 줄만 읽어 비교
            val cachedFirstLine: String? =
                if (outFile.exists()) outFile.bufferedReader().use { it.readLine() } else null

            if (resSourceVersion != cachedFirstLine) {
                resources.openRawResource(rawResId).use { ins ->
                    outFile.writeBytes(ins.readBytes())
                }
            }
        } else {
            // 헤더가 없으면, 파일이 없을 때만 생성
            if (!outFile.exists()) {
                resources.openRawResource(rawResId).use { ins ->
                    outFile.writeBytes(ins.readBytes())
                }
            }
        }
        return outFile
    }

    // 캐시 파일이 없거나 리소스와 내용이 다를 때만 다시 쓴다
    private fun extractRawFile(context: Context, rawFileName: String, rawFileSuffix: String): File {
        val resources = context.resources
        val rawResId =
            resources.getIdentifier(rawFileName.removeSuffix(rawFileSuffix), "raw", context.packageName)

        if (rawResId == 0) {
            Log.e(logTag, "Failed to find res/raw/$rawFileName")
            throw RuntimeException("Failed to find res/raw/$rawFileName")
        }

        // An existing cached copy is reused only while its contents match the resource.
        val outFile = File(context.cacheDir, rawFileName + rawFileSuffix)
        val resBytes = resources.openRawResource(rawResId).use { ins -> ins.readBytes() }
        if (!outFile.exists() || !outFile.readBytes().contentEquals(resBytes)) {
            outFile.writeBytes(resBytes)
        }
        return outFile
    }

    companion object {
        @Volatile
        private var instance: G2pk3? = null

        private var initialized = false

        private const val logTag = "MMPackTTS-Preprocessor"

        /**
         * 관용구 왼쪽 항이 영문 단어인지 판별
         */
        private val asciiWordRegex: Regex = Regex("^[A-Za-z]+$")

        /**
         * 알파벳 한글 발음 매핑
         */
        private val alphabetNames: Map<Char, String> = mapOf(
            'A' to "에이", 'B' to "비", 'C' to "시", 'D' to "디",
            'E' to "이", 'F' to "에프", 'G' to "지", 'H' to "에이치",
            'I' to "아이", 'J' to "제이", 'K' to "케이", 'L' to "엘",
            'M' to "엠", 'N' to "엔", 'O' to "오", 'P' to "피",
            'Q' to "큐", 'R' to "아르", 'S' to "에스", 'T' to "티",
            'U' to "유", 'V' to "브이", 'W' to "더블유", 'X' to "엑스",
            'Y' to "와이", 'Z' to "제트"
        )

        /**
         * 싱글톤 인스턴스 생성 및 반환. context 가 주어지고 아직 초기화되지 않았을 때만 리소스를 읽는다.
         */
        fun getOrCreate(context: Context? = null): G2pk3 {
            // The lock-free read relies on @Volatile instance. The second check inside the lock
            // stops two threads from both loading.
            instance?.let { return it }
            synchronized(this) {
                instance?.let { return it }

                val newInstance = G2pk3()

                // The instance is stored even when no context was given, so later calls return it
                // without loaded data (convert and applyIdioms then return their input) until
                // release() clears it.
                if (context == null && !initialized) {
                    Log.w(logTag, "Context is required to initialize g2pk3")
                }
                if (context != null && !initialized) {
                    // applicationContext keeps the singleton from holding on to the caller's
                    // context.
                    newInstance.loadResources(context.applicationContext)
                    initialized = true
                }

                instance = newInstance
                return newInstance
            }
        }

        /**
         * 리소스가 준비되어 있는지 확인하는 함수
         */
        fun isReady(): Boolean {
            synchronized(this) {
                return initialized
            }
        }

        /**
         * 모든 리소스 해제
         */
        fun release() {
            synchronized(this) {
                instance?.let { inst ->
                    try {
                        inst.cleanup()
                    } catch (e: Exception) {
                        Log.e(logTag, "Failed to release g2pk3", e)
                    }
                }
                // Clearing both fields lets the next getOrCreate(context) build a fresh instance
                // and reload the data.
                instance = null
                initialized = false
            }
        }
    }
}
