/*
 * Maps /face/verify to FaceLivenessVerifyActivity, named by string, and attaches a FaceInterceptor
 * created here, the only interceptor on that route.
 */
package com.sankuai.waimai.router.generated;

import com.sankuai.waimai.router.common.IUriAnnotationInit;
import com.sankuai.waimai.router.common.UriAnnotationHandler;
import com.selbelia.space.easywork.module.router.Interceptor.FaceInterceptor;

/**
 * 人脸识别相关的页面
 */
public class UriAnnotationInit_88676b88aa78f6789e60ae566b188627 implements IUriAnnotationInit {
    @Override
    public void init(UriAnnotationHandler handler) {
        handler.register("", "", "/face/verify", "com.selbelia.face.sdkkit.ytlivenessverify.FaceLivenessVerifyActivity", false, new FaceInterceptor());
    }
}
