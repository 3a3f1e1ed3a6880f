/*
 * Shows and edits the notification word filter. onViewCreated wires the toolbar, the enable
 * switch, the add-words text and the word adapter's three callbacks. onStart subscribes to
 * view-model streams that drive the screen: word-list changes from the settings store are combined
 * with the latest filter mode into a state rendered by NotificationFilterStateConsumer, and UI
 * events go to a second instance of that consumer. Both subscriptions are tied to the fragment
 * lifecycle through AutoDispose, so they end with the lifecycle scope and are built again on the
 * next onStart.
 */
package com.app.adTranquilityPro.settingsmain.ui.notificationfilter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.app.AdTranquilityPro.R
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
    /** The word list adapter, for the Java state consumer. */
    val adapter: NotificationFilterAdapterHolder get() = filterAdapter

    /**
     * The adapter starts with no items and no-op callbacks, so it is usable before onViewCreated
     * replaces the three callbacks.
     */
    private val filterAdapter = NotificationFilterAdapterHolder().apply {
        items = emptyList()
        onDeleteClickListener = {}
        onAddClickListener = {}
        onLimitClickListener = {}
    }

    override fun onStart() {
        super.onStart()

        // LATEST backpressure keeps only the newest mode when the consumer falls behind, and hide
        // keeps the subject from being reached or fed through this stream.
        val filterModeFlowable = viewModel.filterModeSubject.hide()
            .toFlowable(BackpressureStrategy.LATEST)
        val filterWords =
            viewModel.settingsStore.observeFilterWords()
                .distinctUntilChanged()
        val checkedWords = filterWords.doOnNext(
            NotificationFilterUpdateConsumer(viewModel, 0)
        )
        val mappedWords = checkedWords.map(FilterItemsMapper.itemMapper)
        // combineLatest emits nothing until both the mode and the word list have produced a value.
        // After that, it emits a new combined state whenever either one changes.
        val stateFlowable = io.reactivex.rxjava3.core.Flowable.combineLatest(
            filterModeFlowable,
            mappedWords.map(FilterItemsMapper.identityMapper),
            FilterListCombiner(viewModel)
        )
        val ioScheduler = io.reactivex.rxjava3.schedulers.Schedulers.io()
        // Upstream work runs on the io scheduler and the consumers run on the main thread, where
        // views can be touched.
        val observedState = stateFlowable.subscribeOn(ioScheduler).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        observedState.to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                NotificationFilterStateConsumer(this, 1),
                ErrorLoggingConsumer(Timber.Forest, 0)
            )

        val observedEvents = viewModel.uiEventSubject.hide()
            .toFlowable(BackpressureStrategy.LATEST)
            .subscribeOn(ioScheduler)
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        observedEvents.to(autodispose2.AutoDispose.autoDisposable(autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider.from(lifecycle)))
            .subscribe(
                NotificationFilterStateConsumer(this, 0),
                ErrorLoggingConsumer(Timber.Forest, 29)
            )
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            toolbar.setNavigationOnClickListener(NotificationFilterClickListener(this@NotificationFilterFragment, 1))
            // The switch starts from the stored flag, which defaults to false when nothing is
            // stored. The listener is attached afterwards, so this initial assignment does not
            // fire it.
            browserSwitch.isChecked =
                viewModel.filterSettings.appDatabase.store.getValueOr(false, "key_words_filter_enabled") as Boolean
            browserSwitch.setOnCheckedChangeListener(NotificationFilterCheckedListener(0, this@NotificationFilterFragment))
            addWordsTextView.setOnClickListener(NotificationFilterClickListener(this@NotificationFilterFragment, 0))
            filterAdapter.onAddClickListener = FilterStateAction(this@NotificationFilterFragment, 0)
            filterAdapter.onDeleteClickListener = FilterStateAction(this@NotificationFilterFragment, 1)
            filterAdapter.onLimitClickListener = FilterWordsLambda(this@NotificationFilterFragment, 1)
            val recyclerWords = binding.recyclerWords
            recyclerWords.itemAnimator = null
            recyclerWords.adapter = filterAdapter
            // FlexboxLayoutManager needs a context, which requireContext provides here because the
            // view has already been created.
            recyclerWords.layoutManager = FlexboxLayoutManager(requireContext())
        }
    }
}
