// Stand-in for the Google Play services task helpers: a task already completed successfully.
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(true);
    }
}
