// Plain stand-in for the mPaaS scan class ScanRequest (the framework is not served by any registry),
// written from how this app's callers use it: the options of a scan screen.
package com.alipay.android.phone.scancode.export;

public class ScanRequest {

    public enum ScanType {
        QRCODE
    }

    public enum RecognizeType {
        QR_CODE,
        BAR_CODE,
        DM_CODE,
        PDF417_Code
    }

    private ScanType scanType;
    private String openTorchText;
    private String closeTorchText;
    private String viewText;
    private RecognizeType[] recognizeTypes = new RecognizeType[0];
    private boolean translucentStatusBar;
    private boolean notSupportAlbum;

    public ScanType getScanType() {
        return scanType;
    }

    public void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    public String getOpenTorchText() {
        return openTorchText;
    }

    public void setOpenTorchText(String openTorchText) {
        this.openTorchText = openTorchText;
    }

    public String getCloseTorchText() {
        return closeTorchText;
    }

    public void setCloseTorchText(String closeTorchText) {
        this.closeTorchText = closeTorchText;
    }

    public String getViewText() {
        return viewText;
    }

    public void setViewText(String viewText) {
        this.viewText = viewText;
    }

    public RecognizeType[] getRecognizeTypes() {
        return recognizeTypes.clone();
    }

    public void setRecognizeType(RecognizeType... types) {
        this.recognizeTypes = types == null ? new RecognizeType[0] : types.clone();
    }

    public boolean isTranslucentStatusBar() {
        return translucentStatusBar;
    }

    public void setTranslucentStatusBar(boolean translucentStatusBar) {
        this.translucentStatusBar = translucentStatusBar;
    }

    public boolean isNotSupportAlbum() {
        return notSupportAlbum;
    }

    public void setNotSupportAlbum(boolean notSupportAlbum) {
        this.notSupportAlbum = notSupportAlbum;
    }
}
