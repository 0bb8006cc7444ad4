package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ArrayUtils;
import com.sankuai.waimai.router.Router;
import com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.constants.SanyEvents;
import com.selbelia.space.esaywork.module.mpaas.service.IJsService;

/*
 * 用于模块间的引用，调用此接口获取各个模块暴露的服务
 * */

public class JsServiceManager {

    private JsServiceManager() {
    }

    //静态内部类
    public static class JsServiceManagerHolder {
        public static final JsServiceManager INSTANCE = new JsServiceManager();

        public static JsServiceManager getInstance() {
            return INSTANCE;
        }
    }

    public static JsServiceManager getInstance() {
        return JsServiceManagerHolder.getInstance();
    }

    /**
     * 容器JS调用服务的入口
     *
     * @param methodName 方法名
     */
    public IJsService getService(String methodName) {
        if (TextUtils.isEmpty(methodName)) {
            return null;
        }

        // A null or empty name already returned null. Otherwise, the ArrayUtils.contains check against
        // ALL_EVENTS decides, and anything else gives null.
        if (ArrayUtils.contains(SanyEvents.ALL_EVENTS, methodName)) {
            return Router.getService(IJsService.class, methodName);
        }
        // 非匹配规则，不处理
        return null;

    }
}
