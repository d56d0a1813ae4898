/*
 * Reads and writes strings in one named, private SharedPreferences file of the running App. The
 * file is looked up again on every call, and writes are applied asynchronously.
 */
package app.prefs

import android.content.Context
import com.android.sys.ctsytxs.App

open class KeyValueStore(private val name: String) {
    private fun prefs() = App.getInstance().getSharedPreferences(name, Context.MODE_PRIVATE)
    fun getString(key: String, default: String?): String? = prefs().getString(key, default)
    fun putString(key: String, value: String?) = prefs().edit().putString(key, value).apply()
}
