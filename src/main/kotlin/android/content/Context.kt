package android.content

/**
 * Desktop stand-in for Android's `Context`: the one application context of the app, which opens
 * the named preference files under the data folder.
 */
open class Context {

    @Suppress("UNUSED_PARAMETER")
    fun getSharedPreferences(name: String, mode: Int): FileSharedPreferences =
        FileSharedPreferences.named(name)

    companion object {
        const val MODE_PRIVATE = 0

        /** The application context; on desktop it is also the one window's [android.app.Activity]. */
        val app: Context = android.app.Activity()
    }
}
