/*
 * Handles the review-info request's result: on success it launches the review flow on the given
 * activity and, once that flow's task completes, writes a true boolean preference through the view
 * model's preferences; on failure it logs the exception and stops.
 */
package com.app.adTranquilityPro.app.ui.main;

import android.app.Activity;
import android.util.Log;

import com.app.adTranquilityPro.app.db.BooleanPrefWriter;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * The answer to the in-app review request: a review info launches the review flow, and its end
 * marks the app as rated so the rating prompt is not shown again; a failure is only logged.
 */
public final class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;
    public final MainViewModel viewModel;

    public ReviewFlowListener(ReviewManager manager, Activity activity, MainViewModel viewModel, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.viewModel = viewModel;
    }

    @Override
    public void onComplete(Task<ReviewInfo> task) {
        if (!task.isSuccessful()) {
            Log.e("error:", String.valueOf(task.getException()));
            return;
        }
        // The write runs when the flow finishes, whatever its outcome, and goes through the a.f
        // edit helper, which applies it asynchronously.
        manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(flow ->
                androidx.media3.extractor.a.f(viewModel.appRepository.preferencesHolder.preferences, new BooleanPrefWriter(3, true)));
    }
}
