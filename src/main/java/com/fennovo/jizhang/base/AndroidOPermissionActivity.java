/*
 * Short-lived activity that asks for the install-packages permission and reports the outcome
 * through the static permissionCallback. On API 26 and up, onCreate requests the permission with
 * request code 1. The answer arrives in onRequestPermissionsResult, or in onActivityResult if a
 * result comes that way, and both call onGranted or onDenied before finishing. Below API 26 the
 * activity finishes at once without calling the callback. Set permissionCallback before starting
 * the activity; onDestroy clears it, so each launch needs it set again.
 */
package com.fennovo.jizhang.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

public class AndroidOPermissionActivity extends AppCompatActivity {
    /**
     * Static, so it outlives the activity instance; it is read only when a result arrives and is
     * nulled in onDestroy.
     */
    public static PermissionCallback permissionCallback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK counts as granted; every other result reports
        // denied.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
        } else if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.REQUEST_INSTALL_PACKAGES"}, 1);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        permissionCallback = null;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, as delivered when the request is interrupted, is treated as
        // denied.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (permissionCallback != null) {
                permissionCallback.onGranted();
            }
        } else if (permissionCallback != null) {
            permissionCallback.onDenied();
        }
        // Finishes after either branch, so the activity never stays on screen after reporting.
        finish();
    }

    public interface PermissionCallback {
        void onDenied();

        void onGranted();
    }
}
