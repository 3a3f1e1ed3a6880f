package com.app.adTranquilityPro.settingsmain.ui.notificationfilter

import androidx.appcompat.app.t
import androidx.room.d0
import androidx.room.g0
import com.app.adTranquilityPro.notificationblocker.db.DaoEntityTask
import com.app.adTranquilityPro.notificationblocker.db.DaoIdTask
import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity
import com.app.adTranquilityPro.settingsmain.db.FilterWordQuery
import timber.log.Timber

/**
 * Mode 0 expects a String word to insert; every other mode expects a numeric id to delete.
 */
class FilterWordsLambda(private val fragment: NotificationFilterFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (this.mode) {
            0 -> {
                val word = obj as String
                val viewModel = fragment.viewModel
                val settingsStore = viewModel.settingsStore

                // Id 0 lets the database assign the key on insert.
                val newWord = FilterWordEntity(0L, word)
                val insertTask = DaoEntityTask(settingsStore.source.dao, 2, newWord)
                val insertCompletable = androidx.work.impl.model.f.q0(
                    io.reactivex.internal.operators.completable.a(insertTask)
                )

                // The insert runs on the io scheduler with completion observed on the main thread;
                // failures are only logged.
                insertCompletable
                    .f(io.reactivex.rxjava3.schedulers.e.c)
                    .b(io.reactivex.rxjava3.android.schedulers.c.a())
                    .d(
                        io.reactivex.rxjava3.internal.observers.c(
                            androidx.media3.common.a(3),
                            ErrorLoggingConsumer(Timber.Forest, 2)
                        )
                    )
            }

            else -> {
                val filterId = (obj as Number).toLong()
                val viewModel = fragment.viewModel
                val settingsStore = viewModel.settingsStore

                val idTask = DaoIdTask(1, filterId, settingsStore.source.dao)
                val deleteCompletable = androidx.work.impl.model.f.q0(
                    io.reactivex.internal.operators.completable.a(idTask)
                )
                // The row count of filter_words is read together with the delete so the view model
                // gets the updated count.
                val countQuery = d0.a(0, "SELECT COUNT(*) FROM filter_words")
                val filterWordQuery = FilterWordQuery(settingsStore.source.dao, countQuery, 1)
                val appDatabase = g0.a_3
                val runnableOnSubscribe = t(17, filterWordQuery)

                val countSingle =
                    io.reactivex.internal.operators.single.b(0, runnableOnSubscribe)

                val rxjava3CountSingle = hu.akarnokd.rxjava3.bridge.h(countSingle)

                // The count query and delete are combined into one stream on the io scheduler, and
                // the result is handed to the view model on the main thread.
                val combinedCompletable = io.reactivex.rxjava3.internal.operators.maybe.g(
                    rxjava3CountSingle,
                    2,
                    deleteCompletable
                ).e(io.reactivex.rxjava3.schedulers.e.c)

                io.reactivex.rxjava3.internal.operators.single.i(
                    combinedCompletable,
                    io.reactivex.rxjava3.android.schedulers.c.a(),
                    0
                ).a(
                    io.reactivex.rxjava3.internal.observers.d(
                        NotificationFilterUpdateConsumer(viewModel, 1),
                        ErrorLoggingConsumer(Timber.Forest, 1)
                    )
                )
            }
        }
    }
}
