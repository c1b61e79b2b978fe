/*
 * Gates the app on RECORD_AUDIO, with the continue button's listener wired in initViews. Whenever
 * the permission is held, the screen stores a preference flag, opens SelectLanguageActivity and
 * finishes. Both onResume and the result of request 1000 check the permission, so a grant made in
 * the dialog or elsewhere before returning leads on. A denial only relabels the button with the
 * allow-access text.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanvatro.findmyphonebyclap.R;
import kotlin.jvm.internal.Intrinsics;

import base.BaseBindingActivity;

import feedback.PermissionDialogClickListener;

import databinding.RequestPermissionBinding;

import androidx.viewbinding.ViewBindings;
import androidx.core.content.ContextCompat;

import torch.AppPreferences;

import storage.PreferenceUtils;

public final class RequestPermissionActivity extends BaseBindingActivity {

    public static final int defaultCode = 0;
    public boolean permissionGranted;
    public Dialog permissionDialog;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Any denied entry relabels the button and stops. If every entry passes, RECORD_AUDIO is
        // checked again on its own, so navigation depends on the current state of that one
        // permission rather than on the returned array.
        if (requestCode == 1000) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    ((RequestPermissionBinding) getBinding()).btContinue.setText(getString(R.string.text_allow_access));
                    return;
                }
            }
            if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                goToSelectLanguage();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public final void onResume() {
        // This check runs before super.onResume(), on the first show and on every return to the
        // screen.
        if (ContextCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            goToSelectLanguage();
        } else {
            ((RequestPermissionBinding) getBinding()).btContinue.setText(getString(R.string.text_allow_access));
        }
        super.onResume();
    }

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_request_permission, null, false);
        int id = R.id.bt_continue;
        // id names the view being checked, so the exception names a missing one. Only bt_continue
        // is kept in the binding.
        AppCompatButton btContinue = ViewBindings.findChildViewById(view, id);
        if (btContinue != null) {
            id = R.id.cl_center;
            if (ViewBindings.findChildViewById(view, id) != null) {
                id = R.id.lav;
                if (ViewBindings.findChildViewById(view, id) != null) {
                    id = R.id.tv_content_permission_1;
                    if (ViewBindings.findChildViewById(view, id) != null) {
                        id = R.id.tv_title_permission;
                        if (ViewBindings.findChildViewById(view, id) != null) {
                            return new RequestPermissionBinding((ConstraintLayout) view, btContinue);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // The dialog is built once per initViews with the WideDialog style. The continue button's
        // listener receives the activity with tag 0.
        permissionDialog = new Dialog(this, R.style.WideDialog);
        ((RequestPermissionBinding) getBinding()).btContinue.setOnClickListener(new PermissionDialogClickListener(this, 0));
    }

    public final void goToSelectLanguage() {
        AppPreferences pre = PreferenceUtils.getPreferences(this);

        // A null preferences object only skips the flag; navigation and finish still happen.
        // Because finish() removes this screen, going back from the language screen does not
        // return here.
        if (pre != null) {
            pre.putBoolean("is access record audio", true);
        }
        Intent intent = new Intent(this, SelectLanguageActivity.class);
        startActivity(intent);
        finish();
    }
}
