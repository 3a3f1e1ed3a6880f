/*
 * Screen state that records whether protection is on. Equality is by value, so two instances with
 * the same flag are equal and hash alike.
 */
package com.app.adTranquilityPro.app.ui.data;


public final class ProtectionEvent extends MainScreenState {
    public final boolean hasProtection;

    public ProtectionEvent(boolean hasProtection) {
        this.hasProtection = hasProtection;
    }



    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ProtectionEvent) && hasProtection == ((ProtectionEvent) obj).hasProtection;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(hasProtection);
    }


    @Override
    public final String toString() {
        // Prints as Event(hasProtection=true) rather than under the class name.
        return "Event(hasProtection=" + hasProtection + ")";
    }
}
