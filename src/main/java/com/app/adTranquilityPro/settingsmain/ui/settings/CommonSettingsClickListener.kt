/*
 * Handles a click on one of the settings screen's controls, choosing the behaviour from the
 * actionId fixed at construction; onClick never reads the clicked view. Each branch reads and
 * drives state held by the fragment: its click counter, server list, view models, preferences and
 * navigation controller. Several branches build dialogs whose buttons or spans hand control to
 * DialogClickListener, ServerSelectListener or LinkSpan, each given the same fragment so it acts
 * on that state. Branches 6 and 7, and the fallback when its flag allows, ask billing to launch
 * plans with a numeric code chosen from the shield jobs' states and then start PlansActivity.
 */
package com.app.adTranquilityPro.settingsmain.ui.settings

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog as i
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import co.gistech.libs.countrieskit.CountriesKit
import com.app.adTranquilityPro.settingsmain.ui.settings.ActionClickSpan as LinkSpan
import com.app.AdTranquilityPro.R
import com.app.adTranquilityPro.databinding.ItemAccountDeletionDialogBinding
import com.app.adTranquilityPro.app.ui.main.DialogDismissListener
import com.app.adTranquilityPro.subscriptions.domain.SubscriptionFilterType
import com.app.adTranquilityPro.subscriptions.ui.plans.PlansActivity
import com.garleria.notificationmodule.NotificationHelper
import com.google.android.material.card.MaterialCardView
import java.util.Locale

class CommonSettingsClickListener(
    private val fragment: CommonSettingsFragment,
    private val actionId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // The count lives on the fragment, so every listener instance shares it; each
                // fifth tap (5, 10, 15...) opens the debug menu, e.g. a count going from 9 to 10
                // navigates.
                this.fragment.counter++

                if (this.fragment.counter % 5 == 0) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.debug_menu)
                }
            }

            1 -> {
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.navigation_notification_filter)
            }

            2 -> {
                fragment.vpnSettingsViewModel.toggleVpn()
                fragment.settingsViewModel.sendEvent(SettingsEvent.VPN_TOGGLED)
            }

            3 -> {
                // The dialog is built and shown before the loop below fills its radio group, so
                // the buttons are added to a dialog that is already visible.
                val binding = fragment.binding
                val vpnDialogView: View =
                    fragment.layoutInflater.inflate(R.layout.settings_server_select_dialog, null)
                val vpnSelectDialog = vpnDialogView.findViewById<RadioGroup>(R.id.server_rd_gr)!!
                fragment.context?.apply {
                    val serverDialogBuilder =
                        com.google.android.material.dialog.MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
                    serverDialogBuilder.setTitle(R.string.select_geo_dialog_title)
                    val serverDialogViewBuilder = serverDialogBuilder.setView(vpnDialogView)
                    // This listener receives the same radio group the loop fills, plus the
                    // fragment and its binding.
                    val serverSelectListener = ServerSelectListener(vpnSelectDialog, fragment, binding)
                    // positive button text and listener
                    serverDialogViewBuilder.setPositiveButton("Select", serverSelectListener)
                    serverDialogViewBuilder.setNegativeButton(de.blinkt.openvpn.R.string.cancel, DialogDismissListener(3)).show()
                }
                // One radio button per server item, in list order.
                for (i in 0 until fragment.items.size) {
                    val myButton = AppCompatRadioButton(fragment.context, null)
                    val serverItem = fragment.items.get(i)
                    var myCountryFullName = serverItem.countryCode
                    val myServerId = serverItem.serverId
                    var flags: Bitmap?
                    if(myCountryFullName.lowercase(Locale.ROOT) == "uk")
                    {
                        // A code of "uk" in any case is replaced by "gb" before both the
                        // country-name and the flag lookups, e.g. "UK" resolves as "gb".
                        myCountryFullName="gb"
                    }
                    // Pre-checks the button whose serverId equals the view model's current
                    // selection, before the button joins the group.
                    if (myServerId == fragment.vpnSettingsViewModel.selection.serverId) {
                        myButton.isChecked = true
                    }
                    // Clearing the tint mode and setting a single-colour list gives the radio
                    // circle a fixed blue_dark tint.
                    myButton.supportButtonTintMode = null
                    myButton.supportButtonTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(fragment.requireContext(), R.color.blue_dark)
                    )


                    // Shows the localized country name for the lower-cased code.
                    myButton.text = CountriesKit.getName(
                        fragment.context,
                        myCountryFullName.lowercase(Locale.ROOT)
                    ).toString()

                    // Any exception from the flag lookup or from the BitmapDrawable cast falls
                    // back to the globe bitmap from the VPN library's resources.
                    try {
                        flags = (NotificationHelper.getFlagDrawable(
                            fragment.context,
                            myCountryFullName.lowercase(Locale.ROOT)
                        ) as BitmapDrawable).bitmap
                    } catch (e: Exception) {
                        flags = BitmapFactory.decodeResource(
                            fragment.requireContext().resources,
                            de.blinkt.openvpn.R.drawable.globe
                        )
                    }
                    // Scale the bitmap of flag
                    val scaledFlagBm = Bitmap.createScaledBitmap(flags!!, 36, 36, true)
                    // Make the flag round using the drawable factory class
                    val roundedBitmapDrawable: RoundedBitmapDrawable =
                        RoundedBitmapDrawableFactory.create(fragment.resources, scaledFlagBm)
                    roundedBitmapDrawable.isCircular = true
                    roundedBitmapDrawable.setAntiAlias(true)
                    // The view id is the loop index, so a checked id equals the position of its
                    // server item in fragment.items.
                    myButton.id = i
                    // The bounds must be set by hand because setCompoundDrawables, unlike its
                    // intrinsic-bounds variant, draws a drawable only with the bounds it already
                    // has; 36x36 matches the scaled bitmap.
                    roundedBitmapDrawable.setBounds(0, 0, 36, 36)
                    roundedBitmapDrawable.isFilterBitmap = true
                    myButton.compoundDrawablePadding = 8
                    myButton.setCompoundDrawables(roundedBitmapDrawable, null, null, null)
                    myButton.paddingStart
                    vpnSelectDialog.addView(myButton)
                }
            }

            4 -> {
                // Support dialog: the email card goes to DialogClickListener action 0 and the chat
                // card to action 1, both given the dialog so they can dismiss it.
                val chatbotSettingsDialog: View =
                    fragment.layoutInflater.inflate(R.layout.item_chatbot_settings_dialog, null)
                val chatbotSettingsEmail =
                    chatbotSettingsDialog.findViewById<MaterialCardView>(R.id.setEmailSupport)!!
                val chatbotSettingsChat =
                    chatbotSettingsDialog.findViewById<MaterialCardView>(R.id.setChatSupport)!!

                // Null when the fragment has no context; then nothing is shown, but the card
                // listeners are still set with a null dialog.
                val supportDialog: i? = fragment.context?.let {
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(it, R.style.AlertDialogTheme).setView(
                        chatbotSettingsDialog
                    )
                        .setNegativeButton(R.string.delete_dialog_no, DialogDismissListener(2)).show()
                }

                chatbotSettingsEmail.setOnClickListener(DialogClickListener(supportDialog, fragment,0))
                chatbotSettingsChat.setOnClickListener(DialogClickListener(supportDialog, fragment,1))
            }

            // Account-deletion dialog: it is shown first, then its two text views get spanned text
            // and its two buttons get listeners.
            5 -> {
                val inflater = this.fragment.layoutInflater
                val dialogBinding = ItemAccountDeletionDialogBinding.inflate(inflater)

                val dialogBuilder =
                    com.google.android.material.dialog.MaterialAlertDialogBuilder(fragment.requireContext(), R.style.AlertDialogTheme)
                        .setView(dialogBinding.root)

                dialogBuilder.setCancelable(true)

                val alertDialog = dialogBuilder.show()

                val deletionTextPoint1 = dialogBinding.deletionDialogPointText1
                val deletionTextDescrip3 = dialogBinding.deletionDialogDescrip3
                val nnBtn = dialogBinding.nnBtn
                val delBtn = dialogBinding.delBtn
                var spannableString: SpannableString? = null
                // Spanish and Dutch take their point-1 text from the fragment's
                // buildDeletionDialogText; every other language builds it here from three string
                // resources.
                when (Locale.getDefault().language) {
                    "es" -> {
                        spannableString = fragment.buildDeletionDialogText()
                    }
                    "nl" -> {
                        spannableString = fragment.buildDeletionDialogText()
                    }
                    else -> {
                        val boldText = fragment.getString(R.string.deletion_dialog_point_1_1)
                        val linkText = fragment.getString(R.string.deletion_dialog_point_1_link)
                        val prep =
                            fragment.getString(R.string.deletion_dialog_point_1, boldText, linkText)
                        // The bold and link phrases are formatted into the sentence and then
                        // located with indexOf, so each span covers the first place its phrase
                        // occurs; e.g. a 6-character link phrase found at index 20 is spanned from
                        // 20 to 26.
                        spannableString = SpannableString(prep)
                            //Click listeners for text 1
                            spannableString.setSpan(
                                LinkSpan(2, fragment),
                                prep.indexOf(linkText),
                                prep.indexOf(linkText) + linkText.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            //Bold for text 1
                            spannableString.setSpan(
                                StyleSpan(Typeface.BOLD),
                                prep.indexOf(boldText),
                                prep.indexOf(boldText) + boldText.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                    }

                }
                // The third description line gets a LinkSpan with code 0 over its link phrase,
                // located the same way.
                val descrip3LinkText = fragment.getString(R.string.deletion_dialog_descrip_3_1)
                val deletionTextDescrip3Prep =
                    fragment.getString(R.string.deletion_dialog_descrip_3, descrip3LinkText)
                val spannableStringDescrip3 = SpannableString(deletionTextDescrip3Prep)
                //Click listeners for text 3
                spannableStringDescrip3.setSpan(
                    LinkSpan(0, fragment),
                    deletionTextDescrip3Prep.indexOf(descrip3LinkText),
                    deletionTextDescrip3Prep.indexOf(descrip3LinkText) + descrip3LinkText.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )

                deletionTextPoint1.text = spannableString
                // LinkMovementMethod is what lets taps reach the clickable spans; without it the
                // link text would not respond.
                deletionTextPoint1.movementMethod = LinkMovementMethod.getInstance()
                deletionTextDescrip3.text = spannableStringDescrip3
                deletionTextDescrip3.movementMethod = LinkMovementMethod.getInstance()
                // Delete opens the code-confirmation step: this two-argument constructor sets
                // DialogClickListener's action to 2, which runs its else branch.
                delBtn.setOnClickListener(DialogClickListener(fragment, alertDialog))
                nnBtn.setOnClickListener{alertDialog.cancel()}
            }

            6 -> {
                val plansIntent = Intent(fragment.context, PlansActivity::class.java)
                // When billing is idle and spamShieldJob is active, plans launch with code 0;
                // otherwise with code 2, after tagging the intent with the Stripe spam-shield
                // filter when the stored stripe_plans_count is 1 (0 when unset).
                if (!fragment.settingsViewModel.billing.isLoading && fragment.settingsViewModel.billing.spamShieldJob.isActive)
                {
                    fragment.settingsViewModel.billing.launchPlans(0)
                }
                else{
                    if (fragment.settingsViewModel.preferences.storage.sharedPreferences.getInt("stripe_plans_count",0)==1){
                        plansIntent.putExtra("KEY_FILTER_CRITERIA_EXTRA", SubscriptionFilterType.STRIPE_SPAM_SHIELD_SUPPORT)
                    }
                    fragment.settingsViewModel.billing.launchPlans(2)
                }

                // PlansActivity starts in both cases; the filter extra is present only when the
                // else branch added it.
                fragment.startActivity(plansIntent)

            }

            7 -> {
                val plansIntent = Intent(fragment.context, PlansActivity::class.java)
                // Same as branch 6, but with privacyShieldJob, the Stripe privacy-shield filter
                // and code 1 in place of 2.
                if (!fragment.settingsViewModel.billing.isLoading && fragment.settingsViewModel.billing.privacyShieldJob.isActive)
                {
                    fragment.settingsViewModel.billing.launchPlans(0)
                }
                else{
                    if (fragment.settingsViewModel.preferences.storage.sharedPreferences.getInt("stripe_plans_count",0)==1){
                        plansIntent.putExtra("KEY_FILTER_CRITERIA_EXTRA", SubscriptionFilterType.STRIPE_PRIVACY_SHIELD_SUPPORT)
                    }
                    fragment.settingsViewModel.billing.launchPlans(1)
                }

                fragment.startActivity(plansIntent)
            }

            8 -> {
                // Opens the store's payment-methods page with ACTION_VIEW; NO_HISTORY keeps it off
                // the back stack once left, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a
                // separate task.
                try {
                    val uri =
                        Uri.parse("https://play.google.com/store/account/paymentmethods")
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        addFlags(
                            Intent.FLAG_ACTIVITY_NO_HISTORY or
                                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                        )
                    }
                    fragment.startActivity(intent)
                } catch (ignored: ActivityNotFoundException) {
                    // With no app able to view the link, the click only logs the stack trace.
                    ignored.printStackTrace()
                }

            }

            9 -> {
                // Goes through the dispatcher, so registered back callbacks run before the default
                // back handling.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            else -> {
                // Fallback for any other actionId. With stripe_empty_plans true (its default when
                // unset), the launchPlans code comes from the two shield jobs; otherwise only
                // refreshPlans is called and no activity starts.
                if (fragment.settingsViewModel.preferences.storage.sharedPreferences.getBoolean("stripe_empty_plans", true)) {
                    val plansIntent = Intent(fragment.context, PlansActivity::class.java)

                    if (fragment.settingsViewModel.billing.spamShieldJob.isActive && fragment.settingsViewModel.billing.privacyShieldJob.isActive)
                    {
                        // Both jobs active: code 3.
                        fragment.settingsViewModel.billing.launchPlans(3)
                    }
                    else if (!fragment.settingsViewModel.billing.spamShieldJob.isActive && fragment.settingsViewModel.billing.privacyShieldJob.isActive)
                    {
                        // Only the privacy job active: stripe_empty_plans is reread through
                        // mainViewModel, giving 0 if true and 2 if false; e.g. an unset key yields
                        // 0.
                        fragment.settingsViewModel.billing.launchPlans(if (fragment.mainViewModel.preferences.storage.sharedPreferences.getBoolean("stripe_empty_plans", true)) 0 else 2)
                    }
                    else if (fragment.settingsViewModel.billing.spamShieldJob.isActive && !fragment.settingsViewModel.billing.privacyShieldJob.isActive)
                    {
                        // Only the spam job active: 1 if mainViewModel's stripe_empty_plans is
                        // false, else 0. With neither job active no code is launched, but
                        // PlansActivity still starts below.
                        fragment.settingsViewModel.billing.launchPlans(if (!fragment.mainViewModel.preferences.storage.sharedPreferences.getBoolean("stripe_empty_plans", true)) 1 else 0)
                    }

                    fragment.startActivity(plansIntent)
                } else {
                    fragment.settingsViewModel.refreshPlans()
                }
            }

        }
    }

}
