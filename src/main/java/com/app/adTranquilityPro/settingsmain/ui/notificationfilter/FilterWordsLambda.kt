/*
 * When invoked, runs a filter-word database task off the main thread with one argument whose type
 * depends on mode. Mode 0 treats the argument as a word, wraps it in a new entity and hands it to
 * a DAO task. Any other mode treats it as a numeric id, runs an id-based DAO task and then counts
 * the rows left in filter_words. Work runs on the io scheduler, results arrive on the main thread,
 * and failures go to ErrorLoggingConsumer.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.app.adTranquilityPro.notificationblocker.db.DeleteNotificationsCall as DaoEntityTask
import com.app.adTranquilityPro.notificationblocker.db.NotificationDeleteTask as DaoIdTask
import hu.akarnokd.rxjava3.bridge.RxJavaBridge
import io.reactivex.Completable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import com.app.adTranquilityPro.settingsmain.db.FilterWordEntity
import com.app.adTranquilityPro.settingsmain.db.FilterWordQuery
import timber.log.Timber

class FilterWordsLambda(private val fragment: NotificationFilterFragment, private val mode: Int) : (Any?) -> Unit {

    override fun invoke(obj: Any?) {
        when (this.mode) {
            0 -> {
                val word = obj as String
                val viewModel = fragment.viewModel
                val settingsStore = viewModel.settingsStore

                // The new entity is built with id 0L next to the word; the String cast above
                // throws ClassCastException for any other argument type.
                val newWord = FilterWordEntity(0L, word)
                val insertTask = DaoEntityTask(settingsStore.source.dao, 2, newWord)
                val insertCompletable = androidx.work.impl.model.f.q0(
                    Completable.fromCallable(insertTask)
                )

                insertCompletable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({}, ErrorLoggingConsumer(Timber.Forest, 2))
            }

            else -> {
                // Any Number is accepted, so an Int or a Long id both work; a non-number argument
                // throws ClassCastException.
                val filterId = (obj as Number).toLong()
                val viewModel = fragment.viewModel
                val settingsStore = viewModel.settingsStore

                val idTask = DaoIdTask(1, filterId, settingsStore.source.dao)
                val deleteCompletable = androidx.work.impl.model.f.q0(
                    Completable.fromCallable(idTask)
                )
                // The count query takes zero bind arguments. Its Single is bridged to RxJava 3
                // below so that it can follow the completable through andThen.
                val countQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM filter_words", 0)
                val filterWordQuery = FilterWordQuery(settingsStore.source.dao, countQuery, 1)
                val countSingle = RxRoom.createSingle(filterWordQuery)

                val rxjava3CountSingle = RxJavaBridge.toV3Single(countSingle)

                // andThen starts the count only after the DAO task completes without error, so the
                // count reflects the table after the change; subscribeOn here puts both steps on
                // the io scheduler.
                val combinedCompletable = deleteCompletable.andThen(rxjava3CountSingle)
                    .subscribeOn(Schedulers.io())

                // The count goes to NotificationFilterUpdateConsumer on the main thread, and any
                // failure in either step goes to the error consumer instead.
                combinedCompletable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(NotificationFilterUpdateConsumer(viewModel, 1), ErrorLoggingConsumer(Timber.Forest, 1))
            }
        }
    }
}
