package com.calnodor.brackets

/**
 * Input is trimmed first, so leading and trailing whitespace is dropped.
 */
fun mirror(s: String): String {
    return mirrorBrackets(s)
}

private fun mirrorBrackets(s: String): String {
    // A bracket followed by a backslash becomes the backslash followed by the same bracket once mirrored below
    return s.trim()
        .replace(Regex("""[\[\]{}]\\""")) {
            mapOf("[\\" to "\\]", "]\\" to "\\[", "{\\" to "\\}", "}\\" to "\\{").getValue(it.value)
        }
        .map {
            // Only square and curly brackets swap; round brackets and all other characters pass
            // through unchanged.
            when (it) {
                '[' -> ']'
                ']' -> '['
                '{' -> '}'
                '}' -> '{'
                else -> it
            }
        }
        .joinToString("")
}
