// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// marks a service method as an HTTP GET request to the given path, relative to the endpoint.
package com.orhanobut.wasp.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GET {
    /** Path relative to the endpoint; may hold {name} placeholders and a query string. */
    String value();
}
