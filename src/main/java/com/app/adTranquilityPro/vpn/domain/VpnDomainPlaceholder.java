/*
 * An empty type with no state; StatusChangeLogger only null-checks its instance.
 */
package com.app.adTranquilityPro.vpn.domain;

public final class VpnDomainPlaceholder {
}
