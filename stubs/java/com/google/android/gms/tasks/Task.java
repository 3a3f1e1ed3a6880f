// Stand-in for the Google Play services Task, which can't run here: the result of an already
// finished operation; listeners run on the executor given.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public abstract class Task<TResult> {
    /**
     * The real Task has many more methods.
     */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);
}
