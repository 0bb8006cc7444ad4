/*
 * Declares the signed RPC contract the client uses to fetch app lists, app-store listings and app
 * URIs. Each method is bound by @OperationType to a remote operation name and carries @SignCheck.
 * Each takes one request object and returns one response object, except isAppUsedBefore, which
 * takes a String and returns a boolean. QueryMyAppReq and QueryMyAppRes are shared by seven
 * operations, QueryAppstoreReq and QueryAppstoreRes by three, and the URI request and response
 * types by two. The interface holds no state and sets no order of calls.
 */
package com.alipay.mobileapp.biz.rpc.app.facade;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;

public abstract interface MobileAppInfoServiceFacade {
    /**
     * The operation string, not the Java method name, identifies the remote call. Renaming a
     * method therefore leaves the call unchanged, while editing the string changes which operation
     * is reached.
     */
    @OperationType("alipay.client.queryAddableAppList")
    @SignCheck
    public abstract QueryMyAppRes queryAddableAppList(QueryMyAppReq paramQueryMyAppReq);

    @OperationType("alipay.client.syncAppList")
    @SignCheck
    public abstract QueryMyAppRes syncAppList(QueryMyAppReq paramQueryMyAppReq);

    @OperationType("alipay.client.queryAllAppUri")
    @SignCheck
    public abstract QueryAllAppUriRes queryAllAppUri(QueryAllAppUriReq paramQueryAllAppUriReq);

    @OperationType("alipay.client.queryIndependantAppList")
    @SignCheck
    public abstract QueryAppstoreRes queryIndependantAppList(QueryAppstoreReq paramQueryAppstoreReq);

    @OperationType("alipay.client.syncFilteredAppList")
    @SignCheck
    public abstract QueryMyAppRes syncFilteredAppList(QueryMyAppReq paramQueryMyAppReq);

    @OperationType("alipay.client.queryBuiltinAppList")
    @SignCheck
    public abstract QueryMyAppRes queryBuiltinAppList(QueryMyAppReq paramQueryMyAppReq);

    @OperationType("alipay.client.queryAppUri")
    @SignCheck
    public abstract QueryAllAppUriRes queryAppUri(QueryAllAppUriReq paramQueryAllAppUriReq);

    @OperationType("alipay.client.queryAlipayAppList")
    @SignCheck
    public abstract QueryAlipayAppRes queryAlipayAppList(QueryAlipayAppReq paramQueryAlipayAppReq);

    @OperationType("alipay.client.queryAppList")
    @SignCheck
    public abstract QueryAppstoreRes queryAppList(QueryAppstoreReq paramQueryAppstoreReq);

    @OperationType("alipay.client.queryHotAppList")
    @SignCheck
    public abstract QueryAppstoreRes queryHotAppList(QueryAppstoreReq paramQueryAppstoreReq);

    @OperationType("alipay.client.isAppUsedBefore")
    @SignCheck
    public abstract boolean isAppUsedBefore(String paramString);

    @OperationType("alipay.client.queryAppListByIds")
    @SignCheck
    public abstract QueryMyAppRes queryAppListByIds(QueryMyAppReq paramQueryMyAppReq);

    @OperationType("alipay.client.queryMobileAppInfoByAppList")
    @SignCheck
    public abstract QueryMyAppRes queryMobileAppInfoByAppList(QueryMyAppReq paramQueryMyAppReq);
    
    /**
     * Unlike its siblings it omits the abstract modifier, but as an interface method it is still
     * implicitly public and abstract.
     */
    @OperationType("alipay.client.queryFitMyAppOrderedByWeight")
    @SignCheck
    public QueryMyAppRes queryFitMyAppOrderedByWeight(QueryMyAppReq req);
}
