// Stand-in for the Google Play services task success listener, which can't run here.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
