// The minified build's name (androidx.media3.extractor.j) for an app helper: turns a Retrofit
// Response<T> call into a kotlin.Result<T>.
package androidx.media3.extractor

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs the call; a 2xx answer gives its body (Unit when the body is empty), any other answer a
 * failure with an HttpException, and a thrown exception (no network, bad JSON) a failure with it.
 * Cancellation is not caught.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T> Result.Companion.j(call: suspend () -> Response<T>): Result<T> = try {
    val response = call()
    if (response.isSuccessful) Result.success((response.body() ?: Unit) as T)
    else Result.failure(HttpException(response))
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    Result.failure(e)
}
