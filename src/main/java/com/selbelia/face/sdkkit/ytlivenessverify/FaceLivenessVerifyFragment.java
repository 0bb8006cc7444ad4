/*
 * Parses the optional reset form, then starts the SDK framework with the current mode's config.
 * Each network request the framework makes goes through onNetworkRequestEvent to FaceNetModel and
 * back to the framework's parser. The framework's end comes through onFrameworkEvent to end, which
 * a licence failure or a user cancel can also reach. working gates the back key, and ended makes
 * end run once.
 */
package com.selbelia.face.sdkkit.ytlivenessverify;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.selbelia.base.net.IRequestCallBack3;
import com.selbelia.face.R;
import com.selbelia.face.net.FaceNetModel;
import com.selbelia.face.sdkkit.YtSDKKit;
import com.selbelia.face.sdkkit.uicommon.CancelFacePopupView;
import com.selbelia.face.sdkkit.uicommon.component.TitleBar;
import com.selbelia.face.sdkkit.uicommon.fragment.BaseFragment;
import com.selbelia.face.sdkkit.uicommon.sufaceHolder.YtCameraSurfaceHolder;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import org.json.JSONObject;
import org.koin.java.KoinJavaComponent;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

/**
 * The liveness check of the face page: the camera preview and a tip; the SDK's framework runs the
 * check with the mode's config, its requests go to the face service through FaceNetModel (scan login:
 * live type and face check with the stored login code; password reset: the token-free live type and
 * the reset with the form of updatePwdContent), and its end goes back to YtSDKKit.
 */
public class FaceLivenessVerifyFragment extends BaseFragment implements YtSDKKitFramework.IYtSDKKitFrameworkEventListener {

    /**
     * Fetched from Koin when the fragment is constructed, so Koin must already be started by then.
     */
    private final FaceNetModel faceNetModel = KoinJavaComponent.get(FaceNetModel.class);
    /**
     * A null value selects the scan-login requests; a parsed form selects the password-reset
     * requests.
     */
    private JSONObject updatePwdContent;
    private boolean working;
    private boolean ended;
    private byte[] frame;

    @Override
    public void onViewReady() {
        setTitleText(getString(R.string.face_verify_title));
        setTitleBarClickListener(new TitleBar.TitleBarClick() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }

            @Override
            public void onRightClick() {
            }
        });
        addLayoutView(R.layout.yt_liveness_layout);
        SurfaceView preview = findView(R.id.yt_camera_preview);
        new YtCameraSurfaceHolder(this).attach(preview.getHolder());

        Bundle arguments = getArguments();
        String content = arguments == null ? null : arguments.getString("updatePwdContent");
        try {
            // An empty or unparsable text yields null, so a bad form falls back to the scan-login
            // path instead of failing the check.
            updatePwdContent = TextUtils.isEmpty(content) ? null : new JSONObject(content);
        } catch (Exception e) {
            updatePwdContent = null;
        }
        YtSDKKitFramework framework = YtSDKKitFramework.getInstance();
        // This config is the same object getConfig handed to callers, so their edits are in effect
        // here.
        int ret = framework.init(YtSDKKit.getInstance().getWorkConfig(), this);
        if (ret != 0) {
            // end reports the non-zero code, with YTCommonInterface's auth result in the text, and
            // closes the page.
            end(ret, getString(R.string.face_licence_failed, YTCommonInterface.getAuthResult()), null);
            return;
        }
        working = true;
        frame = framework.cameraFrame();
        ((TextView) findView(R.id.yt_tip)).setText(R.string.face_verify_tip);
        framework.start();
    }

    @Override
    public void onNetworkRequestEvent(String url, String request, YtSDKKitFramework.IYtSDKKitNetResponseParser parser) {
        // Each outcome is handed to the parser: the body text on success, or a null text with an
        // IOException that carries the server's message; the failure codes are dropped.
        IRequestCallBack3<ResponseBody> callBack = new IRequestCallBack3<ResponseBody>() {
            @Override
            public void loadSuccess(ResponseBody resultBo) {
                try {
                    // string() reads the whole body and can throw IOException, which is passed on
                    // as the error; a null body gives a null text.
                    parser.onNetworkResponseEvent(resultBo == null ? null : resultBo.string(), null);
                } catch (IOException e) {
                    parser.onNetworkResponseEvent(null, e);
                }
            }

            @Override
            public void loadNetFailed(String code, String msg) {
                parser.onNetworkResponseEvent(null, new IOException(msg));
            }

            @Override
            public void loadBusinessFailed(String code, String msg) {
                parser.onNetworkResponseEvent(null, new IOException(msg));
            }
        };
        // The live-type request is told apart only by its URL equalling config_api_url of the work
        // config; any other URL is taken as the face check.
        boolean liveType = url.equals(YtSDKKit.getInstance().getWorkConfig().optString("config_api_url"));
        JSONObject form = updatePwdContent;
        if (form == null) {
            if (liveType) faceNetModel.getLiveType(request, callBack);
            else faceNetModel.facerecog(request, callBack);
        } else if (liveType) {
            faceNetModel.getlivetypeWithoutToken(form.optString("key"), request, form.optString("domain"),
                    form.optString("domainNo"), callBack);
        } else {
            faceNetModel.resetPasswdFacerecog(form.optString("key"), request, form.optString("domain"),
                    form.optString("domainNo"), form.optString("originPasswd"), form.optString("ticket"),
                    form.optString("randStr"), form.optString("newPasswd"), form.optString("isResetPassword"), callBack);
        }
    }

    @Override
    public void onFrameworkEvent(int errorCode, String message, HashMap<String, Object> result) {
        // Any framework event ends the check; finishWork later reads errorCode 0 as a pass.
        end(errorCode, message, result);
    }

    /** Ends the check once: the result goes to YtSDKKit and the face page closes. */
    private void end(int errorCode, String message, HashMap<String, Object> result) {
        // A licence failure, a framework event and a popup cancel can each call end; only the
        // first of them reaches deInit and YtSDKKit.
        if (ended) return;
        ended = true;
        working = false;
        YtSDKKitFramework.getInstance().deInit();
        YtSDKKit.getInstance().finishWork(errorCode, message, result);
        if (getActivity() != null) getActivity().finish();
    }

    /** While the check runs the back key asks first (onBackPressed); afterwards it closes the page. */
    public boolean shouldPassBackKey() {
        return !working;
    }

    @Override
    public void onBackPressed() {
        if (!working || getActivity() == null) return;
        // A finishing Activity cannot show the popup, so leaving at that point counts at once as a
        // user cancel.
        if (getActivity().isFinishing()) {
            end(YtSDKKit.ERROR_USER_CANCEL, getString(R.string.face_user_cancel), null);
            return;
        }
        CancelFacePopupView popup = new CancelFacePopupView(getActivity());
        // Only the popup's cancel listener ends the check; the check keeps running after any other
        // outcome of the popup.
        popup.setOnCancelListener(() -> end(YtSDKKit.ERROR_USER_CANCEL, getString(R.string.face_user_cancel), null));
        new XPopup.Builder(getActivity()).asCustom(popup).show();
    }

    @Override
    public void onSurfaceCreated() {
    }

    /** The preview shows the camera's frame. */
    @Override
    public void onSurfaceChanged(SurfaceHolder holder) {
        Bitmap picture = frame == null ? null : BitmapFactory.decodeByteArray(frame, 0, frame.length);
        // The canvas is locked only when there is a picture, so every lock is followed by
        // unlockCanvasAndPost; a missing or undecodable frame draws nothing.
        Canvas canvas = picture == null ? null : holder.lockCanvas();
        if (canvas == null) return;
        // A null source rect draws the whole bitmap stretched to fill the surface, without keeping
        // its aspect ratio.
        canvas.drawBitmap(picture, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
        holder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void onSurfaceDestroyed() {
    }
}
