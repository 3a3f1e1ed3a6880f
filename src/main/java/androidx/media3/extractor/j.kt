package androidx.media3.extractor

import retrofit2.HttpException
import retrofit2.Response

/**
 * The minified build's name for the app's safe API call helper (an extension on Result's
 * companion, imported as androidx.media3.extractor.j): runs the Retrofit call and gives its body
 * on a 2xx answer, or a failure with the HttpException (or whatever the call threw) otherwise.
 */
suspend fun <T> Result.Companion.j(block: suspend () -> Response<T>): Result<T> = runCatching {
    val response = block()
    if (!response.isSuccessful) throw HttpException(response)
    @Suppress("UNCHECKED_CAST")
    response.body() as T
}
