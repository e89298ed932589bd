/*
 * Stand-in for android-gif-drawable (its native library loads only on Android devices): shows a
 * GIF resource as a still image (its first frame, decoded by BitmapFactory). As with the real
 * one, a resource that is not a GIF fails with an IOException (HowToItemFragment relies on this
 * to fall back to a plain image); a missing resource throws Resources.NotFoundException.
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        InputStream in = new BufferedInputStream(res.openRawResource(id));
        try {
            in.mark(6);
            byte[] head = new byte[6];
            int n = 0;
            while (n < head.length) {
                int r = in.read(head, n, head.length - n);
                if (r < 0) break;
                n += r;
            }
            if (n < 6 || head[0] != 'G' || head[1] != 'I' || head[2] != 'F') {
                throw new IOException("Not a GIF resource: " + res.getResourceName(id));
            }
            in.reset();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("Cannot decode GIF resource: " + res.getResourceName(id));
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
