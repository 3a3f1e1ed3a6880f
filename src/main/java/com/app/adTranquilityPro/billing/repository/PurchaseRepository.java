package com.app.adTranquilityPro.billing.repository;

/**
 * Marker interface with no members.
 */
public interface PurchaseRepository {
}
