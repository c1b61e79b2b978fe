/*
 * Follows the app's real start from the launcher intent. It builds SplashScreenActivity, lets six
 * seconds of main-looper time pass, then builds whatever activity the app started next, and
 * repeats until nothing new is started. Each screen reached is drawn to a PNG by save() and its
 * class recorded. The assertion fixes the fresh-install chain to the splash followed by
 * RulesActivity.
 */
package com.lanvatro.findmyphonebyclap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.lanvatro.findmyphonebyclap.ui.activity.RulesActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SplashScreenActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, as Android does it: Robolectric creates MyApplication from the manifest, this launches the
 * launcher activity, and each activity that the app itself starts is launched in turn. Each screen reached
 * is printed and saved as a PNG under target/screens/. Also README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void freshInstallReachesTheTermsScreen() throws Exception {
        // Carries the same action and category a home-screen launch would, so the splash sees a
        // normal start.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashScreenActivity.class.getName());
        List<Class<?>> screens = new ArrayList<>();
        Activity current = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // The cap of 10 ends the loop if screens keep starting one another.
        while (current != null && screens.size() < 10) {
            screens.add(current.getClass());
            save(current, screens.size());
            // Six seconds covers the splash's pacing and timeout, matching
            // SplashScreenActivityTest.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The started component's class name is resolved with Class.forName and built with the
            // same intent, so any extras reach the next screen.
            current = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        assertEquals(List.of(SplashScreenActivity.class, RulesActivity.class), screens);
    }

    static void save(Activity activity, int index) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1, because createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        // Draws real pixels because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // The index prefix keeps files in the order reached, such as "2-RulesActivity.png" for the
        // second screen.
        File file = new File("target/screens", index + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
