package com.dalvivio.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Draws the filled circle that stands for a colour and keeps it as a PNG file in the cache, one
 * file per colour code ("#RRGGBB"), so screens can hand the file to Glide.
 */
public class DrawCircles {
    private static final int SIZE = 96;

    public static class DrawCirclesBitmap {
        public static File circleFile(Context context, String colorCode) {
            // One file per code: "#FF0000" gives circle_FF0000.png. An existing file is returned
            // as is and never redrawn.
            File file = new File(context.getCacheDir(), "circle_" + colorCode.replace("#", "") + ".png");
            if (file.exists()) {
                return file;
            }
            Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Color.parseColor throws IllegalArgumentException for a code it cannot read.
            paint.setColor(Color.parseColor(colorCode.trim()));
            // The radius is 96 / 2 - 1 = 47 px, which keeps the anti-aliased edge inside the 96 px
            // bitmap.
            new Canvas(bitmap).drawCircle(SIZE / 2f, SIZE / 2f, SIZE / 2f - 1, paint);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // The file is returned even when writing failed, and may then be missing or
                // partial.
                e.printStackTrace();
            } finally {
                bitmap.recycle();
            }
            return file;
        }
    }
}
