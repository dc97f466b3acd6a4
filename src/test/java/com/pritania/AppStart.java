/*
 * Robolectric test with native graphics that launches the app to its main screen, then records
 * what that screen shows. The visible texts go to stdout in view-tree order, and a full-window
 * image is written as a PNG under target. It asserts nothing of its own, so it fails only if the
 * launch or the file write fails.
 */
package com.pritania;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pritania.core.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start: the backend stand-in, then the launcher activity under Robolectric, through the consent to the
 * main screen; prints the texts it shows and writes target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestSupport {
    @Test
    public void start() throws Exception {
        MainActivity main = launchToMain();

        View root = main.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("SCREEN " + main.getClass().getSimpleName() + ":" + texts);
        // The bitmap takes the decor view's laid-out size. A width or height of 0 would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT target/main-screen.png " + root.getWidth() + "x" + root.getHeight());
    }

    private static void collectTexts(View view, StringBuilder out) {
        // A view that is not VISIBLE skips its whole subtree, so texts inside hidden containers
        // are left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Each non-empty text is appended as " [text]" in depth-first order, parent before
        // children.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
