// Stand-in for WMRouter's @RouterRegex (not served): a small working replacement written from this
// app's callers. Marks a UriHandler that takes every uri matching the regex; the generated
// RegexAnnotationInit tables hold what it declares.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterRegex {
    String regex();

    int priority() default 0;

    boolean exported() default false;
}
