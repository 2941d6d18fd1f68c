// Stand-in for WMRouter's IUriAnnotationInit (library not served): a route table that registers paths.
package com.sankuai.waimai.router.common;

public interface IUriAnnotationInit {
    void init(UriAnnotationHandler handler);
}
