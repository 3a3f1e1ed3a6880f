package com.app.adTranquilityPro.analytics.api.request

/** Body of POST /api/v2/users/send-stripe-subscription-update-email: the plan changed to. */
data class EmailUpdateStripePlanRequest(val plan: String)
