// Stand-in for the QR scanner library's ScanCodeActivity (com.renvivik, not served by Maven
// Central): the camera scan screen, a device. There is no camera: the code "in front of the
// camera" is the text given in the screen's Intent (extra SCENE_TEXT). Once the screen is up it
// reads that text and hands it back as the scan result (RESULT_OK, extra "code"), as a scan does;
// with no text the screen stays open, as a camera that sees no code does.
package com.renvivik;

import android.app.Activity;
import android.content.Intent;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public abstract class ScanCodeActivity extends AppCompatActivity {
    public static final String SCENE_TEXT = "com.renvivik.SCENE_TEXT";
    public static final String CODE_KEY = "code";

    private boolean flashOn;

    protected abstract int getLayoutId();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        String seen = getIntent().getStringExtra(SCENE_TEXT);
        if (seen != null && !isFinishing()) {
            getWindow().getDecorView().post(() -> onScanned(seen));
        }
    }

    private void onScanned(String text) {
        if (isFinishing()) return;
        Intent data = new Intent();
        data.putExtra(CODE_KEY, text);
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** Torch on or off; a device without a camera has no torch to switch. */
    public void setFlashStatus(boolean on) {
        CameraManager cm = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            String[] ids = cm == null ? new String[0] : cm.getCameraIdList();
            if (ids.length > 0) {
                cm.setTorchMode(ids[0], on);
                flashOn = on;
            }
        } catch (Exception e) {
            flashOn = false;
        }
    }
}
