/*
 * Splits precomposed Hangul syllables into conjoining jamo and builds them back. It also converts
 * jamo between positional (lead, vowel, tail) and compatibility forms. Splitting and building are
 * arithmetic on code points. Form conversion instead rewrites a jamo's name and looks the new name
 * up in name tables. The companion's init fills those tables and their inverses, release empties
 * them, and ensureLoaded, called before each name lookup, refills them when they are missing.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.jamo

class Jamo {
    companion object {
        /**
         * Covers U+1100 to U+115E, and positionOf calls all of them lead, including those past the
         * 19 modern initials, which end at U+1112.
         */
        val allJamo = (0x1100..0x115E).map { it.toChar() }

        private val initialConsonants = (0x1100..0x1112).map { it.toChar() } // 초성

        val medialVowels = (0x1161..0x11A7).map { it.toChar() } // 중성

        private val modernMedialVowels = (0x1161..0x1175).map { it.toChar() }

        val finalConsonants = (0x11A8..0x11FF).map { it.toChar() } // 종성

        private val modernFinalConsonants = (0x11A8..0x11C2).map { it.toChar() }

        private fun decompose(c: Char): List<Char> {
            if (!isHangulSyllable(c)) return listOf(c)

            // The syllable block holds 19 initials × 21 vowels × 28 finals, and 588 = 21 × 28. For
            // example, '한' U+D55C gives offset 10588, so final 4 → U+11AB, medial 0 → U+1161 and
            // initial 18 → U+1112.
            val base = c.code - 0xAC00
            val final = base % 28
            val medial = (base - final) % 588 / 28 + 0x1161
            val initial = base / 588 + 0x1100
            val result = mutableListOf(initial.toChar(), medial.toChar())
            if (final != 0) result.add((final + 0x11A7).toChar())
            return result
        }

        fun positionOf(j: Char) =
            when {
                // Branch order matters: U+115F and U+1160 lie between the lead and vowel ranges
                // and are matched explicitly. Compatibility vowels ㅏ..ㅣ count as vowels, but
                // compatibility consonants match no branch and throw.
                j == '\u115F' || allJamo.contains(j) -> "lead"
                j == '\u1160' || medialVowels.contains(j) || j in 'ㅏ'..'ㅣ' -> "vowel"
                finalConsonants.contains(j) -> "tail"
                else -> throw InvalidJamoError("Invalid jamo", j)
            }

        private fun buildSyllable(
            lead: Char,
            vowel: Char,
            tail: Char?,
        ): Char {
            val initial = lead.code - 0x1100
            val medial = vowel.code - 0x1161
            val final = tail?.let { it.code - 0x11A7 } ?: 0
            // This is the inverse of decompose: indexes 18, 0 and 4 give 0xAC00 + 18 × 588 + 0 + 4
            // = U+D55C. Modern jamo are assumed here, and compose checks for them before calling.
            return (0xAC00 + initial * 588 + medial * 28 + final).toChar()
        }

        fun decompose(input: String): String = decomposeText(input)

        fun decomposeText(input: String): String {
            val result = StringBuilder()
            // Characters that are not precomposed syllables pass through unchanged.
            for (c in input) result.append(decompose(c).joinToString(""))
            return result.toString()
        }

        fun isHangulSyllable(c: Char) = c in '\uAC00'..'\uD7A3'

        // Hangul Compatibility Jamo block, without the Hangul filler (U+3164)
        fun isCompatibilityJamo(c: Char): Boolean = (c in 'ㄱ'..'ㆎ') && c != 'ㅤ'

        /**
         * Lazily converts each character of the input to its Hangul Compatibility Jamo letter
         */
        fun jamoToHCJ(input: String): Sequence<Char> =
            sequence {
                // Nothing is converted until the sequence is iterated, so table loading and any
                // InvalidJamoError happen when it is consumed.
                for (c in input) yield(character(c))
            }

        private var jamoToName: Map<String, String>? = null
        private var nameToJamo: Map<String, String>? = null

        private var jamoToAltName: Map<String, String>? = null
        private var altNameToJamo: Map<String, String>? = null

        private var jamoToCategory: Map<String, String>? = null
        private var categoryToJamo: Map<String, String>? = null

        var categoryJamoSet: Set<String>? = null

        init {
            jamoToName = jamoToNameMap()
            // The table is inverted by value, and if two jamo share a name, associate keeps the
            // later entry.
            nameToJamo = jamoToName!!.entries.associate { it.value to it.key }

            jamoToAltName = jamoToAltNameMap()
            altNameToJamo = jamoToAltName!!.entries.associate { it.value to it.key }

            jamoToCategory = jamoToCategoryMap()
            categoryToJamo = jamoToCategory!!.entries.associate { it.value to it.key }

            categoryJamoSet = jamoToCategory!!.keys
        }

        fun ensureLoaded() {
            // Testing only jamoToName is enough, because init and this block set every table and
            // release clears them all together.
            if (jamoToName == null) {
                jamoToName = jamoToNameMap()
                nameToJamo = jamoToName!!.entries.associate { it.value to it.key }

                jamoToAltName = jamoToAltNameMap()
                altNameToJamo = jamoToAltName!!.entries.associate { it.value to it.key }

                jamoToCategory = jamoToCategoryMap()
                categoryToJamo = jamoToCategory!!.entries.associate { it.value to it.key }

                categoryJamoSet = jamoToCategory!!.keys
            }
        }

        private fun character(j: Char): Char {
            ensureLoaded()

            var ret = j
            if (isJamo(j)) {
                // Swaps the word after "HANGUL " for LETTER, so HANGUL CHOSEONG KIYEOK becomes
                // HANGUL LETTER KIYEOK, which is then looked up among alternate names. A jamo with
                // no match is returned as is.
                val name = nameOf(j).replace("(?<=HANGUL )\\w+".toRegex(), "LETTER")
                ret = (altNameToJamo!![name]?.first() ?: ret)
            }
            return ret
        }

        private fun nameOf(j: Char): String {
            ensureLoaded()

            val names = jamoToName ?: throw InvalidJamoError("Jamo data not initialized", j)
            val altNames = jamoToAltName ?: throw InvalidJamoError("Jamo data not initialized", j)

            // The primary name table is tried first, and a character found in neither table
            // throws.
            return names[j.toString()]
                ?: altNames[j.toString()]
                ?: throw InvalidJamoError("Nameless jamo", j)
        }

        fun toPositionalJamo(
            j: Char,
            position: String,
        ): Char {
            ensureLoaded()

            if (nameToJamo == null) {
                return j
            } else {
                val prop =
                    when (position) {
                        "lead" -> "CHOSEONG"
                        "vowel" -> "JUNGSEONG"
                        "tail" -> "JONGSEONG"
                        else -> throw InvalidJamoError("Invalid jamo position", j)
                    }

                // This is the same rewrite as in character, but toward the positional word: HANGUL
                // LETTER KIYEOK with "lead" becomes HANGUL CHOSEONG KIYEOK. An unknown name leaves
                // j unchanged.
                val name = nameOf(j).replace("(?<=HANGUL )\\w+".toRegex(), prop)
                return nameToJamo!![name]?.first() ?: j
            }
        }

        fun isJamo(c: Char): Boolean =
            c in '\u1100'..'\u11FF' ||
                c in '\uA960'..'\uA97C' ||
                c in '\uD7B0'..'\uD7C6' ||
                c in '\uD7CB'..'\uD7FB' ||
                isCompatibilityJamo(c)

        fun composeHangul(
            lead: Char,
            vowel: Char,
            tail: Char? = null,
        ): Char = compose(lead, vowel, tail)

        fun compose(
            lead: Char,
            vowel: Char,
            tail: Char?,
        ): Char {
            val positionalLead = toPositionalJamo(lead, "lead")
            val positionalVowel = toPositionalJamo(vowel, "vowel")
            val positionalTail: Char? =
                tail
                    ?.let { if (tail.code == 0) null else tail }
                    ?.let {
                        if (isCompatibilityJamo(it)) toPositionalJamo(it, "tail") else it
                    }

            // Only modern jamo pass: 19 leads, 21 vowels and 27 tails. Anything else yields 'N'
            // instead of a syllable.
            return if (isJamo(positionalLead) &&
                positionOf(positionalLead) == "lead" && positionalLead in initialConsonants &&
                isJamo(positionalVowel) &&
                positionOf(positionalVowel) == "vowel" && positionalVowel in modernMedialVowels &&
                (positionalTail == null || isJamo(positionalTail) && positionOf(positionalTail) == "tail" && positionalTail in modernFinalConsonants)
            ) {
                buildSyllable(positionalLead, positionalVowel, positionalTail)
            } else 'N'
        }

        fun release() {
            // After this, categoryJamoSet stays null until a method calls ensureLoaded. System.gc
            // only requests a collection.
            jamoToName = null
            nameToJamo = null
            jamoToAltName = null
            altNameToJamo = null
            jamoToCategory = null
            categoryToJamo = null
            categoryJamoSet = null
            System.gc()
        }
    }
}
