/*
 * All values go to one private file named splash_prefs, opened from the application context on
 * first access. Writes use apply, so they return at once and reach disk in the background, while
 * reads in the same process see them immediately.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.EventKeys

/** The app's key-value settings, kept in SharedPreferences. */
object SplashPrefs {
    /**
     * Lazy: the file opens on the first read or write, which needs EventKeys.appContext set by
     * then.
     */
    private val prefs: SharedPreferences by lazy {
        EventKeys.appContext.getSharedPreferences("splash_prefs", Context.MODE_PRIVATE)
    }

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, default: Long = 0L): Long = prefs.getLong(key, default)

    @JvmStatic
    fun getString(key: String): String? = prefs.getString(key, null)

    /**
     * Never returns null: a missing key gives the default.
     */
    @JvmStatic
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does.
     */
    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /** Stores the value under its own type; null removes the key. */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = prefs.edit()
        // Types not listed, such as Double, are stored as their toString text, so reading one back
        // needs getString.
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun putValue(key: String, value: Any?) = put(key, value)

    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    @JvmStatic
    fun getAllKeys(): Set<String> = prefs.all.keys
}
