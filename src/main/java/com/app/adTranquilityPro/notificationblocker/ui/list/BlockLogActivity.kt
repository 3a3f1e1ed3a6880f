/*
 * Shows the log of blocked notifications as a list that can switch into a multi-select mode.
 * onCreate wires the RecyclerView, the adapter and the delete, edit and select-all buttons to
 * BlockLogViewModel. onResume subscribes to five view-model streams: the list itself,
 * actionObservable, select mode, select-all state and the top date. Each stream is applied to the
 * views on the main thread. Tapping an item asks the view model to toggle its selection. The
 * resulting select mode reaches the adapter, and clearSelection reads it to decide whether back
 * resets the selection or leaves the screen.
 */
package com.app.adTranquilityPro.notificationblocker.ui.list

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.BaseActivity
import com.app.adTranquilityPro.databinding.ActivityBlockLogBinding
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionFirst
import com.app.adTranquilityPro.notificationblocker.ui.list.data.ListActionThird
import com.app.adTranquilityPro.notificationblocker.ui.list.data.SelectMode
import com.app.adTranquilityPro.notificationblocker.ui.list.data.`SelectMode$Enabled`
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import kotlin.LazyThreadSafetyMode

class BlockLogActivity : BaseActivity() {

    val binding by ActivityViewBindingProperty(this, ActivityBlockLogBinding::class.java)
    val viewModel by viewModel<BlockLogViewModel>()

    /**
     * Back presses go through clearSelection, so while selection mode is on, the first back press
     * only resets the selection and keeps the screen open.
     */
    override fun onBackPressed() {
        clearSelection()
    }

    /**
     * Built on first access, which is the adapter assignment in onCreate; onItemClick is set
     * afterwards, once the RecyclerView already holds this instance.
     */
    val adapter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NotificationsAdapter(
            viewModel,
            {
                BlockLogClickListener(this, 1).onClick(null)
            },
        )
    }
    /**
     * The scroll listener reads this through a lambda on every call, so a value assigned later is
     * seen there; it starts at 0.
     */
    var lastScrollY: Float = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Toolbar navigation takes the same path as the back button.
        binding.toolbar.setNavigationOnClickListener {
            clearSelection()
        }

        binding.blockLogRecyclerView.apply {
            // With no view cache and no item animator, off-screen rows are rebound when they
            // return, and list changes are applied without change animations.
            setItemViewCacheSize(0)
            layoutManager = LinearLayoutManager(this@BlockLogActivity)
            itemAnimator = null
            adapter = this@BlockLogActivity.adapter

            addOnScrollListener(
                NotificationScrollListener(
                    { lastScrollY },
                    viewModel::updateTopDate,
                    viewModel::updateHeaderVisibility,
                ),
            )
        }

        adapter.apply {
            onItemClick = { item ->
                viewModel.toggleSelection(item)
            }
        }

        binding.apply {
            // clearSelection runs right after the view-model call and reads the adapter's mode.
            // That mode changes only through the main-thread subscription, which runs later, so
            // clearSelection still sees the mode in effect at the click.
            deleteNotificationsImageView.setOnClickListener {
                viewModel.deleteSelectedNotifications()
                clearSelection()
            }

            editNotificationImageView.setOnClickListener {
                viewModel.showWhitelist()
                clearSelection()
            }

            selectAllNotificationsView.setOnClickListener {
                viewModel.selectAll()
            }
        }

        binding.currentDateTextView.viewTreeObserver.addOnGlobalLayoutListener(
            BlockLogLayoutListener(this),
        )
    }

    override fun onResume() {
        super.onResume()

        // AutoDispose with the lifecycle scope ends each subscription made here at the matching
        // ON_PAUSE, so all five are recreated on every resume. Work is subscribed on the io
        // scheduler and values arrive on the main thread before any view is touched.
        viewModel
            .flowable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    // An empty list shows the placeholder and hides the list; the empty list is
                    // not submitted, so the adapter keeps its last items while hidden.
                    if (it.isEmpty()) {
                        binding.noBlockedNotificationsView.isVisible = true
                        binding.blockLogRecyclerView.isVisible = false
                    } else {
                        binding.noBlockedNotificationsView.isVisible = false
                        binding.blockLogRecyclerView.isVisible = true

                        adapter.submitList(it)
                    }
                },
                Timber.Forest::e,
            )

        // LATEST keeps only the newest value if the main thread falls behind, which suits streams
        // where each emission fully replaces the previous state.
        viewModel
            .actionObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    HeaderVisibilityConsumer(binding, 0).accept(it)
                },
                Timber.Forest::e,
            )

        viewModel
            .selectModeObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    // clearSelection checks the adapter's selectMode, so this subscription decides
                    // whether back resets the selection or leaves.
                    adapter.updateSelectMode(it)
                },
                Timber.Forest::e,
            )

        viewModel
            .selectAllObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    // showHeader shows or hides all three selection actions together.
                    binding.deleteNotificationsImageView.isVisible = it.showHeader
                    binding.editNotificationImageView.isVisible = it.showHeader
                    binding.selectAllNotificationsView.isVisible = it.showHeader
                    // Only the checked state (ListActionThird) shows the "on" icon; the others "off".
                    binding.selectAllNotificationsImageView.setImageResource(
                        if (it !is ListActionThird) {
                            R.drawable.ic_selection_off
                        } else {
                            R.drawable.ic_selection_on
                        },
                    )
                },
                Timber.Forest::e,
            )

        viewModel
            .topDateObservable
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    HeaderVisibilityConsumer(binding, 2).accept(it)
                },
                Timber.Forest::e,
            )
    }

    // Leaves selection mode if it is active, otherwise performs the default back navigation.
    fun clearSelection() {
        if (adapter.selectMode is `SelectMode$Enabled`) {
            viewModel.resetSelection()
        } else {
            super.onBackPressed()
        }
    }
}
