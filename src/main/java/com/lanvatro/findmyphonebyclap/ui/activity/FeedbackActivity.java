/*
 * Runs the feedback screen: a flexbox list of five preset reasons, a row of image entries that
 * starts with a "Camera" entry, a text field and a submit button, plus a bottom-sheet success
 * dialog built by showSuccessDialog. Image choices arrive through the OnImageActionListener
 * methods. The camera path asks for CAMERA first, and onRequestPermissionsResult opens the capture
 * app once request 1000 comes back fully granted. The gallery path launches a content picker
 * straight away. The four result launchers all report to FeedbackResultCallback, told apart by a
 * tag from 0 to 3, and the images LiveData is the list that the observer registered in initViews
 * watches.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.Reason;
import com.google.android.flexbox.FlexboxLayoutManager;
import kotlin.jvm.internal.Intrinsics;

import feedback.ui.ImageAdapter;
import feedback.ui.ItemDiffCallback;
import feedback.ui.ReasonAdapter;

import base.BaseBindingActivity;

import app.ui.feedback.FeedbackClickListener;
import app.ui.feedback.FeedbackDialogClickListener;
import app.ui.feedback.FeedbackResultCallback;
import app.ui.feedback.FunctionObserver;
import app.ui.feedback.IgnoreIntLambda;

import app.permission.PermissionCallbackLambda;

import androidx.activity.result.ActivityResultLauncher;

import databinding.FeedbackBinding;

import decoration.SpacingItemDecoration;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import handler.ImagePickCallback;

import java.util.ArrayList;
import java.util.List;

import listener.MenuListener;
import callbacks.OnImageActionListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import androidx.viewbinding.ViewBindings;

import permission.PermissionRequester;

import snackbar.SnackbarCompat;

public final class FeedbackActivity extends BaseBindingActivity implements OnImageActionListener, MenuListener {
    public static final int defaultCode = 0;
    public SnackbarCompat feedbackDialogFlag;
    public ReasonAdapter reasonAdapter;
    public ImageAdapter imageAdapter;
    /**
     * Starts as an empty list. initViews appends to this same instance and then calls setValue, so
     * observers are told about the change.
     */
    public final MutableLiveData<List<String>> images = new MutableLiveData<>(new ArrayList<>());
    /**
     * initViews replaces this with the five preset reasons, and the adapter is handed that same
     * list reference.
     */
    public ArrayList<Reason> reasons = new ArrayList<>();
    /**
     * All four launchers are registered in field initializers, which run during construction. The
     * Activity Result API requires registration before the activity reaches STARTED, so moving
     * these into a click handler would throw. The tag passed to FeedbackResultCallback (0 for
     * cameraLauncher, 1 gallery, 2 storage, 3 settings) is the only thing that tells the shared
     * callback which launcher returned.
     */
    public final ActivityResultLauncher cameraLauncher = registerForActivityResult(new StartActivityForResult(), new FeedbackResultCallback(this, 0));
    public final ActivityResultLauncher galleryLauncher = registerForActivityResult(new StartActivityForResult(), new FeedbackResultCallback(this, 1));
    public final ActivityResultLauncher storageLauncher = registerForActivityResult(new StartActivityForResult(), new FeedbackResultCallback(this, 2));
    public final ActivityResultLauncher settingsLauncher = registerForActivityResult(new StartActivityForResult(), new FeedbackResultCallback(this, 3));

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Only request code 1000 is handled here; other codes go to the superclass. A single
        // denied entry finishes the whole activity rather than just skipping the camera. An empty
        // grantResults array passes through the loop untouched and reaches the camera launch.
        if (requestCode != 1000) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                finish();
                return;
            }
        }
        // The system capture action goes through cameraLauncher, so its result arrives at
        // FeedbackResultCallback with tag 0. If no installed app resolves the intent, nothing
        // happens and no message is shown.
        Intent launch = new Intent("android.media.action.IMAGE_CAPTURE");
        if (launch.resolveActivity(getPackageManager()) != null) {
            cameraLauncher.launch(launch);
        }
    }

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the returned view is the layout's own
        // root, which is later cast to ConstraintLayout.
        View inflate = getLayoutInflater().inflate(R.layout.activity_feedback, null, false);
        // id always holds the view currently being looked up, so a null lookup falls out of the
        // chain and the exception names that view. For example, a layout without rv leaves id at
        // R.id.rv, and the message ends with its resource name. cl_contain_submit, iv, ll, tb and
        // tv must exist even though FeedbackBinding keeps none of them.
        int id = R.id.bt_submit;
        AppCompatButton btSubmit = ViewBindings.findChildViewById(inflate, R.id.bt_submit);
        if (btSubmit != null) {
            id = R.id.cl_contain_submit;
            ConstraintLayout clContainSubmit = ViewBindings.findChildViewById(inflate, R.id.cl_contain_submit);
            if (clContainSubmit != null) {
                id = R.id.et;
                AppCompatEditText et = ViewBindings.findChildViewById(inflate, R.id.et);
                if (et != null) {
                    id = R.id.iv;
                    LottieAnimationView iv = ViewBindings.findChildViewById(inflate, R.id.iv);
                    if (iv != null) {
                        id = R.id.iv_back;
                        AppCompatImageView ivBack = ViewBindings.findChildViewById(inflate, R.id.iv_back);
                        if (ivBack != null) {
                            id = R.id.ll;
                            LinearLayout ll = ViewBindings.findChildViewById(inflate, R.id.ll);
                            if (ll != null) {
                                id = R.id.rv;
                                RecyclerView rv = ViewBindings.findChildViewById(inflate, R.id.rv);
                                if (rv != null) {
                                    id = R.id.rv_iv;
                                    RecyclerView rvIv = ViewBindings.findChildViewById(inflate, R.id.rv_iv);
                                    if (rvIv != null) {
                                        id = R.id.tb;
                                        Toolbar tb = ViewBindings.findChildViewById(inflate, R.id.tb);
                                        if (tb != null) {
                                            id = R.id.tv;
                                            AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.tv);
                                            if (textView != null) {
                                                id = R.id.v;
                                                View v = ViewBindings.findChildViewById(inflate, R.id.v);
                                                if (v != null) {
                                                    return new FeedbackBinding((ConstraintLayout) inflate, btSubmit, et, ivBack, rv, rvIv, v);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        this.getString(R.string.text_feedback);
        ItemDiffCallback itemDiffCallback = ReasonAdapter.DIFF_CALLBACK;
        ReasonAdapter adapter = new ReasonAdapter(itemDiffCallback);
        this.reasonAdapter = adapter;
        ((FeedbackBinding) this.getBinding()).rv.setAdapter(adapter);
        // One pixel size, read from the _3sdp dimension, fills all four spacing arguments for the
        // reason list and the last two for the image list.
        int i = this.getResources().getDimensionPixelSize(R.dimen._3sdp);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(false, i, i, i, i);
        ((FeedbackBinding) this.getBinding()).rv.addItemDecoration(spacingItemDecoration);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        ((FeedbackBinding) this.getBinding()).rv.setLayoutManager(flexboxLayoutManager);
        // Five reasons are built from string resources, all starting unselected; the adapter and
        // the reasons field share this one list.
        ArrayList<Reason> mutableList = new ArrayList<>();
        Reason reason = new Reason(this.getString(R.string.text_reason_1), false);
        mutableList.add(reason);
        Reason reason2 = new Reason(this.getString(R.string.text_reason_2), false);
        mutableList.add(reason2);
        Reason reason3 = new Reason(this.getString(R.string.text_reason_3), false);
        mutableList.add(reason3);
        Reason reason4 = new Reason(this.getString(R.string.text_reason_4), false);
        mutableList.add(reason4);
        Reason reason5 = new Reason(this.getString(R.string.text_reason_5), false);
        mutableList.add(reason5);
        this.reasons = mutableList;
        ReasonAdapter adapter2 = this.reasonAdapter;
        if (adapter2 != null) {
            adapter2.submitList(this.reasons);
            this.reasonAdapter.selectionListener = IgnoreIntLambda.INSTANCE;
            // The image adapter receives the activity, which implements OnImageActionListener.
            this.imageAdapter = new ImageAdapter(this);
            ((FeedbackBinding) this.getBinding()).rvIv.setAdapter(this.imageAdapter);
            SpacingItemDecoration spacingItemDecoration2 = new SpacingItemDecoration(false, 0, 0, i, i);
            ((FeedbackBinding) this.getBinding()).rvIv.addItemDecoration(spacingItemDecoration2);
            // The null fallback only matters if the value was set to null, since the field starts
            // with an empty list. "Camera" is appended to the existing instance, so each further
            // call of initViews would add another entry.
            List list = (List) this.images.getValue();
            if (list == null) {
                list = new ArrayList();
            }
            String c = "Camera";
            list.add(c);
            this.images.setValue(list);
            ((FeedbackBinding) this.getBinding()).btSubmit.setOnClickListener(new FeedbackClickListener(this, 0));
            ((FeedbackBinding) this.getBinding()).ivBack.setOnClickListener(new FeedbackClickListener(this, 1));
            // The observer is attached after setValue. LiveData still hands it the latest value
            // once the activity is at least STARTED, so the list holding "Camera" is delivered
            // without another set.
            this.images.observe(this, new FunctionObserver(new ImagePickCallback(1, this), 1));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
    }

    public final void showSuccessDialog() {
        // Same lookup pattern as inflateBinding: i tracks the view being checked, so the exception
        // names whichever of iv, iv_close_rate, tv_2 or tv_ok is missing. iv and tv_2 are only
        // checked, never used.
        View inflate = this.getLayoutInflater().inflate(R.layout.dialog_feedback_success, null, false);
        int i = R.id.iv;
        if (ViewBindings.findChildViewById(inflate, R.id.iv) != null) {
            i = R.id.iv_close_rate;
            AppCompatImageView ivCloseRate = ViewBindings.findChildViewById(inflate, R.id.iv_close_rate);
            if (ivCloseRate != null) {
                i = R.id.tv_2;
                if (ViewBindings.findChildViewById(inflate, R.id.tv_2) != null) {
                    i = R.id.tv_ok;
                    AppCompatTextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_ok);
                    if (textView != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflate;
                        BottomSheetDialog dialog = new BottomSheetDialog(this, 0);
                        // take the edge-to-edge flag from the dialog's theme
                        Window window = dialog.getWindow();
                        if (window != null) {
                            // With a transparent window background, the window paints nothing
                            // behind the inflated layout.
                            window.setBackgroundDrawableResource(android.R.color.transparent);
                        }
                        dialog.setContentView(relativeLayout);
                        // With cancelling disabled, back presses and outside touches do not close
                        // the sheet. The close icon and the OK text, each given the dialog through
                        // FeedbackDialogClickListener with tags 0 and 1, are the only controls
                        // wired here.
                        dialog.setCancelable(false);
                        ivCloseRate.setOnClickListener(new FeedbackDialogClickListener(dialog, this, 0));
                        textView.setOnClickListener(new FeedbackDialogClickListener(dialog, this, 1));
                        dialog.show();
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Picker choice: the camera opens once CAMERA is granted (PermissionCallbackLambda id 2).
    @Override
    public final void onCameraSelected() {
        String[] permissions = {"android.permission.CAMERA"};
        // The same permission array goes both to the request and to the callback.
        PermissionRequester.request(this, permissions, new PermissionCallbackLambda(this, 2, permissions));
    }

    // Picker choice: any app that returns an image.
    @Override
    public final void onGallerySelected() {
        // The picked image returns through galleryLauncher, so FeedbackResultCallback handles it
        // with tag 1.
        galleryLauncher.launch(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home item hands off to the back handling returned by getOnBackPressedDispatcher(). The item is
            // still passed to the superclass afterwards.
            getOnBackPressedDispatcher().onBackPressed();
        }
        // The superclass result is returned unchanged for every item, the home item included.
        return super.onOptionsItemSelected(item);
    }
}
