// Stand-in for WMRouter's @RouterUri (library not served): build/Setup.java registers each annotated
// activity's path into the UriAnnotationHandler, as WMRouter's annotation processor would.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String[] path();

    String scheme() default "";

    String host() default "";

    boolean exported() default false;
}
