// Stand-in for the com.orhanobut.wasp HTTP client, written for this project:
// a parameter annotation that sends this Map, serialised as one JSON object, as the request body.
package com.orhanobut.wasp.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface BodyMap {
}
