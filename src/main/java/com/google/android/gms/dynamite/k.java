/*
 * A binder proxy with two calls that share one argument layout: loader wrapper, module id, minimum
 * version and launcher wrapper. Each builds data from F(), sends its code through E, reads a
 * strong binder from the reply and wraps it with dynamic.b.e.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class k extends com.google.android.gms.internal.base.a {

    /**
     * Sends transaction code 2; the reply is recycled after the binder is read.
     */
    public final com.google.android.gms.dynamic.a I(com.google.android.gms.dynamic.b objectWrapperDynamiteLoaderV2,
                                                     String moduleId, int minApk, com.google.android.gms.dynamic.b objectWrapperV0Launcher) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoaderV2);
        data.writeString(moduleId);
        data.writeInt(minApk);
        com.google.android.gms.internal.common.b.c(data, objectWrapperV0Launcher);
        Parcel parcel = this.E(2, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final com.google.android.gms.dynamic.a J(com.google.android.gms.dynamic.b objectWrapperDynamiteLoaderV2,
                                                     String moduleId, int minApk, com.google.android.gms.dynamic.b objectWrapperV0Launcher) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoaderV2);
        data.writeString(moduleId);
        data.writeInt(minApk);
        com.google.android.gms.internal.common.b.c(data, objectWrapperV0Launcher);
        Parcel parcel = this.E(3, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * The binder, descriptor and code go straight to the base class.
     */
    public k(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
