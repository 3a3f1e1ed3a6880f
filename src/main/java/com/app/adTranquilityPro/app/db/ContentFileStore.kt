/*
 * Stores a string-keyed map as one JSON file, read and written through the content resolver via a
 * FileProvider URI. Every put reads the whole map, replaces one entry and rewrites the file.
 * readMap creates a missing file holding an empty map and resets malformed JSON to empty.
 */
package com.app.adTranquilityPro.app.db

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.MalformedJsonException
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Type
import timber.log.Timber

class ContentFileStore(
    private val gson: Gson,
    private val context: Context,
    private val fileSupplier: () -> File
) {
    /**
     * Replaced in readMap when file creation fails with a missing-directory error, so later URIs
     * point at the new location.
     */
    private var file: File = fileSupplier()

    private val mapType: Type = TypeToken
        .getParameterized(
            Map::class.java,
            String::class.java,
            Any::class.java
        ).type

    /**
     * Also gives default when the key maps to null, since getOrElse treats a null value like an
     * absent key.
     */
    fun getValueOr(default: Any?, key: String): Any? =
        readMap().getOrElse(key) { default }

    fun getFileUri(): Uri {
        val authority = "${context.packageName}.provider"
        return FileProvider.getUriForFile(context, authority, file)
    }

    fun putValue(newValue: Any, key: String) = readMap().toMutableMap().let { map ->
        map.remove(key)
        map[key] = newValue
        // Write errors are only logged, so this returns normally even if nothing was saved.
        writeFile { it.writeGson(map) }
    }

    fun readMap(): Map<String, Any?> {
        var raw: Map<String, Any?> = emptyMap()

        if (!file.exists()) {
            try {
                file.createNewFile()
                // Seeds the new file with an empty JSON object so the read below parses valid
                // JSON.
                writeFile { it.writeGson(raw) }
            } catch (e: IOException) {
                // The parent directory may be gone; ask for a fresh file location and retry once
                if (e.message?.contains("no such file", true) == true) {
                    file = fileSupplier()
                    try {
                        file.createNewFile()
                        writeFile { it.writeGson(raw) }
                    } catch (er: Exception) {
                        Timber.Forest.e(er)
                    }
                } else Timber.Forest.e(e)
            }
        }
        var str = ""
        val readText: (InputStream) -> Unit = { stream ->
            str = stream.bufferedReader().readText()
        }
        // A failed open or read leaves str empty, so the empty map is returned.
        try {
            context.contentResolver.openInputStream(
                getFileUri()
            )?.use(readText)
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }

        try {
            // Gson returns null for text such as null; the !! turns that into an exception, which
            // is caught below without rewriting the file.
            if (str.isNotEmpty()) raw = gson.fromJson<Map<String, Any?>>(
                str,
                mapType
            )!!
        } catch (e: Exception) {
            Timber.Forest.e(e)
            // Overwrite a corrupted file with an empty map
            if (e is MalformedJsonException) {
                // raw is still the empty map here because the assignment above threw.
                writeFile { it.writeGson(raw) }
            }
        }

        return raw
    }

    fun writeFile(write: (OutputStream) -> Unit) {
        try {
            // Mode rwt truncates, so a shorter map leaves none of the old bytes behind.
            context.contentResolver.openOutputStream(
                getFileUri(),
                "rwt"
            )?.use(write)
        } catch (e: Exception) {
            Timber.Forest.e(e)
        }
    }

    private fun OutputStream.writeGson(value: Any) {
        bufferedWriter().use { writer ->
            gson.toJson(gson.toJsonTree(value), writer)
        }
    }
}
