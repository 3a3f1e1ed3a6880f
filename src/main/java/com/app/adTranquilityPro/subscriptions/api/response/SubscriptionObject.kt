/*
 * Describes a product by name, source, plan codes, unit price, currency and interval; every field
 * is nullable.
 */
package com.app.adTranquilityPro.subscriptions.api.response

data class SubscriptionObject(
    val name: String?,
    val source: String?,
    val customerFacingName: String?,
    val unitPriceAmount: Float?,
    val planCodes: String?,
    val unitPriceCurrency: String?,
    val planInterval: String?
)
