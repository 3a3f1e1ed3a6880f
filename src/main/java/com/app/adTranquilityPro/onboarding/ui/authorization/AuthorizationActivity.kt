/*
 * Drives the onboarding sign-in screen: a horizontally paging slide carousel that advances on a
 * view-model timer, and an email field whose submission is checked against subscription status
 * before the user is routed onward. onCreate wires the views, and onResume subscribes to the view
 * model's auto-scroll and subscription streams. AutoDispose ends both subscriptions at the
 * matching pause. A Verify click hands the address to emailSubmitCoroutine. That coroutine and the
 * helpers it calls read this activity's public binding, viewModel, errorLogger and
 * subscriptionGateway, and may call navigateByStatus.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider
import autodispose2.autoDispose
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.analytics.domain.AnalyticsTracker
import com.app.adTranquilityPro.app.extensions.SnapOnScrollListener
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.gateway.AppGateway as ConnectivityGateway
import com.app.adTranquilityPro.databinding.ActivityAuthorizationBinding
import com.app.adTranquilityPro.notificationblocker.receiver.NotificationBlockerIntents
import com.app.adTranquilityPro.onboarding.ui.instructions.InstructionActivity
import com.app.adTranquilityPro.subscriptions.ui.verify.ActiveSubscriptionsInfo
import com.app.adTranquilityPro.subscriptions.ui.verify.SignInOrTrialOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class AuthorizationActivity : AppCompatActivity() {

    val binding by ActivityViewBindingProperty(this, ActivityAuthorizationBinding::class.java)
    val viewModel: AuthorizationViewModel by viewModel()

    /**
     * Starts as an already-disposed handle, so the dispose() in onResume is a no-op on the first
     * resume; it only ever holds the auto-scroll subscription.
     */
    var disposable: Disposable = Disposable.disposed()

    /**
     * Read by errorReportCoroutine to report a failed email check.
     */
    val errorLogger: AnalyticsTracker by inject()
    /**
     * Read by subscriptionCheckCoroutine to decide whether a successful check may route onward or
     * stop at a no-connection message.
     */
    val subscriptionGateway: ConnectivityGateway by inject()

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mode =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "arg_mode", SignInOrTrialOption::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("arg_mode") as? SignInOrTrialOption
            } ?: SignInOrTrialOption.SignIn

        binding.termAndPrivacy.apply {
            // Makes links inside the terms-of-service text respond to taps.
            movementMethod = LinkMovementMethod.getInstance()
            setText(R.string.terms_of_service_and_policy)
            androidx.media3.extractor.mp4.l.t(this)
        }
        binding.slidesRecyclerView.apply {
            // A horizontal list plus PagerSnapHelper gives one-slide-per-swipe paging, and
            // SnapOnScrollListener reports each snapped position, so the page indicator follows
            // both swipes and auto-scroll.
            layoutManager = LinearLayoutManager(this@AuthorizationActivity, RecyclerView.HORIZONTAL, false)
            itemAnimator = null
            val slidesAdapter = WelcomePagerAdapter()
            adapter = slidesAdapter
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(SnapOnScrollListener(snapHelper) { position ->
                binding.tabPageIndicator.selectPage(position)
            })
        }
        // Any touch halts an in-progress smooth scroll, such as one started by the auto-scroll
        // timer; returning false leaves the touch to the RecyclerView, so swiping still works.
        binding.slidesRecyclerView.setOnTouchListener { _, _ ->
            binding.slidesRecyclerView.stopScroll()
            return@setOnTouchListener false
        }

        with(binding) {
            // Nothing is typed yet, so nothing can be sent until the field holds an address.
            verifyButton.isEnabled = false
            // Each edit is rechecked against the view model's email pattern: the button and the
            // container's activated state follow the match, and any error shown is cleared as soon
            // as the text changes.
            emailEditText.addTextChangedListener { text ->
                val enable = viewModel.emailPattern.matcher(text.toString()).matches()
                verifyButton.isEnabled = enable
                emailEditTextContainer.isErrorEnabled = false
                emailEditTextContainer.error = null
                emailEditTextContainer.isActivated = enable
            }
            verifyButton.setOnClickListener {
                val email = emailEditText.text.toString()
                // Shown until the check answers; the button comes back when it does.
                verifyButton.isEnabled = false
                loadingView.visibility = android.view.View.VISIBLE
                // Runs in lifecycleScope, so the check is cancelled if the activity is destroyed
                // before it answers.
                lifecycleScope.launch {
                    emailSubmitCoroutine(
                        activity = this@AuthorizationActivity,
                        emailString = email,
                        binding = this@with
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Only a finishing activity disposes here; an ordinary pause relies on AutoDispose, which
        // ends the resume-time subscriptions at ON_PAUSE.
        if (isFinishing) {
            disposable.dispose()
        }
    }

    override fun onResume() {
        val viewBinding = binding
        super.onResume()

        // Drops any previous auto-scroll subscription before making a new one, so repeated resumes
        // never run two timers.
        disposable.dispose()

        // The position counter lives in the view model, so after a pause the carousel continues
        // from the slide it reached: with the counter at 3 it scrolls to 3 at once, then to 4 five
        // seconds later.
        disposable = viewModel.autoScrollFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                { position ->
                    viewBinding.slidesRecyclerView.smoothScrollToPosition(position)
                },
                { Timber.e(it) }
            )

        // Each emission rereads the stored plans and routes the user; this subscription is not
        // kept in disposable and is ended by AutoDispose alone.
        viewModel.subscriptionsFlowable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(AndroidLifecycleScopeProvider.from(lifecycle))
            .subscribe(
                {
                    navigateByStatus(it)
                },
                { Timber.e(it) }
            )
    }

    /**
     * Routes by plan state. If the VPN is active or paused and private DNS is inactive, it opens
     * InstructionActivity: with no extras when l.c() returns false, otherwise with
     * arg_has_only_vpn_plan set. Any other combination, such as a paused VPN with DNS active or no
     * VPN at all, opens the notification blocker.
     */
    fun navigateByStatus(activeSubscriptionsInfo: ActiveSubscriptionsInfo) {
        if ((activeSubscriptionsInfo.vpnSubscription.isActive || activeSubscriptionsInfo.vpnSubscription.isPaused)
            && !activeSubscriptionsInfo.privateDnsSubscription.isActive && !androidx.media3.extractor.mp4.l.c()
        ) {
            startActivity(Intent(this, InstructionActivity::class.java))
        } else if ((activeSubscriptionsInfo.vpnSubscription.isActive || activeSubscriptionsInfo.vpnSubscription.isPaused)
            && !activeSubscriptionsInfo.privateDnsSubscription.isActive
        ) {
            startActivity(Intent(this, InstructionActivity::class.java).apply {
                putExtra("arg_has_only_vpn_plan", true)
            })
        } else {
            startActivity(NotificationBlockerIntents.createIntent(this))
        }
        // Closes this activity and the ones beneath it that share its affinity, so Back does not
        // return to sign-in.
        finishAffinity()

    }


}
