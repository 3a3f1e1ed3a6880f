package com.google.android.play.core.appupdate;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import kotlinx.coroutines.CoroutineScope;

/**
 * The minified build's merged static class under this name (nothing of Play Core): the lifecycle
 * and Kotlin helpers the app calls through it, each handed on to its library.
 */
public final class n {
    private n() {
    }

    /** androidx.lifecycle's ViewModel.viewModelScope. */
    public static CoroutineScope p(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** Kotlin's enumEntries over an enum's values(). */
    public static <E extends Enum<E>> EnumEntries<E> l(E[] values) {
        return EnumEntriesKt.enumEntries(values);
    }
}
