// Stand-in for WMRouter's IRegexAnnotationInit (not served): a small working replacement written
// from this app's callers. Implemented by the generated RegexAnnotationInit tables, which are
// registered as services of this interface and register their patterns when RegexAnnotationHandler
// loads them.
package com.sankuai.waimai.router.regex;

public interface IRegexAnnotationInit {
    void init(RegexAnnotationHandler handler);
}
