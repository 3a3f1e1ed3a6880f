/*
 * Runs a support chat screen in which bot messages fill a RecyclerView through ChatMessageAdapter,
 * and the adapter's callbacks route taps to dialogs for reviews, billing, refunds, plan changes
 * and purchases. onCreate wires the adapter and buttons, queues a greeting, parses the cached
 * Android and Stripe plans from JSON in shared preferences, and starts the chat-state observer;
 * onStart repeats a delayed init on every start. refundStartDialog shows one card per plan that
 * ContainerResponses returns. onRetainedPlanPrice either offers retained plans first or goes
 * straight to the reason picker in showRefundSelectDialog. Plan fields and dialogTitle are read by
 * later dialogs, so onCreate must have filled them first.
 */
package com.app.adTranquilityPro.settingsmain.ui.chatbotsupport

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import com.app.adTranquilityPro.app.ui.main.MainDialogListener
import com.app.adTranquilityPro.analytics.domain.EmailReportService
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.app.extensions.viewbinding.ActivityViewBindingProperty
import com.app.adTranquilityPro.app.ui.confirm.ClickHandler
import com.app.adTranquilityPro.app.ui.main.DialogDismissListener
import com.app.adTranquilityPro.app.ui.main.MainViewModel
import com.app.adTranquilityPro.chatbot.domain.model.ChatMessage
import com.app.adTranquilityPro.databinding.ActivitySettingsChatbotBinding
import com.app.adTranquilityPro.databinding.ItemChatbotBillingDialogBinding
import com.app.adTranquilityPro.onboarding.ui.instructions.DependencyProvider
import com.app.adTranquilityPro.settingsmain.ui.chatbotsupport.adapter.ChatMessageAdapter
import com.app.adTranquilityPro.settingsmain.ui.settings.SettingsViewModel
import com.app.adTranquilityPro.subscriptions.api.response.SubscriptionPlanInfoInfoResponse
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Locale

class ChatbotSupportActivity : AppCompatActivity() {

    /**
     * Every view access in this class goes through this binding of the chatbot layout.
     */
    val binding by ActivityViewBindingProperty(this, ActivitySettingsChatbotBinding::class.java)
    /**
     * Koin's viewModel() delegate resolves both view models lazily on first access and scopes them
     * to this activity.
     */
    val settingsViewModel: SettingsViewModel by viewModel()
    val mainViewModel: MainViewModel by viewModel()
    /**
     * Assigned in onCreate, so receiveMessage or any adapter access before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: ChatMessageAdapter
    /**
     * Null unless onCreate found a non-empty "stripe_sub" JSON string; refundStartDialog passes it
     * to ContainerResponses.
     */
    @JvmField
    var stripePlan: SubscriptionPlanInfoInfoResponse? = null
    /**
     * Null unless onCreate found a non-empty "android_sub" JSON string.
     */
    var androidPlan: SubscriptionPlanInfoInfoResponse? = null

    @JvmField
    val messages = mutableListOf<ChatMessage>()
    @JvmField
    var refundRequested = false
    @JvmField
    var dialogTitle = ""
    /**
     * The synchronized lazy builds the provider at most once, on first access, and casts its
     * result; a result of another type throws ClassCastException.
     */
    val instructionsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DependencyProvider(this, null, 3)() as EmailReportService }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read once here; the adapter keeps this value for the whole screen.
        val email = settingsViewModel.getUserEmail()

        // Arguments are positional, so swapping two of them changes which tap triggers which
        // action.
        adapter = ChatMessageAdapter(
            email,
            ChatbotSupportAction(this, 1),
            { showReviewDialog() },
            { showBillingDialog(true) },
            { receiveMessage(getString(R.string.chatbot_message_to_do)) },
            ChatbotSupportFlagReference(this),
            { changePlan() },
            { buyPlan() },
            ChatbotSupportAction(this, 3),
            ::setToolbarTitle
        )
        binding.messagesRecyclerView.adapter = adapter
        binding.messagesRecyclerView.layoutManager = LinearLayoutManager(applicationContext)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        binding.actionButton.setOnClickListener(ChatbotClickListener(this, 0))
        binding.sendButton.setOnClickListener(ClickHandler(this, 7, binding))
        val firstMessage = getString(R.string.chatbot_message_hello_help)
        // The greeting runs in lifecycleScope, so its delay does not hold up onCreate and is
        // cancelled if the activity is destroyed.
        lifecycleScope.launch {
            delayedPostMessage(firstMessage)
        }
        val gson = Gson()
        var androidPlanStr = settingsViewModel.subscriptions.store.sharedPreferences.getString("android_sub", "")
        // getString can return null, so it is normalised to "" and a single comparison then
        // decides whether to parse.
        if (androidPlanStr == null) androidPlanStr = ""
        if (androidPlanStr != "")
            androidPlan = gson.fromJson(androidPlanStr, SubscriptionPlanInfoInfoResponse::class.java)

        var stripePlanStr = settingsViewModel.subscriptions.store.sharedPreferences.getString("stripe_sub", "")
        if (stripePlanStr == null) stripePlanStr = ""
        if (stripePlanStr != "")
            stripePlan = gson.fromJson(stripePlanStr, SubscriptionPlanInfoInfoResponse::class.java)
        // Launched only after both plans are parsed, so the observer starts with the fields
        // already set.
        lifecycleScope.launch {
            observeChatStateLifecycle(binding,this@ChatbotSupportActivity)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so the delayed init repeats after
        // returning from the background.
        lifecycleScope.launch {
            delayedChatbotSupportInit()
        }
    }

    companion object {

        // Picks the chat state from which of the two subscriptions are active
        fun ChatbotSupportActivity.updateChatState() {
            // When both plans are inactive, no branch matches and the state is left as it was. In
            // either one-active case, a missing or true "stripe_empty_plans" gives 0, and false
            // gives 2: for example, Stripe active with the flag false sets 2.
            when {
                settingsViewModel.chatState.android.isActive && settingsViewModel.chatState.stripe.isActive -> {
                    settingsViewModel.chatState.setState(3)
                }

                !settingsViewModel.chatState.android.isActive && settingsViewModel.chatState.stripe.isActive -> {
                    settingsViewModel.chatState.setState(
                        if (mainViewModel.subscriptionRepository.store.sharedPreferences.getBoolean(
                                "stripe_empty_plans",
                                true
                            )
                        )
                            0 else 2
                    )
                }

                settingsViewModel.chatState.android.isActive && !settingsViewModel.chatState.stripe.isActive -> {
                    settingsViewModel.chatState.setState(
                        if (mainViewModel.subscriptionRepository.store.sharedPreferences.getBoolean(
                                "stripe_empty_plans",
                                true
                            )
                        )
                            0 else 2
                    )
                }
            }
        }

        @JvmField
        val statusFormatter = com.google.android.gms.common.internal.l()

        /**
         * Returns "<symbol> <amount>". A null amount is shown as "-".
         */
        fun formatPrice(amount: BigDecimal?, currencyCode: String): String {
            // Currency.getInstance throws IllegalArgumentException for anything that is not an ISO
            // code. The catch then uses the argument itself, so a symbol such as "€" passed by
            // refundStartDialog comes back unchanged.
            val symbol = try {
                Currency.getInstance(currencyCode).symbol
            } catch (e: Exception) {
                currencyCode
            }
            // The formatter follows the default locale's separators, and applyPattern keeps them.
            // Under "0.##" with half-even rounding, 4.50 gives "4.5", 10 gives "10", and 9.999
            // gives "10"; a German locale would print "4,5".
            val baseFormatter = NumberFormat.getNumberInstance() as DecimalFormat

            baseFormatter.applyPattern("0.##")

            val formattedPrice = if (amount != null) baseFormatter.format(amount) else "-"
            // Example: formatPrice(BigDecimal("4.50"), "€") returns "€ 4.5".
            return "$symbol $formattedPrice"
        }
    }

    fun showRefundSelectDialog() {

        val reasons = resources.getStringArray(R.array.chatbot_refund_list)
        val customDialogBinding = layoutInflater.inflate(R.layout.chatbot_refund_select_dialog, null)

        // The !! makes a layout without this group fail here rather than later.
        val radioGroup = customDialogBinding.findViewById<RadioGroup>(R.id.server_rf_gr)!!
        val textEditRefund = customDialogBinding.findViewById<TextInputEditText>(R.id.refundEditDialog)
        val textLayoutRefund = customDialogBinding.findViewById<TextInputLayout>(R.id.refundTextCont)!!

        // The text field starts hidden; afterwards only RefundReasonCheckListener receives its
        // layout.
        textLayoutRefund.visibility = View.GONE

        val builder = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(dialogTitle)
            .setView(customDialogBinding)
            .setPositiveButton(
                getString(R.string.confirm),
                RefundReasonDialogListener(this, radioGroup, reasons, textEditRefund)
            )
            .setNegativeButton(
                getString(de.blinkt.openvpn.R.string.cancel),
                DialogDismissListener(1)

            ).show()


        // Each button's id is its index in reasons, so a checked id maps straight back to
        // reasons[id]; index 0 starts checked, so a reason is always selected before any tap.
        for (i in reasons.indices) {
            val radio = AppCompatRadioButton(this)
            radio.apply {
                val it = reasons[i]
                supportButtonTintMode = null
                supportButtonTintList = ColorStateList.valueOf(getColor(R.color.blue_dark))
                text = it
                id = i
                if (id == 0) isChecked = true
                radioGroup.addView(this)
            }

        }

        // The listener is attached after the loop, so the initial check of button 0 does not fire
        // it.
        radioGroup.setOnCheckedChangeListener(
            RefundReasonCheckListener(
                textEditRefund,
                reasons,
                textLayoutRefund
            )
        )
    }

    @SuppressLint("SetTextI18n")
    fun refundStartDialog(isCancel: Boolean) {

        val binding = ItemChatbotBillingDialogBinding.inflate(layoutInflater)

        val androidRefundBtn = binding.andRefundBtn
        val stripeRefundBtn = binding.stripeRefundBtn

        val alertDialog = binding.root

        // Cancel mode hides both refund buttons and shows no title, while refund mode shows both
        // buttons under the refund title. Each mode passes its own cancel-listener type.
        val alert: AlertDialog = if (isCancel) {
            androidRefundBtn.visibility = View.GONE
            stripeRefundBtn.visibility = View.GONE
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setView(alertDialog)
                .setOnCancelListener(ChatbotCancelListener(this, 1))
                .show()

        } else {
            androidRefundBtn.visibility = View.VISIBLE
            stripeRefundBtn.visibility = View.VISIBLE
            MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.refund_dialog_1_title)
                .setView(alertDialog)
                .setOnCancelListener(ChatbotCancelListener(this, 2))
                .show()

        }
        val androidStatus = settingsViewModel.subscriptions.store.androidStatus()
        val stripeStatus = settingsViewModel.subscriptions.store.stripeStatus()

        // ContainerResponses combines the cached plans with their current statuses; when getStripe
        // or getAndroid returns null, that plan's card is hidden.
        val container = ContainerResponses(androidPlan, stripePlan, androidStatus, stripeStatus)
        val stripe = container.getStripe()
        val android = container.getAndroid()

        if (stripe == null) {
            binding.stripePlan.visibility = View.GONE
        } else {
            // The interval gets "ly" and a capital first letter, so "month" becomes "Monthly" and
            // "year" becomes "Yearly", which getBillingLabel then translates.
            var billingLabel1 = stripe.product.planInterval + "ly"
            billingLabel1 = if (billingLabel1.isNotEmpty() && Character.isLowerCase(
                    billingLabel1[0]
                )
            ) {
                billingLabel1[0].titlecase(Locale.getDefault()) + billingLabel1.substring(1)
            } else {
                billingLabel1
            }
            // The amount goes through toString so BigDecimal keeps the printed digits; a null
            // amount shows as "-".
            val price1 = formatPrice(
                stripe.product.unitPriceAmount?.let { BigDecimal(it.toString()) },
                Currency.getInstance(stripe.product.unitPriceCurrency).symbol
            )
            val email = settingsViewModel.getUserEmail()
            binding.refDialStripeEmail.text = email
            binding.refDialStripePlan.text = localizeInterval(stripe.product.name)
            binding.refDialStripeStatus.text = statusFormatter.f(this, (stripe.status ?: ""))
            // A null or blank last4 hides the card row; otherwise a value such as "4242" is shown
            // as "xxxx xxxx xxxx 4242".
            if (stripe.last4.isNullOrBlank()) {
                binding.refDialStripeCardCont.visibility = View.GONE
            } else {
                binding.refDialStripeCardCont.visibility = View.VISIBLE
                binding.refDialStripeCard.text = "xxxx xxxx xxxx ${stripe.last4}"
            }
            binding.refDialStripeInter.text = getBillingLabel(billingLabel1)
            // The period text is built as "per month" and so on; an interval outside
            // getPerPeriodLabel's list, such as "day", stays untranslated as "per day".
            binding.refDialStripePrice.text = "$price1 ${getPerPeriodLabel("per ${stripe.product.planInterval}")}"
            // A Stripe plan without a due date shows "-", as the Android branch does.
            binding.refDialStripeBill.text = if (stripe.dueDate != null) SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(stripe.dueDate!!) else "-"
        }
        if (android == null) {
            binding.androidPlan.visibility = View.GONE
        } else {
            val formattedPrice = formatPrice(
                android.price?.let { BigDecimal(it.toString()) },
                Currency.getInstance(android.priceCurrency).symbol
            )
            // A missing frequency unit becomes "". The price line then ends in an unmatched "per
            // ", and the interval label is empty.
            val unit = if (android.planInfo?.planFrequency?.unit != null) {
                android.planInfo?.planFrequency?.unit ?: ""
            } else ""

            val email = settingsViewModel.getUserEmail()
            binding.refDialEmail.text = email
            binding.refDialPlan.text = localizeInterval(android.product.name)
            // A missing status falls back to "", as in the Stripe branch.
            binding.refDialStatus.text = statusFormatter.f(this, (android.status ?: ""))
            if (android.last4.isNullOrBlank()) {
                binding.refDialCardCont.visibility = View.GONE
            } else {
                binding.refDialCardCont.visibility = View.VISIBLE
                binding.refDialCard.text = "xxxx xxxx xxxx ${android.last4}"
            }
            binding.refDialPrice.text = "$formattedPrice ${getPerPeriodLabel("per $unit")}"
            // The Android branch passes the raw unit, for example "month", which getBillingLabel
            // matches through its lowercase keys.
            binding.refDialInter.text = getBillingLabel(unit)
            binding.refDialBill.text = if (android.dueDate != null) SimpleDateFormat("dd LLL yyyy", Locale.getDefault()).format(android.dueDate!!) else "-"
        }

        // Each button gets its own plan, which may be null when its card is hidden, the shown
        // dialog and its type. In cancel mode both buttons are hidden, so these listeners cannot
        // be tapped.
        androidRefundBtn.setOnClickListener(RefundClickListener(android, this, alert, 0))
        stripeRefundBtn.setOnClickListener(RefundClickListener(stripe, this, alert, 1))

    }

    /**
     * Both the capitalised labels built from Stripe intervals and the lowercase Android units map
     * to the same string; any other text is returned as is.
     */
    fun getBillingLabel(unit: String): String = when (unit) {
        "Daily","day" -> getString(R.string.chatbot_billing_daily)
        "Weekly","week" -> getString(R.string.chatbot_billing_weekly)
        "Monthly","month" -> getString(R.string.chatbot_billing_monthly)
        "Yearly","year" -> getString(R.string.chatbot_billing_yearly)
        else -> unit
    }

    /**
     * Only week, month and year are translated; "per day" and "per " pass through unchanged.
     */
    fun getPerPeriodLabel(text: String): String = when (text) {
        "per week" -> getString(R.string.chatbot_billing_per_week)
        "per month" -> getString(R.string.chatbot_billing_per_month)
        "per year" -> getString(R.string.chatbot_billing_per_year)
        else -> text
    }

    /**
     * The first match wins in the order Daily, Monthly, Yearly, and every case-insensitive
     * occurrence is replaced. "Premium Monthly" gets the localized monthly label, while a name
     * containing only "Weekly" is returned unchanged.
     */
    fun localizeInterval(itemName: String?): String {
        if (itemName.isNullOrBlank()) return ""
        return when {
            itemName.contains("Daily", ignoreCase = true) -> itemName.replace("Daily", getBillingLabel("Daily"), ignoreCase = true)
            itemName.contains("Monthly", ignoreCase = true) -> itemName.replace("Monthly", getBillingLabel("Monthly"), ignoreCase = true)
            itemName.contains("Yearly", ignoreCase = true) -> itemName.replace("Yearly", getBillingLabel("Yearly"), ignoreCase = true)
            else -> itemName
        }
    }

    fun setToolbarTitle(msg: String) {
        binding.toolbar.title = msg
    }

    fun receiveMessage(message: String) {
        lifecycleScope.launch {
            // Switches to the main thread before the list and the views are changed.
            withContext(Dispatchers.Main) {
                val currentDate = androidx.work.impl.model.f.n0()
                // Two equal ChatMessage objects are made: one is kept in messages and the other
                // goes to the adapter.
                messages.add(ChatMessage(message, "RECEIVE_ID", currentDate))
                adapter.addMessage(ChatMessage(message, "RECEIVE_ID", currentDate))
                // The size is read after addMessage, so lastIndex points at the message just
                // added.
                val lastIndex = adapter.messages.size - 1
                binding.messagesRecyclerView.scrollToPosition(lastIndex)
            }
        }
    }

    /**
     * Called from onStart; the work itself is done by ChatbotSupportDelayedInit.
     */
    suspend fun delayedChatbotSupportInit() = ChatbotSupportDelayedInit(this).run()

    /** Posts the bot's [message] after a second. */
    suspend fun delayedPostMessage(message: String) = delayedPostUserMessage(this, message)

    /** Follows the plan-loading state while the activity lives. */
    suspend fun observeChatStateLifecycle(binding: ActivitySettingsChatbotBinding, activity: ChatbotSupportActivity) =
        ChatbotStateObserver(binding, activity).run()

    /** The plans of the account: cancel mode lists them to cancel, otherwise to refund. */
    fun showBillingDialog(isCancel: Boolean) = refundStartDialog(isCancel)

    /** Loads the plans; the plan state then opens them (ChatbotPlanStateCollector). */
    suspend fun getPlansUsingDirectApiImplementation() = settingsViewModel.loadPlansNow()

    /** The user kept asking for the refund after the retention offer: asks for the reason. */
    fun continueRefund() = showRefundSelectDialog()

    /**
     * The retention offer's price from the RETAIN-filtered plans ("" when none could be loaded).
     * With a price the user is first offered those plans (ChatbotSupportDialogClickListener type 0
     * opens them, type 1 goes on with the refund); without one the refund goes straight on to the
     * reason step.
     */
    fun onRetainedPlanPrice(price: String) {
        if (price.isEmpty()) {
            continueRefund()
            return
        }
        // Buttons get null listeners here and are replaced after show(), because getButton only
        // returns them once the dialog is shown. A listener set directly on a button replaces the
        // default dismiss-on-click, so ChatbotSupportDialogClickListener receives the dialog to
        // close it itself.
        val dialog = MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(R.string.plans_sub_title_retain)
            .setMessage(price)
            .setPositiveButton(R.string.confirm, null)
            .setNegativeButton(de.blinkt.openvpn.R.string.cancel, null)
            .show()
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(ChatbotSupportDialogClickListener(dialog, this, 0))
        dialog.getButton(android.content.DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(ChatbotSupportDialogClickListener(dialog, this, 1))
    }

    /** "Report an issue": the feedback dialog, sent as a review e-mail. */
    fun showReviewDialog() {
        // The feedback text field goes to MainDialogListener with type 2, and a cancel goes to
        // ChatbotCancelListener type 0; there is no negative button.
        val view = layoutInflater.inflate(R.layout.item_review_dialog, null)
        val reviewTextEdit = view.findViewById<EditText>(R.id.reviewTextEditDialog)
        val builder = MaterialAlertDialogBuilder(this, R.style.CustomDialogTheme)
            .setTitle(R.string.review_dialog_6_title).setMessage(R.string.review_dialog_6_message).setView(view)
            .setPositiveButton(R.string.review_dialog_5_button, MainDialogListener(this, reviewTextEdit, 2))
        builder.setOnCancelListener(ChatbotCancelListener(this, 0))
        builder.show()
    }

    /** "Change plan": needs a Stripe plan; opens the plan update, or the plans screen. */
    fun changePlan() {
        // With no Stripe plans, only a message is posted. Otherwise, a stored false
        // "stripe_empty_plans" opens the view model's dialog, and a missing or true flag posts the
        // update message and then runs a delayed redirect.
        if (settingsViewModel.stripePlans.isEmpty()) {
            receiveMessage(getString(R.string.chatbot_message_plans_not_found))
        } else if (!settingsViewModel.billingRepository.preferences.sharedPreferences
                .getBoolean("stripe_empty_plans", true)
        ) {
            settingsViewModel.showDialog()
        } else {
            receiveMessage(getString(R.string.chatbot_message_plans_update))
            lifecycleScope.launch { DelayedPlansRedirect(this@ChatbotSupportActivity).run() }
        }
    }

    /** "Buy plan": nothing to buy while both plans are active; otherwise the plans. */
    fun buyPlan() {
        // Both the support plan and the time-saved plan must be active for the first message.
        // Otherwise, the same "stripe_empty_plans" flag chooses between the view model's dialog
        // and a message followed by DelayedPlansRedirectAlt.
        if (settingsViewModel.billingRepository.preferences.supportPlan().isActive &&
            settingsViewModel.billingRepository.preferences.timeSavedPlan().isActive
        ) {
            receiveMessage(getString(R.string.chatbot_message_plans_active))
        } else if (!settingsViewModel.billingRepository.preferences.sharedPreferences
                .getBoolean("stripe_empty_plans", true)
        ) {
            settingsViewModel.showDialog()
        } else {
            receiveMessage(getString(R.string.chatbot_message_plans_active))
            lifecycleScope.launch { DelayedPlansRedirectAlt(this@ChatbotSupportActivity).run() }
        }
    }
}
