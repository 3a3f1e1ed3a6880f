/*
 * Shows log entries from ExtendedVpnLogViewModel in a list that grows while the screen is open.
 * Entries are collected into batches, added to one ever-longer list and handed to VpnLogAdapter on
 * the main thread. The subscription is tied to this activity's lifecycle.
 */
package com.app.adTranquilityPro.vpn.ui.extended

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import autodispose2.AutoDispose
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.databinding.ActivityVpnConfigLogBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ExtendedVpnLogActivity : AppCompatActivity() {

    private val bindingProperty = ActivityViewBindingProperty(this, ActivityVpnConfigLogBinding::class.java)
    private val binding by bindingProperty
    private val logViewModel: ExtendedVpnLogViewModel by viewModel()
    private val logAdapter = VpnLogAdapter(this, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

        binding.logRecyclerView.adapter = logAdapter
        (binding.logRecyclerView.layoutManager as LinearLayoutManager).reverseLayout = true
        // Without an animator, each newly submitted list appears without item animations.
        binding.logRecyclerView.itemAnimator = null
        // Collect incoming log entries in batches of up to 10 before handing them to the list
        logViewModel.gelAllLogsFromModel()
            .toFlowable(BackpressureStrategy.BUFFER)
            .buffer(10, TimeUnit.SECONDS, Schedulers.computation(), 10)
            .filter { it.isNotEmpty() }
            .scan { acc, batch -> (acc + batch).toMutableList() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe({ logAdapter.submitList(it) }, Timber::e)
    }
}
