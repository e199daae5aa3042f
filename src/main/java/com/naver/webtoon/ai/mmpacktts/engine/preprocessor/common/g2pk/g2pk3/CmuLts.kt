/*
 * Predicts an English word's phonemes letter by letter from a decision tree stored as bytes in
 * ltsModel, which must be filled before lookupPhonemes runs. lookupPhonemes pads the word and
 * gives each letter an eight-letter context. It then calls traverseTree from that letter's start
 * node, and the leaf reached indexes phonemeSymbols. Results are prepended, split on '-' and
 * uppercased.
 */
package com.naver.webtoon.ai.mmpacktts.engine.preprocessor.common.g2pk.g2pk3

import android.util.Log
import java.io.IOException

/**
 * CMU Letter-to-Sound 모델에 대한 Kotlin 인터페이스.
 * 단어에 대한 발음 기호를 조회하는 기능을 제공합니다.
 */
class CmuLts {
    // LTS 모델 바이너리 데이터
    private lateinit var ltsModel: ByteArray

    /**
     * LTS 트리를 순회하여 발음 기호 목록의 인덱스를 반환
     */
    private fun traverseTree(fvals: ByteArray, startNode: Int): Int {
        var node = startNode

        while (true) {
            // Each node is six bytes: a question index (255 marks a leaf), a value, then yes and
            // no child indices as little-endian 16-bit numbers.
            val nodeAddr = node * 6
            if (nodeAddr + 6 > ltsModel.size) {
                Log.w("MMPackTTS-CmuLts", "LTS model: node address out of bounds: $node")
                // Returning 0 yields "epsilon", so the letter is dropped.
                return 0
            }

            val qNum = ltsModel[nodeAddr].toInt() and 0xFF
            val fval = ltsModel[nodeAddr + 1].toInt() and 0xFF

            // 리프 노드인 경우
            if (qNum == 255) return fval

            val lowByte = ltsModel[nodeAddr + 2].toInt() and 0xFF
            val highByte = ltsModel[nodeAddr + 3].toInt() and 0xFF
            // Example: bytes 0x1A, 0x02 give 0x1A or (0x02 shl 8) = 538.
            val yesNode = lowByte or (highByte shl 8)

            val nLowByte = ltsModel[nodeAddr + 4].toInt() and 0xFF
            val nHighByte = ltsModel[nodeAddr + 5].toInt() and 0xFF
            val noNode = nLowByte or (nHighByte shl 8)

            // A question index outside the eight context slots compares as 0.
            val featureValue = if (qNum in fvals.indices) (fvals[qNum].toInt() and 0xFF) else 0

            node = if (featureValue == fval) yesNode else noNode
        }
    }

    /**
     * 단어에 대한 발음 기호 목록을 반환
     */
    @Throws(IOException::class)
    fun lookupPhonemes(word: String): List<String>? {
        val lowercaseWord = word.lowercase().filter { it in 'a'..'z' }
        if (lowercaseWord.isEmpty()) return null

        // For "cat" this gives "000#cat#000", with letters at 4..6. The context for 'c' at 4 is
        // "000#" then "at#0".
        val paddedWord = "000#$lowercaseWord#000"
        val phonemes = mutableListOf<String>()

        // Going right to left with add(0, ...) keeps phonemes in spelling order.
        for (i in (lowercaseWord.length + 3) downTo 4) {
            val curChar = paddedWord[i]
            if (curChar == '#') break
            if (curChar !in 'a'..'z') continue

            // 현재 글자 앞의 4글자와 뒤의 4글자
            val fvals = ByteArray(8) { j ->
                if (j < 4) paddedWord[i - 4 + j].code.toByte() else paddedWord[i + 1 + (j - 4)].code.toByte()
            }
            // The letter is a..z, so the index is 0..25; 'c' starts at node 5414.
            val node = traverseTree(fvals, letterStartNodes[(curChar.code - 'a'.code) % letterStartNodes.size])

            if (node < 0 || node >= phonemeSymbols.size) continue

            val phoneme = phonemeSymbols[node]
            // epsilon marks a silent letter.
            if (phoneme == "epsilon") continue

            // 복합 기호 분리 (예: "t-s" -> ["t", "s"])
            if (phoneme.contains('-')) {
                phonemes.addAll(0, phoneme.split('-'))
            } else {
                phonemes.add(0, phoneme)
            }
        }

        // Example: "t-s" becomes T, S; "eh1" becomes EH1, with the stress digit kept.
        return if (phonemes.isEmpty()) null else phonemes.map { it.uppercase() }
    }

    companion object {
        // LTS 모델의 음소 기호 목록
        private val phonemeSymbols = arrayOf(
            "epsilon", "eh1", "aa1", "ey1", "aw1", "ax0", "ao1", "ay0", "aa0", "ey0", "ae1",
            "ih1", "aw0", "ow0", "ao0", "ow1", "eh0", "ih0", "w-ey1", "w-ax0", "y-ax0", "ae0",
            "ay1", "ah0", "ah1", "b", "ch", "k", "s", "t-s", "sh", "d", "t", "jh", "iy1",
            "iy0", "uw1", "y-uw1", "oy1", "y-uw0", "uw0", "oy0", "f", "g", "zh", "hh", "y",
            "l", "ax0-l", "m", "ax0-m", "m-ae1", "m-ax0", "ng", "n", "n-y", "uh1", "uh0",
            "w", "w-ah1", "er1", "p", "r", "er0", "z", "th", "dh", "y-er0", "y-uh1",
            "y-er1", "v", "k-s", "g-zh", "k-sh", "g-z",
        )

        // 각 알파벳 시작에 해당하는 트리의 노드 시작 인덱스
        private val letterStartNodes = intArrayOf(
            0, 5371, 5414, 6048, 6256, 10649, 10666, 11293, 11522,
            15403, 15514, 15533, 15900, 15942, 16176, 19793, 19830,
            19831, 21775, 22667, 22957, 24709, 24719, 24877, 24923, 25377,
        )
    }
}
