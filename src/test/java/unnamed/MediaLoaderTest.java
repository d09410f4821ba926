/*
 * Writes a 20×20 red PNG to the cache dir and loads its path into an ImageView made on the
 * application context. The test expects a drawable on the view.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MediaLoaderTest {

    /** An ad icon loaded into a view made on the application context (no Activity) shows the image. */
    @Test
    public void loadImageWithApplicationContextShowsTheImage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        File file = new File(app.getCacheDir(), "icon.png");
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView icon = new ImageView(app);
        icon.layout(0, 0, 20, 20);

        MediaLoader.loadImage(icon.getContext(), icon, file.getAbsolutePath());

        // The load may finish on another thread and reach the view through the main looper, so
        // each round idles the looper and sleeps 50 ms. Polling ends once a drawable is set; 100
        // rounds give about five seconds.
        for (int i = 0; i < 100 && icon.getDrawable() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(icon.getDrawable());
    }
}
