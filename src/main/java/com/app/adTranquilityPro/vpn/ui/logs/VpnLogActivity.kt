/*
 * Shows VPN log entries from the view model's repository in a list and opens
 * ExtendedVpnLogActivity from a button. onCreate attaches the adapter, reads the entry stream off
 * the main thread, and hands each emitted list to the adapter on the main thread. The subscription
 * is tied to the lifecycle, so it is disposed on destroy.
 */
package com.app.adTranquilityPro.vpn.ui.logs

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.databinding.ActivityVpnLogBinding
import com.app.adTranquilityPro.vpn.ui.extended.ExtendedVpnLogActivity
import com.app.adTranquilityPro.vpn.ui.extended.VpnLogAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class VpnLogActivity : AppCompatActivity() {
    private val binding: ActivityVpnLogBinding by ActivityViewBindingProperty(this, ActivityVpnLogBinding::class.java)
    private val dependencies: VpnLogsViewModel by viewModel()

    /**
     * Stable IDs are set inside apply, before the adapter is attached, because RecyclerView
     * refuses this change once the adapter has observers.
     */
    private val adapter: VpnLogAdapter = VpnLogAdapter(this, 1).apply {
        setHasStableIds(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast assumes the layout declares a LinearLayoutManager and throws otherwise;
        // reverseLayout puts the list's first entry at the bottom.
        binding.logRecyclerView.adapter = adapter
        (binding.logRecyclerView.layoutManager as LinearLayoutManager).reverseLayout = true

        // Each emission replaces the whole list through submitList; an error is only logged and
        // ends the stream, so the list stops updating.
        dependencies.repository.getLogEntries()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe({ adapter.submitList(it) }, Timber.Forest::e)

        binding.configLogButton.setOnClickListener { startActivity(Intent(this, ExtendedVpnLogActivity::class.java)) }
    }
}
