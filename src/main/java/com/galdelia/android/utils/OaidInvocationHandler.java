/*
 * Serves as a reflective proxy callback that turns an OnSupport call into one String on
 * resultQueue, which must be set before such a call arrives; every path returns null.
 */
package com.galdelia.android.utils;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.internal.model.m0;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

public final class OaidInvocationHandler implements InvocationHandler {
    public Context context;
    public LinkedBlockingQueue resultQueue;

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        Object obj;
        if (method == null) {
            return null;
        }
        String name = method.getName();
        if (name == null) {
            return null;
        }
        if (args == null) {
            args = new Object[0];
        }
        // Every method other than OnSupport is ignored.
        if (!name.equals("OnSupport")) {
            return null;
        }
        // Only the type of the first argument is checked; its value is never used, and a
        // non-Boolean ends the call with nothing queued.
        Object obj2 = args[0];
        if (!(obj2 instanceof Boolean)) {
            Log.d("MsaOaid", "OnSupport isSupport is not Boolean");
            return null;
        }
        if ((obj = m0.U(args[1], "getOAID", null)) != null) {
            Log.d("MsaOaid", "MSA OAID: " + obj);
            this.resultQueue.offer((String)obj);
            return null;
        }
        // A null lookup result still queues an empty string, so each OnSupport call with a Boolean
        // first argument adds exactly one entry.
        this.resultQueue.offer("");
        return null;
    }
}
