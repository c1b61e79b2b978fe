package permission;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import torch.PermissionStatus;

/**
 * Works out the status of each permission and hands them to the callback at once. It does not
 * prompt; the callback asks the system or opens settings.
 */
public final class PermissionRequester {

    // Remembers which permissions have been asked for, to tell "never asked" from "denied for good".
    private static final String ASKED_PREFERENCES = "permission_requests";

    private PermissionRequester() {
    }

    public static void request(Activity activity, String[] permissions, Function1<? super PermissionStatus[], ?> callback) {
        // A file of its own, apart from AppPreferences, so clearing one does not reset the other.
        SharedPreferences asked = activity.getSharedPreferences(ASKED_PREFERENCES, Context.MODE_PRIVATE);
        PermissionStatus[] statuses = new PermissionStatus[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                statuses[i] = PermissionStatus.GRANTED;
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                statuses[i] = PermissionStatus.SHOULD_SHOW_RATIONALE;
                asked.edit().putBoolean(permission, true).apply();
            } else if (!asked.getBoolean(permission, false)) {
                statuses[i] = PermissionStatus.DENIED;
                asked.edit().putBoolean(permission, true).apply();
            } else {
                statuses[i] = PermissionStatus.PERMANENTLY_DENIED;
            }
        }
        // One status per permission, in the given order, after all are checked; an empty array
        // gives an empty array.
        callback.invoke(statuses);
    }
}
