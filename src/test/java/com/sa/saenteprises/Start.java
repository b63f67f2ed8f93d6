/*
 * Launches the app's launcher activity and advances the main looper's clock so the first screen's
 * delayed work runs, then picks up the screen that follows. It reports that screen's class and
 * every shown non-empty text, adding those of a showing dialog. It then saves a PNG of the window
 * with the dialog painted centred over it. printTexts walks the view tree depth first and skips
 * hidden branches.
 */
package com.sa.saenteprises;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command's host (README): with the stub server running, launches the app from its
 * launcher intent under Robolectric as a user starting it would, lets the splash run out, prints
 * the screen that shows with its visible texts and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent comes from the manifest, so the start screen is found there rather
        // than named here.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcherScreen(launcher), launcher);
        // Main-looper time is advanced by 5 s so work posted with a delay can run; the screen that
        // follows then gets 3 s more before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity screen = follow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("Dialog:");
            printTexts(dialog.getWindow().getDecorView());
        }

        View root = screen.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; GraphicsMode NATIVE makes draw paint
        // real pixels under Robolectric.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        root.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            // The dialog is drawn centred: for a 1080 px wide root and a 900 px wide dialog the
            // horizontal shift is (1080 − 900) / 2 = 90 px.
            canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws
        // FileNotFoundException if target/ does not exist there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> launcherScreen(Intent launcher) throws ClassNotFoundException {
        // getLaunchIntentForPackage sets the component, so its class name is the manifest's
        // launcher activity; the cast itself is unchecked.
        return (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any ancestor is not visible, so the walk drops the
        // whole hidden subtree here.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
