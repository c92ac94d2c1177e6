// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// per-request timeout in milliseconds. Wasp services honour it on a method (or on the whole
// interface); other clients that meet it on their interfaces simply ignore it.
package com.orhanobut.wasp.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RetryPolicy {
    /** Timeout of one request, in milliseconds. */
    int timeout();
}
