/*
 * Shows one stored notification record and lets the user delete it. The view model receives the id
 * from the arg_notification_id extra and loads the record on an io thread. The record is handed to
 * NotificationDetailsObserver on the main thread. The toolbar delete action asks for confirmation,
 * then deletes through the view model and closes the screen. AutoDispose ties both Rx chains to
 * the activity lifecycle.
 */
package com.app.adTranquilityPro.notificationblocker.ui.details

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.afollestad.materialdialogs.MaterialDialog
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.databinding.ActivityNotificationDetailsBinding
import com.app.adTranquilityPro.notificationblocker.domain.NotificationRecord
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class NotificationDetailsActivity : BaseActivity() {

    val binding by ActivityViewBindingProperty(this, ActivityNotificationDetailsBinding::class.java)
    /**
     * A missing intent or extra falls back to -1, which is passed to the view model as its
     * parameter.
     */
    private val viewModel: NotificationDetailsViewModel by viewModel { parametersOf(intent?.getLongExtra("arg_notification_id", -1L) ?: -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(binding) {
            setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // Subscribed in onCreate, so AutoDispose disposes it at onDestroy. A failed load is
            // only logged, leaving the screen unfilled.
            viewModel.loadNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
                .subscribe(::onNotificationLoaded) { Timber.e(it) }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_notification_details, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_delete -> {
                // Back presses and outside taps cannot close the dialog, so only the two buttons
                // end it.
                MaterialDialog(this).show {
                    cornerRadius(16f)
                    title(R.string.delete_dialog_title)
                    message(R.string.delete_dialog_text)
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    positiveButton(R.string.delete_dialog_yes) { onDeleteConfirmed() }
                    negativeButton(R.string.delete_dialog_no, click = DismissDialogAction)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * finish runs only after the delete completes; on failure the error is logged and the screen
     * stays open.
     */
    private fun onDeleteConfirmed() {
        // Deletes the shown notification off the main thread, then closes the screen.
        viewModel.deleteNotification()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe({ finish() }) { Timber.e(it) }

    }

    private fun onNotificationLoaded(model: NotificationRecord) {
        // Rendering is delegated to a NotificationDetailsObserver built fresh for each loaded
        // record.
        NotificationDetailsObserver(this, 0).accept(model)

    }
}
