package media

import player.ServicePlayer

/** The players of the radio service; the application keeps one (AppController.getMediaComponent()). */
class MediaComponent {

    private val mediaPlayers = mutableListOf<ServicePlayer>()

    fun getMediaPlayers(): MutableList<ServicePlayer> = mediaPlayers
}
