// Stand-in for WMRouter's @RouterUri (not served): a small working replacement written from this
// app's callers. Marks a page or UriHandler with its paths; the generated UriAnnotationInit tables
// hold what it declares.
package com.sankuai.waimai.router.annotation;

import com.sankuai.waimai.router.core.UriInterceptor;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {
    String[] path();

    boolean exported() default false;

    Class<? extends UriInterceptor>[] interceptors() default {};
}
