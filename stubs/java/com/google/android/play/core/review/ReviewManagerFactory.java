// Stand-in for the Play Core in-app review SDK, which can't run here: there is no Play Store to
// show a review card, so each flow only counts that it was requested or launched, logs it and
// completes successfully.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import java.util.concurrent.atomic.AtomicInteger;

public class ReviewManagerFactory {
    private static final String TAG = "ReviewManager";

    /** Read back by tests. */
    public static final AtomicInteger REVIEW_FLOWS_REQUESTED = new AtomicInteger();
    public static final AtomicInteger REVIEW_FLOWS_LAUNCHED = new AtomicInteger();

    private ReviewManagerFactory() {
    }

    public static ReviewManager create(Context context) {
        String packageName = context.getPackageName();
        return new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                Log.i(TAG, "requestInAppReview (" + packageName + "), #" + REVIEW_FLOWS_REQUESTED.incrementAndGet());
                // This task always succeeds at once, unlike Play's, which can fail, for example
                // when the Play Store app is missing or out of date.
                return new Done<>(new ReviewInfo());
            }

            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
                if (reviewInfo == null) {
                    throw new NullPointerException("reviewInfo is null");
                }
                Log.i(TAG, "launchReviewFlow from " + activity.getClass().getName() + ", #"
                        + REVIEW_FLOWS_LAUNCHED.incrementAndGet());
                return new Done<>(null);
            }
        };
    }

    private static final class Done<ResultT> extends Task<ResultT> {
        private final ResultT result;

        Done(ResultT result) {
            this.result = result;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public ResultT getResult() {
            return result;
        }

        @Override
        public Exception getException() {
            return null;
        }

        @Override
        public Task<ResultT> addOnCompleteListener(OnCompleteListener<ResultT> listener) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
            return this;
        }
    }
}
