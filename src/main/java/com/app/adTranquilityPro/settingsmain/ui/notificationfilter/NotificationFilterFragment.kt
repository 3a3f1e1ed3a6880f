package com.app.adTranquilityPro.settingsmain.ui.notificationfilter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.analytics.domain.TimberConsumer
import com.app.adTranquilityPro.app.extensions.viewbinding.FragmentViewBindingProperty
import com.app.adTranquilityPro.databinding.FragmentNotificationFilterBinding
import com.app.adTranquilityPro.settingsmain.ui.notificationfilter.adapter.NotificationFilterAdapterHolder
import com.google.android.flexbox.FlexboxLayoutManager
import io.reactivex.rxjava3.core.BackpressureStrategy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class NotificationFilterFragment : Fragment(R.layout.fragment_notification_filter) {
    val binding by FragmentViewBindingProperty(this, FragmentNotificationFilterBinding::class.java)
    val viewModel: NotificationFilterViewModel by viewModel()
    /**
     * Listeners start as no-ops so the adapter can exist before the view; onViewCreated replaces
     * them.
     */
    private val filterAdapter = NotificationFilterAdapterHolder().apply {
        items = emptyList()
        onDeleteClickListener = {}
        onAddClickListener = {}
        onLimitClickListener = {}
    }

    override fun onStart() {
        super.onStart()

        // Filter mode and word list are combined into one state stream; LATEST drops intermediate
        // mode changes if the consumer lags.
        val filterModeFlowable = io.reactivex.rxjava3.internal.operators.observable.o(viewModel.filterModeSubject)
            .p(BackpressureStrategy.LATEST)
        val filterWords = io.reactivex.rxjava3.internal.operators.flowable.m(
            viewModel.settingsStore.observeFilterWords(),
            io.reactivex.rxjava3.internal.functions.f.g
        )
        // Each emitted word list passes through the view model consumer before being mapped, so
        // the view model sees the raw list first.
        val checkedWords = io.reactivex.rxjava3.internal.operators.flowable.p(
            filterWords,
            NotificationFilterUpdateConsumer(viewModel, 0)
        )
        val mappedWords = io.reactivex.rxjava3.internal.operators.flowable.p0(checkedWords, WordsMapper.EXTRACT, 0)
        val stateFlowable = io.reactivex.rxjava3.core.e.f(
            filterModeFlowable,
            io.reactivex.rxjava3.internal.operators.flowable.p0(mappedWords, WordsMapper.CONVERT, 0),
            FilterStateCombiner(viewModel)
        )
        val ioScheduler = io.reactivex.rxjava3.schedulers.e.c
        // Work runs on the io scheduler and results are delivered on the Android main thread,
        // which the state consumer needs to touch views.
        val observedState = stateFlowable.l(ioScheduler).i(io.reactivex.rxjava3.android.schedulers.c.a())
        // Subscriptions are tied to the lifecycle so they end on the matching stop event and are
        // made again on every onStart.
        autodispose2.d(android.support.v4.media.session.a.e(lifecycle), observedState)
            .b(
                NotificationFilterStateConsumer(this, 1),
                ErrorLoggingConsumer(Timber.Forest, 0)
            )

        // UI events use a separate subscription so an error in the state stream does not stop
        // event handling.
        val observedEvents = io.reactivex.rxjava3.internal.operators.observable.o(viewModel.uiEventSubject)
            .p(BackpressureStrategy.LATEST)
            .l(ioScheduler)
            .i(io.reactivex.rxjava3.android.schedulers.c.a())
        autodispose2.d(android.support.v4.media.session.a.e(lifecycle), observedEvents)
            .b(
                NotificationFilterStateConsumer(this, 0),
                TimberConsumer(Timber.Forest, 29)
            )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener(NotificationFilterClickListener(this@NotificationFilterFragment, 1))
            // The stored value defaults to false when the preference was never written; the cast
            // fails if another type is stored under this key.
            browserSwitch.isChecked =
                viewModel.filterSettings.database.preferences.get(false, "key_words_filter_enabled") as Boolean
            browserSwitch.setOnCheckedChangeListener(NotificationFilterCheckedListener(0, this@NotificationFilterFragment))
            addWordsTextView.setOnClickListener(NotificationFilterClickListener(this@NotificationFilterFragment, 0))
            filterAdapter.onAddClickListener = FilterStateAction(this@NotificationFilterFragment, 0)
            filterAdapter.onDeleteClickListener = FilterStateAction(this@NotificationFilterFragment, 1)
            filterAdapter.onLimitClickListener = FilterWordsLambda(this@NotificationFilterFragment, 1)
            val recyclerWords = binding.recyclerWords
            // Item animations are off, presumably to avoid flicker when the word list is replaced.
            recyclerWords.itemAnimator = null
            recyclerWords.adapter = filterAdapter
            recyclerWords.layoutManager = FlexboxLayoutManager(requireContext())
        }
    }
}
