/*
 * Stateless State subclass exposed as a shared INSTANCE. Any two Idle objects are equal and share
 * one fixed hash, so comparisons still hold if a second instance is created.
 */
package com.app.adTranquilityPro.settingsmain.domain.data;

public final class Idle extends State {

    public static final Idle INSTANCE = new Idle();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Idle)) {
            return false;
        }

        Idle rhs = (Idle) other;
        return true;
    }

    @Override
    public int hashCode() {
        return 377004853;
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
