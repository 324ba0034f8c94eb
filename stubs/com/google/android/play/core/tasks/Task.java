// Stand-in for Play Core's Task: a task completed with a result; listeners run on the given executor.
package com.google.android.play.core.tasks;

import java.util.concurrent.Executor;

public class Task<T> {

    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener listener) {
        executor.execute(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        // The task succeeded, so its failure listeners are never called.
        return this;
    }
}
