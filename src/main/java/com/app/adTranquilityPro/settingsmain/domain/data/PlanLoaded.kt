package com.app.adTranquilityPro.settingsmain.domain.data

/**
 * The plans loaded; the screen shows the plans and goes back to Idle.
 */
data object PlanLoaded : State()
