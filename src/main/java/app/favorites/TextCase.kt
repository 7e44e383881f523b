package app.favorites

import java.util.Locale

/**
 * Capitalizes each whitespace-separated word in the given string.
 * The first character of each word is uppercased and the rest lowercased;
 * words are joined with a single space.
 *
 * Example:
 * input: "umaapaw rin sa kautusan"
 * output: "Umaapaw Rin Sa Kautusan"
 *
 */
fun String.capitalizeWords(): String {
    if (isEmpty()) return this

    // Runs of whitespace collapse to one space. A leading blank gives an empty first word, so one
    // leading space survives.
    return split("\\s+".toRegex()).joinToString(" ") { word ->
        if (word.isNotEmpty()) {
            // Locale.ROOT keeps the result independent of the device language.
            word.substring(0, 1).uppercase(Locale.ROOT) + word.substring(1).lowercase(Locale.ROOT)
        } else {
            ""
        }
    }
}
