package com.app.adTranquilityPro.onboarding.ui

/**
 * Injected lazily by VpnOnboardingActivity and never read there, so it has no members; no Koin
 * module provides it, and the screen does not touch it.
 */
class AccessibilityManager
