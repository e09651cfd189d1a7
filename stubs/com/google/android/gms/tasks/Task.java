// Stand-in for the Google Play services task: the stand-in tasks are complete when made, so a
// listener runs at once on the calling thread.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final boolean successful;

    Task(boolean successful) {
        this.successful = successful;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
