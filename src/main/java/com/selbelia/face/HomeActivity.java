/*
 * Hosts a demo screen that starts face liveness checks, lip reading and card OCR through the
 * YtSDKKit singleton and shows each outcome in a dialog. Setup waits for storage read permission:
 * onCreate or the permission callback calls initViews, which loads the layout, reads JSON settings
 * from external storage or bundled assets, initialises the kit and wires the buttons. A liveness
 * or lip-reading click checks and sets the m_bBusy flag, writes app_id and request options into
 * that mode's config, adjusts mode-specific keys and calls startProcess with a listener. OCR
 * clicks instead set an ocrtype and hand the config back through setModeConfig. Listener callbacks
 * reach showResult, which posts an AlertDialog to the main thread, and the busy flag is cleared
 * only in onResume.
 */
package com.selbelia.face;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selbelia.face.sdkkit.YtSDKKit;
import com.selbelia.face.sdkkit.YtSDKKit.IYtSDKKitResultListener;
import com.tencent.youtu.liveness.YTCommonInterface;
import com.tencent.youtu.sdkkitframework.common.FileUtils;
import com.tencent.youtu.sdkkitframework.common.YtLogger;
import com.tencent.youtu.sdkkitframework.framework.YtSDKKitFramework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面
 */
public class HomeActivity extends Activity {
    /**
     * Log tag, used when putAppId logs the app_id it is about to write.
     */
    private final static String tag = HomeActivity.class.getSimpleName();

    /**
     * Set to this in onCreate; getActivity returns it, and every click handler passes it to
     * startProcess.
     */
    private Activity mActivity;
    private TextView mVersionText;
    /**
     * Static, so one value is shared by every instance of the activity; submitBitmap forwards it
     * to the kit only when it is non-null.
     */
    public static Bitmap savedBitmap = null;
    /**
     * Guards against starting a second process while one is running. Every handler that starts
     * work sets it to true, and only onResume sets it back to false, so taps in between return at
     * once.
     */
    private boolean m_bBusy = false;
    /**
     * Copied by putRequestOptions into each liveness and lip-reading mode config under
     * need_request_log before the process starts.
     */
    private boolean needRequestLog = false;
    /**
     * Copied by putRequestOptions under need_png alongside need_request_log.
     */
    private boolean needPng = false;
    private ToggleButton mIsPublicServiceBtn;
    private ToggleButton mSecondToggle;
    private ToggleButton mThirdToggle;
    private Spinner mActionSpinner1;
    private Spinner mActionSpinner2;
    /**
     * Spinner position 0 to 5 for the first action. The silent and pose handlers may overwrite
     * this field when the position is outside their accepted range, and the new value stays until
     * the spinner next reports a selection.
     */
    private int mAction1Index = 0;
    /**
     * Spinner position for the second action; the initial 1 is replaced once initViews selects
     * position 5 and the listener reports it.
     */
    private int mAction2Index = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        // Runtime permission checks exist only from API 23 (M). Below that, or when read access is
        // already granted, the views are built immediately; otherwise initViews waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // The request code 1122 has to match the case in onRequestPermissionsResult, or the
            // result is ignored and the views are never built.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1122);
        } else {
            initViews();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1122 is handled. An empty grantResults array, which Android delivers
        // when the request is interrupted, is treated the same as a refusal and closes the screen.
        switch (requestCode) {
            case 1122:
                if (grantResults.length > 0) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        initViews();
                    } else {
                        // permission denied, close the page
                        finish();
                    }
                } else {
                    // permission denied, close the page
                    finish();
                }
                return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the busy flag each time the activity returns to the foreground, for example after
        // another screen on top of it closes, so the buttons accept clicks again.
        m_bBusy = false;
    }

    private void initViews() {
        // The layout must be set before any findViewById call below, otherwise those lookups
        // return null.
        setContentView(R.layout.activity_home);

        FileUtils.c("YTCommonLiveness");
        FileUtils.c("opencv_tinyworld");

        mVersionText = (TextView) findViewById(R.id.version_tv);
        mVersionText.setText("version:" + YtSDKKit.getInstance().getVersion() + "_" + YtSDKKitFramework.g().s());

        // The list order fixes the positions that the click handlers turn into action codes.
        // Positions 0 to 4 are actions and position 5, "无", means no action. Handlers send
        // position + 1, so the entries map to codes 1 to 5. Reordering this list changes what each
        // code means.
        List<String> list = new ArrayList<>();
        list.add("眨眼");
        list.add("张嘴");
        list.add("点头");
        list.add("摇头");
        list.add("静默");
        list.add("无");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        mActionSpinner1 = (Spinner) findViewById(R.id.action_spinner1);
        mActionSpinner2 = (Spinner) findViewById(R.id.action_spinner2);
        // Both spinners share one adapter, so they show the same six entries at the same
        // positions.
        mActionSpinner1.setAdapter(adapter);
        mActionSpinner2.setAdapter(adapter);
        mActionSpinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only stored here. The value is read when a silent, pose or pose-reflect button
                // is clicked.
                mAction1Index = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mActionSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mAction2Index = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Position 5 is the last entry, "无", so by default the click handlers append no second
        // action.
        mActionSpinner2.setSelection(5);

        mIsPublicServiceBtn = (ToggleButton) findViewById(R.id.ispublicservicetooglebtn);
        // The toggle only shows or hides the detection buttons. It changes no kit settings.
        mIsPublicServiceBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                onPublicServiceToggled(b);
            }
        });

        // call license api
        int ret = YTCommonInterface.initAuthByAssets("sany.license", "");
        if (ret != 0) {
            String error = "Auth failed" + ret;
        }

        // click action
        setupButtonListeners();
        // The detection buttons start hidden and appear only after the public-service toggle is
        // checked.
        setButtonsVisible(false);
        // load setting file
        String detectConfig;
        // Settings are looked up in YtSDKSettings.json at the external storage root first. When
        // that lookup yields null, the bundled asset configs/YtSDKSettings.json is read instead,
        // and any exception also falls back to the asset. For example, a device without the
        // external file uses the asset text.
        try {
            String SDKPath = Environment.getExternalStorageDirectory() + "/YtSDKSettings.json";
            StringBuilder buffer = FileUtils.e(SDKPath);
            if (buffer == null) {
                buffer = FileUtils.d(getBaseContext(), "configs/YtSDKSettings.json");
            }
            detectConfig = buffer.toString();
        } catch (Exception e) {
            String SDKPath = "configs/YtSDKSettings.json";
            detectConfig = FileUtils.d(getBaseContext(), SDKPath).toString();
        }
        // The UI config is always read from the bundled assets and has no external-storage
        // override.
        String SDKUIConfigPath = "configs/YtSDKUIConfig.json";
        String sdkUIConfig = FileUtils.d(getBaseContext(), SDKUIConfigPath).toString();

        // initAPI
        YtSDKKit.getInstance().init(detectConfig, sdkUIConfig);

        // init app_id
        JSONObject appIdSetting = YtSDKKit.getInstance().getModeConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_REFLECT_LIVENESS);
        // Pre-fills the input with the app_id from the reflect-liveness mode config. putAppId
        // later copies the field's text into each mode before a process starts, so the field
        // value, and not the file value, is what gets used.
        try {
            String app_id = appIdSetting.getString("app_id");
            EditText idtextedit = (EditText) findViewById(R.id.idedittext);
            if (idtextedit != null) {
                idtextedit.setText(app_id, TextView.BufferType.EDITABLE);
            }
        } catch (JSONException e) {
            // keep the input field empty when no app_id is configured
        }
    }

    /**
     * When no bitmap is saved, the kit is not called, so it keeps whatever compare bitmap it was
     * last given.
     */
    private void submitBitmap() {
        if (savedBitmap != null)
            YtSDKKit.getInstance().setCompareBitmap(savedBitmap);
    }

    /**
     * Checked shows the eight detection buttons that setButtonsVisible lists, and unchecked hides
     * them again.
     */
    private void onPublicServiceToggled(boolean isChecked) {
        // show or hide detect buttons
        setButtonsVisible(isChecked);
    }

    /**
     * 按钮点击事件
     */
    private void setupButtonListeners() {
        // Reflect liveness sends no action sequence, only the app_id and request options written
        // just before startProcess.
        findViewById(R.id.lightLiveCheckBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap while a process is running is ignored. The flag is cleared only in
                // onResume.
                if (m_bBusy == true) return;

                m_bBusy = true;
                submitBitmap();
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_REFLECT_LIVENESS;
                putAppId(wm);
                putRequestOptions(wm);
                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String res = (String) oParam.get("extra");
                        // The info string is parsed as JSON so that best_image and compare_image
                        // can be dropped before display. If info is not valid JSON, the catch
                        // leaves the original string in place. The extra string, when present, is
                        // appended unchanged.
                        String jsonres = (String) oParam.get("info");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonres);
                            if (jsonObject.has("best_image")) {
                                jsonObject.remove("best_image");
                            }
                            if (jsonObject.has("compare_image")) {
                                jsonObject.remove("compare_image");
                            }
                            jsonres = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The first argument becomes the dialog body and the second becomes the
                        // title.
                        showResult(jsonres + (res == null ? "" : res), "识别通过");
                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                // getActivity returns the activity itself, which startProcess receives as its
                // host.
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });

        // Silent liveness builds an action_default_seq from the two spinners before starting.
        findViewById(R.id.silentDetectBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                submitBitmap();
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_SILENT_LIVENESS;
                putAppId(wm);
                putRequestOptions(wm);

                JSONObject silentLivenessJson = YtSDKKit.getInstance().getModeConfig(wm);
                try {
                    JSONArray action_seq = new JSONArray();
                    // Silent mode accepts only positions 2 to 4, and positions 0, 1 and 5 are
                    // forced to 4. For example, with the first spinner at 0, the field becomes 4
                    // and the sequence starts with code 5. The spinner itself is not moved, so a
                    // later pose click also sees 4.
                    if (mAction1Index > 4 || mAction1Index < 2) {
                        mAction1Index = 4;
                    }
                    // set first action
                    action_seq.put(mAction1Index + 1);
                    // set second action unless "无" is selected
                    if (mAction2Index < 5) {
                        // The second code is added only when the second spinner is not on "无".
                        // With the first spinner at 3 and the second at 1, the sequence is [4, 2].
                        // With the second at 5, it is just [4].
                        action_seq.put(mAction2Index + 1);
                    }
                    // Written into the object returned by getModeConfig under action_default_seq.
                    // Unlike the OCR handlers, this handler makes no setModeConfig call.
                    silentLivenessJson.put("action_default_seq", action_seq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String res = (String) oParam.get("extra");
                        String jsonres = (String) oParam.get("info");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonres);
                            if (jsonObject.has("best_image")) {
                                jsonObject.remove("best_image");
                            }
                            if (jsonObject.has("compare_image")) {
                                jsonObject.remove("compare_image");
                            }
                            jsonres = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult(jsonres + (res == null ? "" : res), "识别通过");
                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });

        // Action liveness uses the same action_default_seq construction but with a wider accepted
        // range for the first action.
        findViewById(R.id.poseDetectBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                submitBitmap();

                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTION_LIVENESS;
                putAppId(wm);
                putRequestOptions(wm);

                JSONObject actionLivenessJson = YtSDKKit.getInstance().getModeConfig(wm);
                try {
                    JSONArray action_seq = new JSONArray();
                    // Positions 0 to 4 are kept, and only 5 ("无") is replaced by 0, so the first
                    // code is always between 1 and 5. For example, with the first spinner at 5 and
                    // the second at 2, the sequence is [1, 3].
                    if (mAction1Index > 4) {
                        mAction1Index = 0;
                    }
                    // set first action
                    action_seq.put(mAction1Index + 1);
                    // set second action unless "无" is selected
                    if (mAction2Index < 5) {
                        action_seq.put(mAction2Index + 1);
                    }
                    actionLivenessJson.put("action_default_seq", action_seq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String res = (String) oParam.get("extra");
                        String jsonres = (String) oParam.get("info");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonres);
                            if (jsonObject.has("best_image")) {
                                jsonObject.remove("best_image");
                            }
                            if (jsonObject.has("compare_image")) {
                                jsonObject.remove("compare_image");
                            }
                            jsonres = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult(jsonres + (res == null ? "" : res), "识别通过");
                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        // Failure text is cut to at most 255 characters. Math.min keeps shorter
                        // messages whole, so a 300-character message shows characters 0 to 254 and
                        // a 40-character one shows in full.
                        int length = Math.min(msg.length(), 255);
                        msg = msg.substring(0,length);
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });

        // Action-reflect liveness repeats the pose handler's sequence rules, so position 5 for the
        // first action also becomes code 1.
        findViewById(R.id.poseReflectDetectBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                submitBitmap();
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_ACTREFLECT_LIVENESS;
                putAppId(wm);
                putRequestOptions(wm);
                JSONObject actionLivenessJson = YtSDKKit.getInstance().getModeConfig(wm);
                try {
                    JSONArray action_seq = new JSONArray();
                    if (mAction1Index > 4) {
                        mAction1Index = 0;
                    }
                    // set first action
                    action_seq.put(mAction1Index + 1);
                    // set second action unless "无" is selected
                    if (mAction2Index < 5) {
                        action_seq.put(mAction2Index + 1);
                    }
                    actionLivenessJson.put("action_default_seq", action_seq);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String res = (String) oParam.get("extra");
                        String jsonres = (String) oParam.get("info");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonres);
                            if (jsonObject.has("best_image")) {
                                jsonObject.remove("best_image");
                            }
                            if (jsonObject.has("compare_image")) {
                                jsonObject.remove("compare_image");
                            }
                            jsonres = jsonObject.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult(jsonres + (res == null ? "" : res), "识别通过");
                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        // This mode allows up to 1024 characters of failure text before cutting.
                        int length = Math.min(msg.length(), 1024);
                        msg = msg.substring(0,length);
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });

        findViewById(R.id.selectPictureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows guidance about the comparison photo. The positive button applies the same
                // busy check as the detection buttons.
                AlertDialog dialog = new AlertDialog.Builder(HomeActivity.this)
                        .setTitle("提示")
                        .setMessage("请选择\"单人、高清、无遮挡的正面人脸\"照片作为比对源")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                if (m_bBusy == true) return;

                                m_bBusy = true;
                            }
                        }).show();
            }
        });

        // Bank cards and ID cards share the OCR mode. Each click overwrites ocrtype and passes the
        // changed object back through setModeConfig, so the last button clicked decides the card
        // type.
        findViewById(R.id.ocrbankcardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                JSONObject ocrJson = YtSDKKit.getInstance().getModeConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR);
                try {
                    ocrJson.put("ocrtype", "creditcard");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                YtSDKKit.getInstance().setModeConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR, ocrJson);
                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String cardNumber = null;
                        try {
                            JSONObject json1 = new JSONObject((String) oParam.get("info"));
                            JSONArray itemsList = json1.getJSONArray("items");
                            // Takes the itemstring of the first item whose label equals "卡号". If
                            // no item matches, or parsing throws, cardNumber stays null and the
                            // dialog shows "id:null".
                            for (int i = 0; i < itemsList.length(); i++) {
                                if (itemsList.getJSONObject(i).getString("item").equals("卡号")) {
                                    cardNumber = itemsList.getJSONObject(i).getString("itemstring");
                                    break;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult("id:" + cardNumber, "识别通过");

                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR, listener);
            }
        });

        findViewById(R.id.ocridcardBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                // The ID card result is read from top-level name, id and address keys rather than
                // from an items array.
                m_bBusy = true;

                JSONObject ocrJson = YtSDKKit.getInstance().getModeConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR);
                try {
                    ocrJson.put("ocrtype", "idcard");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                YtSDKKit.getInstance().setModeConfig(YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR, ocrJson);
                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String strName = null;
                        String strId = null;
                        String strAddr = null;
                        try {
                            // Each getString throws when its key is missing, so every field after
                            // the first missing one stays null. For example, a result without "id"
                            // shows the name, but id and 地址 both show null.
                            JSONObject oResult = new JSONObject((String) oParam.get("info"));
                            strName = oResult.getString("name");
                            strId = oResult.getString("id");
                            strAddr = oResult.getString("address");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult("姓名:" + strName + "\nid:" + strId + "\n地址:" + strAddr, "识别通过");
                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR, listener);
            }
        });

        findViewById(R.id.lipReadingBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lip reading skips submitBitmap, so it does not change the kit's compare bitmap.
                if (m_bBusy == true) return;

                m_bBusy = true;
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_LIP_READ;
                putAppId(wm);
                putRequestOptions(wm);
                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String res = (String) oParam.get("extra");
                        String jsonres = (String) oParam.get("info");
                        try {
                            JSONObject jsonObject = new JSONObject(jsonres);
                            if (jsonObject.has("best_image")) {
                                jsonObject.remove("best_image");
                            }
                            if (jsonObject.has("compare_image")) {
                                jsonObject.remove("compare_image");
                            }
                            // This mode also drops compare_photo, in addition to the two image
                            // keys the liveness handlers remove.
                            if (jsonObject.has("compare_photo")) {
                                jsonObject.remove("compare_photo");
                            }
                            jsonres = jsonObject.toString();
                            // limit the shown result to 256 characters
                            int length = Math.min(jsonres.length(), 256);
                            // The 256-character limit applies only after the image keys are
                            // stripped, and only to info. extra is appended afterwards without a
                            // limit. If parsing fails, the catch skips this step, so invalid info
                            // is shown at full length.
                            jsonres = jsonres.substring(0, length);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult(jsonres + (res == null ? "" : res), "识别通过");

                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        int length = Math.min(msg.length(), 1024);
                        msg = msg.substring(0,length);
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });

        // Both VIID buttons use the YT_SDK_WM_OCR_VIID mode and differ only in the ocrtype they
        // write: hkcard18 here and hkcard03 for ocrviidBtn2.
        findViewById(R.id.ocrviidBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR_VIID;
                JSONObject viidJson = YtSDKKit.getInstance().getModeConfig(wm);
                try {
                    viidJson.put("ocrtype", "hkcard18");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                YtSDKKit.getInstance().setModeConfig(wm, viidJson);

                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String strResult = "";
                        try {
                            JSONObject json1 = new JSONObject((String) oParam.get("info"));
                            JSONArray itemsList = json1.getJSONArray("items");
                            // Builds one "item:itemstring" line per entry, each ending in a
                            // newline. If parsing fails part way, the lines already built are
                            // kept. An empty items array shows only "result:" followed by a
                            // newline.
                            for (int i=0; i<itemsList.length(); ++i) {
                                strResult += itemsList.getJSONObject(i).getString("item") + ":" + itemsList.getJSONObject(i).getString("itemstring") + '\n';
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult("result:\n" + strResult, "识别通过");

                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);

            }
        });

        // Same flow as ocrviidBtn. Because both buttons overwrite ocrtype before each start,
        // neither sees the other's value.
        findViewById(R.id.ocrviidBtn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bBusy == true) return;

                m_bBusy = true;
                YtSDKKit.YtSDKKitWorkMode wm = YtSDKKit.YtSDKKitWorkMode.YT_SDK_WM_OCR_VIID;
                JSONObject viidJson = YtSDKKit.getInstance().getModeConfig(wm);
                try {
                    viidJson.put("ocrtype", "hkcard03");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                YtSDKKit.getInstance().setModeConfig(wm, viidJson);

                IYtSDKKitResultListener listener = new IYtSDKKitResultListener() {
                    @Override
                    public void onProcessSucceed(HashMap<String, Object> oParam) {
                        // 成功获取回包
                        String strResult = "";
                        try {
                            JSONObject json1 = new JSONObject((String) oParam.get("info"));
                            JSONArray itemsList = json1.getJSONArray("items");
                            for (int i=0; i<itemsList.length(); ++i) {
                                // Results are formatted the same way as for ocrviidBtn.
                                strResult += itemsList.getJSONObject(i).getString("item") + ":" + itemsList.getJSONObject(i).getString("itemstring") + '\n';
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        showResult("result:\n" + strResult, "识别通过");

                    }

                    @Override
                    public void onProcessFailed(int error, String msg) {
                        showResult(msg, "识别失败");
                    }
                };
                YtSDKKit.getInstance().startProcess(HomeActivity.this.getActivity(), wm, listener);
            }
        });
    }

    /**
     * Returns the instance stored in onCreate, which is this activity.
     */
    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Swaps the parameter roles when passing them on: the first argument, the result or error
     * text, becomes the dialog message, and the second, the status, becomes the title.
     */
    private void showResult(String error, String msg) {
        showDialog(error, msg);
    }

    private void showDialog(String msgstr, String title) {
        final String modifytitle = title;
        final String modifydstr = msgstr;
        // Posts to the main looper so that listener callbacks arriving on any thread build the
        // dialog on the UI thread. The final copies above let the anonymous Runnable capture the
        // arguments.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AlertDialog dialog = null;
                Resources resources = getResources();
                // The cancel label is looked up by the resource name message_cancel in this
                // package's strings at run time, instead of through a compiled R constant.
                int msgcancel = resources.getIdentifier("message_cancel", "string", HomeActivity.this.getPackageName());
                dialog = new AlertDialog.Builder(HomeActivity.this)
                        .setTitle(modifytitle)
                        .setMessage(modifydstr)
                        .setNegativeButton(getString(msgcancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                        dialog.dismiss();
                                    }
                                }).show();
            }
        });
    }

    /**
     * Toggles eight buttons. poseReflectDetectBtn and selectPictureBtn are not listed, so they
     * keep the visibility set in the layout. GONE also removes the hidden buttons from the layout
     * flow.
     */
    private void setButtonsVisible(boolean visible) {
        findViewById(R.id.lightLiveCheckBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.silentDetectBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.poseDetectBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ocrbankcardBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ocridcardBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.lipReadingBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ocrviidBtn).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(R.id.ocrviidBtn2).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs on every click, so an edit to the field applies to the next process started. An empty
     * field writes an empty string. Nothing is written when the layout has no input field.
     */
    private void putAppId(YtSDKKit.YtSDKKitWorkMode wm) {
        // fill app_id with input text
        EditText idtext = (EditText) findViewById(R.id.idedittext);
        if (idtext != null) {
            String appId = idtext.getText().toString();
            YtLogger.b(tag, "set app_id to "+ appId);
            JSONObject appIdSetting = YtSDKKit.getInstance().getModeConfig(wm);
            try {
                appIdSetting.put("app_id", appId);
            } catch (JSONException e) {
                // setting stays unchanged
            }
        }
    }

    /**
     * Writes the two request flags into the config object that getModeConfig returns for the
     * chosen mode, before startProcess is called.
     */
    private void putRequestOptions(YtSDKKit.YtSDKKitWorkMode wm) {
        JSONObject sdkkitOptions = YtSDKKit.getInstance().getModeConfig(wm);

        try {
            sdkkitOptions.put("need_request_log", needRequestLog);
            sdkkitOptions.put("need_png", needPng);
        } catch (JSONException e) {
            // options stay unchanged
        }
    }
}
