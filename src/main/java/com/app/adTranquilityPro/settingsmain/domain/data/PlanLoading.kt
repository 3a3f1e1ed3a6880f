package com.app.adTranquilityPro.settingsmain.domain.data

/**
 * The plans are being loaded for the payment screen.
 */
data object PlanLoading : State()
