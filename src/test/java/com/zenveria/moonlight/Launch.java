/*
 * Uses NATIVE graphics mode so that view.draw puts real pixels into the bitmaps save() writes. It
 * pauses the choreographer as the activity tests do and reuses AppActivityTest.run for the clock.
 * The date text is printed always and the dialog text only if the dialog exists.
 */
package com.zenveria.moonlight;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start: Robolectric plays the phone. It creates, starts and resumes AppActivity, runs its main
 * looper for five seconds and saves what is on screen. Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        ShadowChoreographer.setPaused(true);
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        AppActivityTest.run(5000);
        save(activity.getWindow().getDecorView(), "main-screen.png");
        System.out.println("Date shown: " + ((TextView) activity.findViewById(R.id.text_date_2)).getText());
        // By the wheel timing the tests expect, a lap ends by 3500 ms even for slot 17, so the
        // dialog should exist; the null check still lets the run finish if it does not.
        if (activity.alertDialog != null) {
            save(activity.alertDialog.getWindow().getDecorView(), "moon-dialog.png");
            System.out.println("Moon dialog: " + activity.moonText.getText());
        }
    }

    private static void save(View view, String name) throws Exception {
        // createBitmap throws for a zero width or height, so the view must already be laid out,
        // which setup() and the looper run provide.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory; FileOutputStream throws if target does
        // not exist, which Maven normally creates before the tests run.
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file.getAbsolutePath());
    }
}
