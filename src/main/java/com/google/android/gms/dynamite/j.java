/*
 * A binder proxy whose four methods each send one call. Each builds a data parcel from F(), adds
 * the loader wrapper through b.c, then writes the remaining arguments in order. It passes a fixed
 * code to E, then reads a strong binder from the returned parcel and wraps it with dynamic.b.e.
 * The write order and codes must match what the remote side expects.
 */
package com.google.android.gms.dynamite;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class j extends com.google.android.gms.internal.base.a {

    /**
     * Sends code 2 with the wrapper, module id and minimum version.
     */
    public final com.google.android.gms.dynamic.a I(com.google.android.gms.dynamic.b objectWrapperDynamiteLoader,
                                                     String moduleId, int minApk) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoader);
        data.writeString(moduleId);
        data.writeInt(minApk);
        Parcel parcel = this.E(2, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        // The reply is recycled only after the binder has been read; a RemoteException from E
        // skips both steps.
        parcel.recycle();
        return result;
    }

    public final com.google.android.gms.dynamic.a J(com.google.android.gms.dynamic.b objectWrapperDynamiteLoader,
                                                     String moduleId, int minApk, com.google.android.gms.dynamic.b objectWrapperDynamiteModule) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoader);
        data.writeString(moduleId);
        data.writeInt(minApk);
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteModule);
        Parcel parcel = this.E(8, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Sends code 4 with the same layout as I.
     */
    public final com.google.android.gms.dynamic.a K(com.google.android.gms.dynamic.b objectWrapperDynamiteLoader,
                                                     String moduleId, int minApk) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoader);
        data.writeString(moduleId);
        data.writeInt(minApk);
        Parcel parcel = this.E(4, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    public final com.google.android.gms.dynamic.a L(com.google.android.gms.dynamic.b objectWrapperDynamiteLoader,
                                                     String moduleId, boolean choice, long time) throws RemoteException {
        Parcel data = this.F();
        com.google.android.gms.internal.common.b.c(data, objectWrapperDynamiteLoader);
        data.writeString(moduleId);
        // The boolean travels as an int, 1 or 0, followed by the long.
        data.writeInt(choice ? 1 : 0);
        data.writeLong(time);
        Parcel parcel = this.E(7, data);
        com.google.android.gms.dynamic.a result = com.google.android.gms.dynamic.b.e(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * The binder, descriptor and code go straight to the base class.
     */
    public j(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

}
