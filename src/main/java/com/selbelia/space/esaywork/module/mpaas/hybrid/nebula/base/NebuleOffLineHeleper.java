/*
 * Handles offline H5 packages for the Nebula container: loading bundled packages, registering the
 * preset provider, and asking MPNebula to update all apps or one app. Update results come back
 * through MpaasNebulaUpdateCallback and are shown as a short toast. The Context passed in must
 * therefore still be able to show one when the callback fires.
 */
package com.selbelia.space.esaywork.module.mpaas.hybrid.nebula.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.nebula.provider.H5AppCenterPresetProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mpaas.nebula.adapter.api.MPNebula;
import com.mpaas.nebula.adapter.api.MPNebulaOfflineInfo;
import com.mpaas.nebula.adapter.api.MpaasNebulaUpdateCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NebuleOffLineHeleper {

    public List<MPNebulaOfflineInfo> offlineInfos;

    public final void loadOfflineResources(List<MPNebulaOfflineInfo> offlineInfos) {
        // Each bundled package file is named appId_version.amr, and its id and version are
        // repeated as arguments, e.g. 77777777_1.0.0.0.amr with 77777777 and 1.0.0.0. All three
        // infos are passed along with the h5_json.json configuration.
        MPNebulaOfflineInfo info1 = new MPNebulaOfflineInfo("70000000_1.0.0.6.amr", "70000000", "1.0.0.6");
        MPNebulaOfflineInfo info2 = new MPNebulaOfflineInfo("77777777_1.0.0.0.amr", "77777777", "1.0.0.0");
        MPNebulaOfflineInfo info = new MPNebulaOfflineInfo();
        MPNebula.loadOfflineNebula("h5_json.json", info1, info2, info);
    }

    /**
     * 注册默认离线包配置
     */
    public void registerPresetProvider() {
        H5Utils.setProvider(H5AppCenterPresetProvider.class.getName(), new H5AppCenterPresetProviderImpl());
    }

    public final void updateAllApps(Context context) {
        MPNebula.updateAllApp(new MpaasNebulaUpdateCallback() {
            @Override
            public void onResult(boolean success, boolean isFinished) {
                // The toast depends only on success; isFinished is passed to the superclass but
                // not checked here.
                super.onResult(success, isFinished);
                if (success)
                    Toast.makeText(context, "离线包更新成功", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "离线包更新失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void updateApp(String appId, Map<String, String> ids, Context context) {
        Map<String, String> params = new HashMap<>();
        // An empty appId, or a null or empty ids map, returns before any update request is made.
        if (TextUtils.isEmpty(appId) || ids == null || ids.size() <= 0) {
            return;
        }
        // This adds appId to the params map that is sent with the update.
        params.put(appId, "");
        MPNebula.updateApp(params, new MpaasNebulaUpdateCallback() {
            @Override
            public void onResult(boolean success, boolean isFinished) {
                super.onResult(success, isFinished);
                if (success)
                    Toast.makeText(context, "离线包更新成功", Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(context, "离线包更新失败", Toast.LENGTH_SHORT).show();
            }
        }, true);
    }
}
