package androidx.media3.extractor

import retrofit2.HttpException
import retrofit2.Response

/**
 * The minified build's name for the app's helper that turns one Retrofit call into a Result: the
 * body of a successful response, or a failure holding the HttpException of an unsuccessful one or
 * whatever the call threw.
 */
suspend fun <T> Result.Companion.j(block: suspend () -> Response<T>): Result<T> =
    runCatching {
        val response = block()
        if (!response.isSuccessful) throw HttpException(response)
        @Suppress("UNCHECKED_CAST")
        (response.body() ?: Unit) as T
    }
