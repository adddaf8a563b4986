package com.gh.zqzs.common.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gh.zqzs.common.listener.OnPermissionGrantedListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Sets the view from createContentView and binds its ButterKnife fields before a subclass's
 * onCreate goes on.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 100;

    /** Read the phone state and external storage: the device id and the downloads need them. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private Unbinder unbinder;
    private OnPermissionGrantedListener permissionListener;

    protected abstract View createContentView();

    protected View inflateView(int layoutId) {
        return getLayoutInflater().inflate(layoutId, null, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createContentView());
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Asks for the permissions the app needs that are not granted yet; the listener hears whether
     * all of them are granted, at once when nothing needs asking.
     */
    protected void requestPermission(OnPermissionGrantedListener listener) {
        permissionListener = listener;
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted(true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) return;
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        permissionListener.onPermissionGranted(allGranted);
    }
}
