// Plain stand-in for the WeChat open SDK's WXLaunchMiniProgram (WeChat is another program; see
// WXApiImplV10): the request to open a mini-program by its original id, at a page path.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {

    public static final class Req extends BaseReq {
        public static final int MINIPTOGRAM_TYPE_RELEASE = 0;
        public static final int MINIPROGRAM_TYPE_TEST = 1;
        public static final int MINIPROGRAM_TYPE_PREVIEW = 2;

        /** The mini-program's original id (gh_...). */
        public String userName;
        public String path;
        public int miniprogramType;
        public String extData;

        @Override
        public int getType() {
            return 19;
        }

        @Override
        public boolean checkArgs() {
            return userName != null && !userName.isEmpty()
                    && miniprogramType >= MINIPTOGRAM_TYPE_RELEASE && miniprogramType <= MINIPROGRAM_TYPE_PREVIEW;
        }
    }
}
