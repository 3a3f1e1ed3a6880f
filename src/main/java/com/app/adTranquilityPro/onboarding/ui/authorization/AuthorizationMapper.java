/*
 * An RxJava Function whose behaviour depends on mode. Mode 0 maps an email string to whether the
 * view model's emailPattern finds a match in it. Any other mode ignores the incoming number's
 * value and returns the view model's attempts counter.
 */
package com.app.adTranquilityPro.onboarding.ui.authorization;

public final class AuthorizationMapper implements io.reactivex.rxjava3.functions.Function<Object, Object> {
    public final int mode;
    public final AuthorizationViewModel viewModel;

    public AuthorizationMapper(AuthorizationViewModel authorizationViewModel, int mode) {
        this.mode = mode;
        this.viewModel = authorizationViewModel;
    }

    public final Object apply(Object obj) {
        int currentMode = this.mode;
        AuthorizationViewModel authorizationViewModel = this.viewModel;
        switch (currentMode) {
            case 0:
                String str = (String) obj;
                // find() accepts a match anywhere in the text, not only across the whole string.
                return authorizationViewModel.emailPattern.matcher(str).find();
            default:
                ((Number) obj).longValue();
                // Pre-increment, so the returned value already counts this call: attempts 0 gives
                // 1.
                return ++authorizationViewModel.attempts;
        }
    }
}
