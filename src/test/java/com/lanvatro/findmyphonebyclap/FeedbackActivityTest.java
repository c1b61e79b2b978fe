/*
 * Drives FeedbackActivity under Robolectric with the taps a user makes, then checks its state and
 * the intents it starts. setUp gives each test a fresh activity and registers a camera app. The
 * private helpers chain together: choose taps the strip's last cell and then a picker option;
 * nextForResult pops the next intent started for a result, skipping permission prompts; takePhoto
 * and pickFromGallery feed a faked result back through receiveResult. The camera photo is saved
 * off the main thread, so its tests wait with idleUntil rather than a single idle. In every
 * assertion here the images list ends with the "Camera" entry behind the add tile, so new photos
 * land just before it.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import databinding.FeedbackBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** FeedbackActivity as a user runs it: reasons, photos by camera or gallery, delete, submit by e-mail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackActivityTest {
    /**
     * Permission array passed to onRequestPermissionsResult when a test fakes the prompt's answer.
     */
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start() in setUp, and set again in the refused-for-good test, which needs a second
     * visit.
     */
    private FeedbackActivity activity;

    @Before
    public void setUp() {
        // Each test has a new data directory, while the sandbox keeps FileProvider's cache of roots.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // A camera app to take the capture intent.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        camera.activityInfo.applicationInfo = new ApplicationInfo();
        camera.activityInfo.applicationInfo.packageName = "com.example.camera";
        // Registering the entry for the bare capture action makes the sandbox's package manager
        // resolve that intent to this one camera.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        activity = start();
    }

    private FeedbackActivity start() {
        // setup() drives the activity through create, start and resume, and the idle that follows
        // drains whatever the activity posted during startup before a test inspects it.
        FeedbackActivity a = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The camera photo is written on an IO thread; its result comes back through the main looper. */
    private static void idleUntil(BooleanSupplier done) {
        // Ten-second wall-clock deadline. The do-while idles at least once, so posted work is
        // drained even when the condition is already true, and a condition never met ends the loop
        // instead of hanging the test.
        long end = System.currentTimeMillis() + 10_000;
        do {
            idle();
        } while (!done.getAsBoolean() && System.currentTimeMillis() < end);
    }

    private FeedbackBinding binding() {
        // getBinding returns a general type, so the cast narrows it to the feedback layout's
        // binding.
        return (FeedbackBinding) activity.getBinding();
    }

    private static View item(RecyclerView rv, int position) {
        // A detached RecyclerView has no child views until it is measured and laid out. Width is
        // fixed at 1080 px and height capped at 1920, so the few cells in these tests all get view
        // holders. An unlaid position would give null and throw on itemView.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private List<String> images() {
        // The activity's LiveData list, with photo entries first and the add tile's "Camera" entry
        // last.
        return activity.images.getValue();
    }

    /** Taps the add tile (the strip's last cell), then camera or gallery in the picker dialog. */
    private void choose(int choiceId) {
        RecyclerView strip = binding().rvIv;
        // The add tile is the last adapter position, so with one photo shown it sits at position
        // 1.
        item(strip, strip.getAdapter().getItemCount() - 1).findViewById(R.id.iv).performClick();
        idle();
        // The picker is a DialogFragment added under the tag "ImagePickerDialog". The assert
        // checks its dialog is on screen before a choice is clicked.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ImagePickerDialog");
        assertTrue(picker.getDialog().isShowing());
        picker.requireView().findViewById(choiceId).performClick();
        idle();
    }

    /** The next activity started for a result, past the system's permission prompts. */
    private Intent nextForResult() {
        IntentForResult started;
        do {
            // Each call pops one recorded intent. Permission request intents are skipped, and null
            // means nothing else was started for a result.
            started = shadowOf(activity).getNextStartedActivityForResult();
        } while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction()));
        return started == null ? null : started.intent;
    }

    private Intent nextForResult(String action) {
        Intent started = nextForResult();
        // Fails the test when the next intent has another action, and throws a
        // NullPointerException when none was started.
        assertEquals(action, started.getAction());
        return started;
    }

    /** A picture file as a gallery app hands it back. */
    private String pictureFile(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A real 10 by 10 JPEG, so decoding the file's URI can succeed. The file: URI string
            // is what the gallery result carries as data.
            Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file).toString();
    }

    /** The camera app returns its thumbnail as the "data" extra. */
    private String takePhoto() {
        Intent capture = nextForResult(MediaStore.ACTION_IMAGE_CAPTURE);
        // Counted before the result arrives, so the wait can tell when a new entry appears.
        int before = images().size();
        Bitmap thumbnail = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
        // The bitmap goes back as the "data" extra, the way a camera app returns a thumbnail.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        idleUntil(() -> images().size() > before);
        // The photo is inserted before the trailing "Camera" entry. With one entry beforehand
        // (before = 1), the list becomes [photo, Camera] and the photo is at index before - 1 = 0.
        return images().get(before - 1);
    }

    private String pickFromGallery(String uri) {
        choose(R.id.tv_gallery);
        Intent pick = nextForResult(Intent.ACTION_GET_CONTENT);
        // The gallery is asked for any image type through ACTION_GET_CONTENT.
        assertEquals("image/*", pick.getType());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        // A single idle is enough here: the tests compare the stored entry with the same URI
        // string that was passed in.
        idle();
        return uri;
    }

    @Test
    public void reasonChipTogglesItsSelectionAndLook() {
        RecyclerView chips = binding().rv;
        // There are five reason chips. Position 1 shows text_reason_2, because the string names
        // count from 1 and adapter positions from 0.
        assertEquals(5, chips.getAdapter().getItemCount());
        View chip = item(chips, 1);
        TextView text = chip.findViewById(R.id.tv);
        assertEquals(activity.getString(R.string.text_reason_2), text.getText().toString());

        // Each click flips the selected flag in activity.reasons and switches the text between two
        // default text colours, so two clicks bring the chip back.
        chip.performClick();
        assertTrue(activity.reasons.get(1).getSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.color_text_default_1), text.getCurrentTextColor());
        chip.performClick();
        assertFalse(activity.reasons.get(1).getSelected());
        assertEquals(ContextCompat.getColor(activity, R.color.color_text_default_80), text.getCurrentTextColor());
    }

    @Test
    public void cameraGrantedAtThePromptAddsTheSavedPhotoBeforeTheAddTile() throws Exception {
        choose(R.id.tv_camera);
        // The camera option asks the system for the camera permission under request code 1000. The
        // grant is simulated both in the shadow app and by calling the callback directly.
        assertEquals(1000, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(1000, CAMERA, new int[]{PackageManager.PERMISSION_GRANTED});

        String photo = takePhoto();
        assertEquals(List.of(photo, "Camera"), images());
        Uri uri = Uri.parse(photo);
        assertEquals("content", uri.getScheme());
        // The saved photo is exposed through the app's own FileProvider authority, package name
        // plus ".fileprovider", so the content resolver can open it and decode it.
        assertEquals(app.getPackageName() + ".fileprovider", uri.getAuthority());
        try (InputStream in = app.getContentResolver().openInputStream(uri)) {
            assertNotNull(BitmapFactory.decodeStream(in));
        }
        // The strip shows the photo with its delete button, then the add tile without one.
        assertEquals(2, binding().rvIv.getAdapter().getItemCount());
        View shown = item(binding().rvIv, 0);
        assertEquals(View.VISIBLE, shown.findViewById(R.id.iv_delete).getVisibility());
        // A photo cell's image has no click listener, unlike the add tile's image, which opens the
        // picker.
        assertFalse(shown.findViewById(R.id.iv).hasOnClickListeners());
        assertEquals(View.GONE, item(binding().rvIv, 1).findViewById(R.id.iv_delete).getVisibility());
    }

    @Test
    public void cameraRefusedAtThePromptClosesTheScreen() {
        choose(R.id.tv_camera);
        // A denied answer finishes the activity and starts no capture intent.
        activity.onRequestPermissionsResult(1000, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(activity.isFinishing());
        assertNull(nextForResult());
    }

    @Test
    public void cameraRefusedForGoodOffersSettingsAndAsksAgainTwoSecondsAfterReturn() {
        // Asked and refused once; the next visit finds the camera refused for good.
        choose(R.id.tv_camera);
        activity.onRequestPermissionsResult(1000, CAMERA, new int[]{PackageManager.PERMISSION_DENIED});
        // On this fresh activity, the refusal recorded by the first one makes the camera tap skip
        // the system prompt and show a snackbar in feedbackDialogFlag.view instead.
        activity = start();
        choose(R.id.tv_camera);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        SnackbarContentLayout bar = (SnackbarContentLayout) activity.feedbackDialogFlag.view.getChildAt(0);
        assertTrue(bar.isShown());
        assertEquals(activity.getString(R.string.text_please_grant_permission_to_access_the_camera), bar.getMessageView().getText().toString());

        // The snackbar's action opens the app's details page in system settings for a result.
        bar.getActionView().performClick();
        idle();
        Intent settings = nextForResult(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.getData());
        // Not a new task, so its result waits until the user comes back.
        assertEquals(0, settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // The user allows the camera in settings and comes back.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Settings answers RESULT_CANCELED and the capture intent follows 2000 ms later: nothing
        // has started at 1999 ms, and it appears after 1 ms more.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertNull(nextForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        String photo = takePhoto();
        assertEquals(List.of(photo, "Camera"), images());
    }

    @Test
    public void galleryPhotoIsAddedBeforeTheAddTile() throws Exception {
        // pictureFile writes the JPEG into the app's cache directory.
        String uri = pickFromGallery(pictureFile("7.jpg"));
        assertEquals(List.of(uri, "Camera"), images());
        assertEquals(2, binding().rvIv.getAdapter().getItemCount());
    }

    @Test
    public void cancelledOrEmptyCameraOrEmptyGalleryAddsNothing() {
        // Granted up front, so choosing the camera goes straight to the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        choose(R.id.tv_camera);
        shadowOf(activity).receiveResult(nextForResult(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        // A camera app that answers OK without a thumbnail.
        choose(R.id.tv_camera);
        // None of these adds an entry: a cancelled capture, an OK without "data", or a gallery OK
        // without a URI. The list still holds only the add tile's entry.
        shadowOf(activity).receiveResult(nextForResult(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_OK, new Intent());
        choose(R.id.tv_gallery);
        shadowOf(activity).receiveResult(nextForResult(Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(List.of("Camera"), images());
    }

    @Test
    public void deleteRemovesThatPhoto() throws Exception {
        pickFromGallery(pictureFile("1.jpg"));
        String second = pickFromGallery(pictureFile("2.jpg"));
        // Position 0 is the first picked photo. Deleting it leaves the second photo and the add
        // tile, two cells in all.
        item(binding().rvIv, 0).findViewById(R.id.iv_delete).performClick();
        idle();
        assertEquals(List.of(second, "Camera"), images());
        assertEquals(2, binding().rvIv.getAdapter().getItemCount());
    }

    @Test
    public void submitSendsTheMailWithTextReasonsDeviceAndPhotosThenOkFinishes() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        choose(R.id.tv_camera);
        String photo = takePhoto();
        String picked = pickFromGallery(pictureFile("3.jpg"));
        // Chips at positions 0 and 3 select the first and fourth reasons, which appear in the mail
        // in that order.
        item(binding().rv, 0).performClick();
        item(binding().rv, 3).performClick();
        binding().edtFeedback.setText("It rang in my pocket");

        binding().btSubmit.performClick();
        idle();
        Intent mail = nextForResult(Intent.ACTION_SEND_MULTIPLE);
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.text_feedback_from_app, activity.getString(R.string.app_name)),
                mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is laid out as the typed text, a blank line, a dashed rule, one line per
        // selected reason, another rule and a blank line, then the device maker and model and the
        // SDK level.
        assertEquals("It rang in my pocket\n\n--------------------------\n"
                + activity.getString(R.string.text_reason_1) + "\n" + activity.getString(R.string.text_reason_4) + "\n"
                + "--------------------------\n\n"
                + activity.getString(R.string.text_email_device) + Build.MANUFACTURER + " - " + Build.MODEL + "\n"
                + activity.getString(R.string.text_email_sdk) + Build.VERSION.SDK_INT, mail.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<Uri> attached = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        // Attachments follow the strip's photo order, camera photo first, and leave out the add
        // tile's entry. The read URI grant lets the mail app open them.
        assertEquals(List.of(Uri.parse(photo), Uri.parse(picked)), attached);
        assertTrue((mail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The OK mail result brings up a bottom sheet success dialog, and the activity finishes
        // only once the dialog's OK is tapped.
        shadowOf(activity).receiveResult(mail, Activity.RESULT_OK, null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success instanceof BottomSheetDialog);
        assertTrue(success.isShowing());
        assertFalse(activity.isFinishing());
        success.findViewById(R.id.tv_ok).performClick();
        assertFalse(success.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void successDialogFollowsACancelledMailAndItsCloseIconFinishes() {
        binding().btSubmit.performClick();
        idle();
        Intent mail = nextForResult(Intent.ACTION_SEND_MULTIPLE);
        // With no photos, the stream extra is an empty list rather than absent.
        assertTrue(mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class).isEmpty());
        shadowOf(activity).receiveResult(mail, Activity.RESULT_CANCELED, null);
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        // The close icon dismisses the dialog and finishes the activity, just as OK does.
        success.findViewById(R.id.iv_close_rate).performClick();
        assertFalse(success.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backArrowClosesTheScreen() {
        binding().ivBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
