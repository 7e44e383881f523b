package screens

import app.favorites.AppConfig

/** Screen names shared by the section tabs; analytics keeps them out of per-item events. */
object ScreenNames {

    @JvmStatic
    fun commonScreenNames(): List<String> = AppConfig.SECTION_NAMES.toList()

    @JvmStatic
    fun commonNames(): List<String> = commonScreenNames()
}
