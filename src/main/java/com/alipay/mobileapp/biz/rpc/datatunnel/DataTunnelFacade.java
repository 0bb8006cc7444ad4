/*
 * Declares two signed RPC operations for resource delivery: one asks for resource URLs from a
 * metadata package request, and one reports download results back.
 */
package com.alipay.mobileapp.biz.rpc.datatunnel;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobileapp.biz.rpc.datatunnel.vo.DownloadResultReq;
import com.alipay.mobileapp.biz.rpc.datatunnel.vo.ResourceMetaPackageRequest;
import com.alipay.mobileapp.biz.rpc.datatunnel.vo.ResourceMetaPackageResponse;

import java.util.List;

public abstract interface DataTunnelFacade {
    @OperationType("alipay.client.mobileapp.getResourceUrl")
    @SignCheck
    public abstract ResourceMetaPackageResponse getResourceUrl(ResourceMetaPackageRequest paramResourceMetaPackageRequest);

    /**
     * It returns void, so the caller gets no response object, and it takes the whole list of
     * download results in one call.
     */
    @OperationType("alipay.client.mobileapp.checkResult")
    @SignCheck
    public abstract void checkResult(List<DownloadResultReq> paramList);
}
