/*
 * Immutable chat message value holding text, a sender id and a time string, with equality, hashing
 * and string form built from all three fields.
 */
package com.app.adTranquilityPro.chatbot.domain.model;

import android.support.v4.media.session.a;

import com.google.firebase.crashlytics.internal.model.m0;

public final class ChatMessage {

    /**
     * hashCode calls message.hashCode() directly, so message must be non-null for hashing.
     */
    private final String message;

    /**
     * Id telling who sent the message.
     */
    private final String id;

    /**
     * The time of the message.
     */
    private final String time;


    public ChatMessage(String message, String id, String time) {
        this.message = message;

        this.id = id;

        this.time = time;
    }

    public final String getId() {
        return this.id;
    }

    /**
     * The message text.
     *
     * @return The message text.
     */
    public final String getMessage() {
        return this.message;
    }

    /**
     * Destructuring accessor that returns the same text as getMessage.
     */
    public final String component1() {
        return this.message;
    }


    @Override
    public final boolean equals(Object other) {
        // The same reference is equal without field checks; null or any non-ChatMessage falls
        // through to false.
        if (this == other) {
            return true;
        } else if (!(other instanceof ChatMessage)) {
            return false;
        } else {
            ChatMessage otherChatMessage = (ChatMessage) other;
            if (!m0.h(this.message, otherChatMessage.message)) {
                return false;
            } else if (!m0.h(this.id, otherChatMessage.id)) {
                return false;
            } else if (!m0.h(this.time, otherChatMessage.time)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public final int hashCode() {
        int result = this.message.hashCode() * 31;
        int withId = a.d(this.id, result, 31);
        // time.hashCode() is also called directly, so a null time throws here just as a null
        // message does at the start.
        return this.time.hashCode() + withId;
    }

    @Override
    public final String toString() {
        return a.q(new StringBuilder("ChatMessage(message=").append(this.message).append(", id=").append(this.id)
                .append(", time="), this.time, ')');
    }
}
