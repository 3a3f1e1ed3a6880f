/*
 * Forwards each edit of the email field to AuthorizationViewModel. After every change it turns off
 * the input layout's error display and pushes the current text into the view model's
 * subscriptionsSubject, so anything subscribed there sees each new value in order. Only
 * afterTextChanged acts; the other two callbacks are empty.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization;

import android.text.Editable;
import android.text.TextWatcher;

import com.app.adTranquilityPro.databinding.ActivityAuthorizationBinding;

public final class AuthorizationTextWatcher implements TextWatcher {
    public final AuthorizationActivity activity;
    public final ActivityAuthorizationBinding binding;

    public AuthorizationTextWatcher(ActivityAuthorizationBinding activityAuthorizationBinding, AuthorizationActivity authorizationActivity) {
        this.binding = activityAuthorizationBinding;
        this.activity = authorizationActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // Clearing the error first removes a stale message as soon as the user types.
        this.binding.emailInputLayout.setErrorEnabled(false);
        AuthorizationViewModel viewModel = this.activity.getViewModel();

        String text;
        if (editable != null) {
            text = editable.toString();
        } else {
            text = null;
        }
        // A null Editable becomes an empty string, so the subject always receives a non-null
        // String.
        if (text == null) {
            text = "";
        }
        viewModel.getClass();
        viewModel.subscriptionsSubject.onNext(text);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
