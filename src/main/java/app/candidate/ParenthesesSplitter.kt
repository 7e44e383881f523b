package app.candidate

/**
 * Returns the first parenthesised text and strips every group, e.g. "A (b)" gives ("A", "b").
 */
fun String.splitParentheses(): Pair<String, String> {
    val regex = Regex("\\(([^)]+)\\)")
    val matchResult = regex.find(this)
    val textInsideParentheses = matchResult?.groups?.get(1)?.value ?: ""
    val textWithoutParentheses = this.replace(regex, "").trim()
    return Pair(textWithoutParentheses, textInsideParentheses)
}

object ParenthesesSplitter {
    @JvmStatic
    fun splitParentheses(text: String): NameParts = text.splitParentheses().let { NameParts(it.first, it.second) }
}

/**
 * The two parts: first (also read as name) the name, second the party.
 */
data class NameParts(val first: String, val second: String) {
    val name: String get() = first
}
