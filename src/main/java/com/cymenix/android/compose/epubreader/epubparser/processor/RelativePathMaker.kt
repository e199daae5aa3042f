/*
 * Resolves paths against the directory of a base file. The constructor keeps the base path minus
 * its last component. resolvePath joins that prefix to a relative path and normalizes it.
 * Normalizing splits on "/" and lets DirHandler push, skip or pop each segment on a stack, which
 * is then joined again.
 */
package com.cymenix.android.compose.epubreader.epubparser.processor

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File

@StabilityInferred(parameters = 0)
class RelativePathMaker(baseFile: String) {
    private val baseDirectory: String

    init {
        val baseFileName = File(baseFile).name
        val baseFileNameSize = baseFileName.length
        // The trailing separator stays, so "OEBPS/content.opf" gives "OEBPS/" and plain
        // concatenation works.
        baseDirectory = baseFile.dropLast(baseFileNameSize)
    }

    fun resolvePath(path: String): String {
        // A bare base file name leaves an empty prefix, and the path is then returned without
        // normalizing.
        if (baseDirectory.isEmpty()) return path
        return normalizePath(baseDirectory + path)
    }

    private fun normalizePath(path: String): String {
        val splitePath = path.split("/")
        val stack = ArrayList<String>()
        for (pathElement in splitePath) {
            val processor = DirHandler.findHandler(pathElement)
            processor.handle(stack, pathElement)
        }
        var sb = ""
        // EMPTY drops the empty first segment of an absolute path, so the leading "/" is restored
        // here; "/a/./b/../c" becomes "/a/c".
        if (path[0] == '/') {
            sb += path[0]
        }
        for (i in stack.indices) {
            val el = stack[i]
            if (i > 0) sb += "/"
            sb += el
        }
        return sb
    }

    private enum class DirHandler {
        EMPTY {
            override fun isMatch(element: String): Boolean = element.isEmpty()

        },
        CURRENT {
            override fun isMatch(element: String): Boolean = element == "."

        },
        UP {
            override fun handle(stack: ArrayList<String>, element: String): Boolean {
                // A ".." with nothing to pop is ignored, so "../x" resolves to "x".
                if (!stack.isEmpty())
                    stack.removeAt(stack.size - 1)
                return true
            }

            override fun isMatch(element: String): Boolean = element == ".."

        },
        NORMAL {
            override fun handle(stack: ArrayList<String>, element: String): Boolean {
                stack.add(element)
                return false
            }

            override fun isMatch(element: String): Boolean = true
        };

        open fun handle(
            stack: ArrayList<String>,
            element: String
        ): Boolean {
            return false
        }

        abstract fun isMatch(element: String): Boolean

        companion object {
            /**
             * Entries are tried in declaration order, and NORMAL matches anything, so it must stay
             * last.
             */
            fun findHandler(element: String) = entries.find {
                it.isMatch(element)
            } ?: NORMAL
        }
    }
}
