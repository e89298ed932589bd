/*
 * Runs the app in Robolectric as its launcher starts it: SplashScreenDefault first, then the
 * screens it hands over to, with the server stand-in on loopback.
 */
package standin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvivio.R;
import com.dalvivio.SpectraMenu;
import com.dalvivio.SplashScreenDefault;
import com.dalvivio.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

public class AppHost {
    private static final long TIMEOUT_MS = 120_000;

    /** Runs the main looper until the activity starts another one; that one is built and shown. */
    public static Activity next(Activity activity) {
        long end = System.currentTimeMillis() + TIMEOUT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return show(intent);
            }
            sleep(20);
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " started no other screen");
    }

    /** Builds, starts and resumes the screen an intent names. */
    @SuppressWarnings("unchecked")
    public static Activity show(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the launcher and returns the screen it hands over to once the database is ready. */
    public static Activity start() {
        SplashScreenDefault splash = Robolectric.buildActivity(SplashScreenDefault.class).setup().get();
        return next(splash);
    }

    /** Starts the app and goes on to its main screen, past the welcome screen of a first launch. */
    public static Activity main() {
        Activity screen = start();
        if (screen instanceof WelcomeActivity) {
            screen.findViewById(R.id.txtAction).performClick();
            screen = next(screen);
        }
        return screen;
    }

    /** From the main screen, as a user without a hub: Glove Sets, then "No" to setting one up. */
    public static SpectraMenu menu() {
        Activity main = main();
        main.findViewById(R.id.laySpect).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
        return (SpectraMenu) next(main);
    }

    public static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Writes the screen as a PNG, or as its view tree in text when nothing can be drawn. */
    public static File capture(Activity activity, File dir, String name) throws IOException {
        dir.mkdirs();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        File text = new File(dir, name + ".txt");
        try (PrintWriter out = new PrintWriter(text, "UTF-8")) {
            tree(root, "", out);
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
            root.draw(new android.graphics.Canvas(bitmap));
            File png = new File(dir, name + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return png;
        } catch (RuntimeException | LinkageError e) {
            return text;
        }
    }

    private static void tree(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            id = " #" + view.getId();
        }
        out.println(indent + view.getClass().getSimpleName() + id
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                tree(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
