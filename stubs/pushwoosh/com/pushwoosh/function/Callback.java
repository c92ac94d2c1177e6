// Stand-in for com.pushwoosh, written for this project:
// receives the outcome of an asynchronous call (a single method, so Kotlin lambdas fit it).
package com.pushwoosh.function;

@FunctionalInterface
public interface Callback<T, E extends Exception> {

    void onResult(Result<T, E> result);
}
