package com.beltedex.shared.util

import android.content.Context
import android.content.SharedPreferences

/**
 * The Android [KeyValueStore]: a private SharedPreferences file of the application context
 * (taken from [VoiceAudioFocus.appContext]); values written before a context is set are kept in
 * memory and copied over once one is.
 */
object AndroidKeyValueStore : KeyValueStore {
    private const val PREFS_NAME = "beltedex_kv"
    private val pending = LinkedHashMap<String, String?>()

    @Volatile private var prefs: SharedPreferences? = null

    @Synchronized
    private fun prefs(): SharedPreferences? {
        prefs?.let { return it }
        val ctx: Context = VoiceAudioFocus.appContext ?: return null
        val p = ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val e = p.edit()
        pending.forEach { (k, v) -> if (v == null) e.remove(k) else e.putString(k, v) }
        e.apply()
        pending.clear()
        prefs = p
        return p
    }

    @Synchronized
    override fun get(key: String): String? {
        val p = prefs() ?: return pending[key]
        return p.getString(key, null)
    }

    @Synchronized
    override fun put(key: String, value: String) {
        val p = prefs() ?: run { pending[key] = value; return }
        p.edit().putString(key, value).apply()
    }

    @Synchronized
    override fun remove(key: String) {
        val p = prefs() ?: run { pending[key] = null; return }
        p.edit().remove(key).apply()
    }
}
