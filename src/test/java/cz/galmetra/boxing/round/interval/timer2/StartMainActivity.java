/*
 * Starts the app through AppHost, prints the texts collected from the decor view, and draws that
 * view onto a Canvas backed by an ARGB_8888 bitmap of the same size. The bitmap is then encoded as
 * PNG. NATIVE graphics mode is what makes the drawing produce real pixels.
 */
package cz.galmetra.boxing.round.interval.timer2;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app as a device would, prints the texts on the main
 * screen and writes target/screen.png. Not a test: surefire's default patterns skip this name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {
    @Test
    public void start() throws Exception {
        AppHost host = AppHost.start();
        View root = host.activity.getWindow().getDecorView();
        System.out.println("Screen texts: " + AppHost.texts(root));
        // The bitmap takes the decor view's laid-out width and height. If either were zero,
        // createBitmap would throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compressing fails. The quality value of 100
        // has no effect on lossless PNG.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }
}
