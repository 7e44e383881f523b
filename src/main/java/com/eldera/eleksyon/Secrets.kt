package com.eldera.eleksyon

class Secrets {

    /**
     * Implemented in native code; the companion init loads the library before any call.
     */
    external fun getTwitterConsumerKey(x : String) : String
    external fun getTwitterConsumerSecret(x : String) : String

    companion object {
        // Loads the native 'secrets' library when this class is first used.
        init {
            System.loadLibrary("secrets")
        }
    }


}
