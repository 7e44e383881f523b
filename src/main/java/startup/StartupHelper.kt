package startup

import android.content.Context
import app.config.EndpointResolver
import app.imageloader.ElectionUiHelper

/**
 * Starts the election config chain: the settings config, then the senator mapping into
 * EndpointResolver, and stores the config's web URL for the election web page.
 */
object StartupHelper {
    @JvmStatic
    fun start(context: Context) {
        EndpointResolver.startCommands(context)
        ElectionUiHelper.fetchElectionUrl(context)
    }
}
