/*
 * Subclasses extend this in place of JobIntentService; only dequeueWork differs, so onHandleWork
 * keeps being called as usual until the queue yields null.
 */
package androidx.core.app;

/**
 * The app's JobIntentService base (it sits in androidx.core.app to reach the package-private
 * dequeueWork). On Android O and later the job engine's dequeueWork can throw a SecurityException
 * when the system has already finished the job ("Caller no longer running"); this base ends the
 * work loop quietly then instead of crashing the process.
 */
public abstract class SafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            // A null result is how JobIntentService's work loop learns that nothing remains, so
            // the loop ends normally.
            return super.dequeueWork();
        } catch (SecurityException e) {
            // The job was stopped by the system; there is no more work to hand out.
            return null;
        }
    }
}
