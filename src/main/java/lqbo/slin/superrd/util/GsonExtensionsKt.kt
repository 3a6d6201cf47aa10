/*
 * Provides one shared Gson, built lazily, that uses JsonTypeAdapter for Map<String, Any> and Int,
 * skips HTML escaping and pretty-prints its output.
 */
@file:JvmName("GsonExtensionsKt")

package lqbo.slin.superrd.util

import adapter.JsonTypeAdapter
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken

/**
 * Java callers reach it as GsonExtensionsKt.getGson().
 */
@get:JvmName("getGson")
val GSON: Gson by lazy {
    GsonBuilder()
        .registerTypeAdapter(object : TypeToken<Map<String, Any>>() {}.type, JsonTypeAdapter(0))
        .registerTypeAdapter(Int::class.java, JsonTypeAdapter(1))
        .disableHtmlEscaping()
        .setPrettyPrinting()
        .create()
}
