package com.app.adTranquilityPro.settingsmain.domain.data

/**
 * Loading the plans failed.
 */
data object PlanError : State()
