// Stand-in for the Play Core in-app review token, which can't run here: only passed from
// requestReviewFlow to launchReviewFlow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {
    }
}
