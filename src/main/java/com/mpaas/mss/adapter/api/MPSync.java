/*
 * Static entry point for the long-link sync channel: apart from the logging setup, every call is
 * forwarded to the LongLinkSyncService singleton. setup prepares the logging layer, and initialize
 * starts the sync service with a context. updateUserInfo reads the user id from the logging
 * context, so that id has to be set before calling it. Callers register per-business callbacks and
 * connection listeners, and report foreground and background changes.
 */
package com.mpaas.mss.adapter.api;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.rome.longlinkservice.ConnectionListener;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncMessage;

public class MPSync {

	public static void setup(Application app) {
		LoggerFactory.initQuinoxless(app);
	}

	public static void initialize(Context ctx) {
		LongLinkSyncService.getInstance().initialize(ctx);
	}

	public static boolean updateUserInfo(String ext) {
		// With no user id this throws instead of returning false, so a successful call always
		// returns true.
		String uid = LoggerFactory.getLogContext().getUserId();
		if (!TextUtils.isEmpty(uid)) {
			LongLinkSyncService.getInstance().updateUserInfo(uid, ext);
			return true;
		} else {
			throw new IllegalStateException("MPLogger.setUserId must be called first!!");
		}
	}

	public static void clearUserInfo() {
		// Clearing passes null for both the user id and the extra info.
		LongLinkSyncService.getInstance().updateUserInfo(null,null);
	}

	public static void registerBiz(String biz, ISyncCallback callback) {
		LongLinkSyncService.getInstance().registerBiz(biz, callback);
	}

	public static void unregisterBiz(String biz) {
		LongLinkSyncService.getInstance().unregisterBiz(biz);
	}

	public static void addConnectionListener(ConnectionListener listener) {
		LongLinkSyncService.getInstance().addConnectionListener(listener);
	}

	public static void removeConnectionListener(ConnectionListener listener) {
		LongLinkSyncService.getInstance().removeConnectionListener(listener);
	}

	public static boolean isConnected() {
		return LongLinkSyncService.getInstance().isConnected();
	}

	public static void appToBackground() {
		LongLinkSyncService.getInstance().appToBackground();
	}
	
	public static void appToForeground() {
		LongLinkSyncService.getInstance().appToForeground();
	}
	
	public static void reportMsgReceived(SyncMessage msg){
	    // Hands the received message back to the sync service.
	    LongLinkSyncService.getInstance().reportMsgReceived(msg);
    }
}
