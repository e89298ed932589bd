/*
 * The README's start: runs the app in Robolectric from its launcher with the stand-ins running
 * (the phone's Bluetooth on, the hub in reach), through the welcome screen to the main screen, and
 * writes each screen under target/screens/.
 */
package standin;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.dalvivio.R;
import com.dalvivio.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        ServerStandIn server = ServerStandIn.start();
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        HubStandIn.start();
        try {
            File dir = new File("target/screens");
            Activity screen = AppHost.start();
            if (screen instanceof WelcomeActivity) {
                System.out.println("Shown: " + AppHost.capture(screen, dir, "1-welcome"));
                screen.findViewById(R.id.txtAction).performClick();
                screen = AppHost.next(screen);
            }
            System.out.println("Shown: " + AppHost.capture(screen, dir, "2-" + screen.getClass().getSimpleName()));
            screen.findViewById(R.id.laySpect).performClick();
            AppHost.idle();
            ShadowDialog.getLatestDialog().findViewById(R.id.txtNo).performClick();
            screen = AppHost.next(screen);
            System.out.println("Shown: " + AppHost.capture(screen, dir, "3-" + screen.getClass().getSimpleName()));
        } finally {
            server.stop();
        }
    }
}
