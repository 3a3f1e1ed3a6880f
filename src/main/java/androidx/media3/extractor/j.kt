// The minified build's name (androidx.media3.extractor.j) for the app's safe API call helper,
// imported by the repositories as `Result.j { api.call() }`.
package androidx.media3.extractor

import kotlinx.coroutines.CancellationException
import retrofit2.HttpException
import retrofit2.Response

/**
 * Runs one suspending Retrofit call: a 2xx answer with a body is a success holding the body; any
 * other answer fails with its HttpException, and a thrown exception (no network, bad JSON) fails
 * with that exception. Cancellation is passed on, not turned into a failure.
 */
suspend fun <T> Result.Companion.j(block: suspend () -> Response<T>): Result<T> =
    try {
        val response = block()
        // Retrofit gives a null body for non-2xx answers, so body() is read once and checked
        // together with the status.
        val body = response.body()
        // A 2xx answer with a null body, such as 204, also fails, with an HttpException carrying
        // that response.
        if (response.isSuccessful && body != null) success(body) else failure(HttpException(response))
    } catch (e: CancellationException) {
        // Rethrown first because CancellationException is itself an Exception; without this clause
        // the catch below would turn a cancellation into a failure result.
        throw e
    } catch (e: Exception) {
        failure(e)
    }
