/*
 * Thin key-value store over MMKV's default instance, with typed encode overloads, matching decode
 * calls that fall back to a caller default when the key is absent, and removal by one or many
 * keys. init must run before any other call, because the lazy mmkv field fetches the default
 * instance on first use. Lists of Parcelable are stored by wrapping them in Medium, and decodeList
 * unwraps them the same way.
 */
package com.braberia.word.tools

import android.content.Context
import android.os.Parcelable

import com.tencent.mmkv.MMKV

class Quick {
    private val mmkv by lazy { MMKV.defaultMMKV() }

    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun encode(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: String) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    fun encode(key: String, value: Set<String>) {
        mmkv.encode(key, value)
    }

    /**
     * The list is stored as a single Medium, so it must be read back with decodeList rather than
     * decodeParcelable.
     */
    fun <T : Parcelable> encode(key: String, value: List<T>) {
        mmkv.encode(key, Medium(value))
    }

    fun remove(key: String) {
        mmkv.removeValueForKey(key)
    }

    fun remove(vararg keys: String) {
        mmkv.removeValuesForKeys(keys)
    }

    fun decodeBoolean(key: String, def: Boolean): Boolean {
        return mmkv.decodeBool(key, def)
    }

    fun decodeInt(key: String, def: Int): Int {
        return mmkv.decodeInt(key, def)
    }

    fun decodeLong(key: String, def: Long): Long {
        return mmkv.decodeLong(key, def)
    }

    fun decodeFloat(key: String, def: Float): Float {
        return mmkv.decodeFloat(key, def)
    }

    fun decodeDouble(key: String, def: Double): Double {
        return mmkv.decodeDouble(key, def)
    }

    fun decodeByteArray(key: String, def: ByteArray): ByteArray {
        return mmkv.decodeBytes(key, def)
    }

    fun decodeString(key: String): String {
        return mmkv.decodeString(key, "")
    }

    fun decodeString(key: String, def: String): String {
        return mmkv.decodeString(key, def)
    }

    fun <T : Parcelable> decodeParcelable(key: String, t: Class<T>): T? {
        return mmkv.decodeParcelable(key, t)
    }

    fun <T : Parcelable> decodeParcelable(key: String, def: T): T {
        return mmkv.decodeParcelable<T>(key, def.javaClass, def)
    }

    fun decodeStringSet(key: String, def: MutableSet<String>): MutableSet<String> {
        return mmkv.decodeStringSet(key, def)
    }

    /**
     * The empty Medium serves only for its class and as the fallback, so a missing key yields an
     * empty list; T is not checked against what was stored, so the caller must ask for the stored
     * element type.
     */
    fun <T : Parcelable> decodeList(key: String): List<T> {
        val medium = Medium(emptyList<T>())
        return (mmkv.decodeParcelable(key, medium.javaClass) ?: medium).data
    }

    fun isLogin(): Boolean {
        // A missing "token" decodes to the blank fallback of decodeString, so it counts as not
        // logged in.
        return decodeString("token").isNotBlank()
    }
}
