package com.dalvivio.utility;

import android.content.Context;

import com.dalvivio.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the firmware manifest, firmware.json under the rootpath of the firmware files. The
 * setting "dalvivio.server" (a system property such as http://127.0.0.1:8080/) points the app's
 * own server URLs at another host; unset, the app's own hosts are used.
 */
public class Server {
    public static final String SETTING = "dalvivio.server";
    private final Context context;

    public Server(Context context) {
        this.context = context;
    }

    /** The URL with its scheme and host replaced by the setting, when one is given. */
    public static String url(String url) {
        // The property is read on every call, so it can be set or cleared while the app runs.
        String server = System.getProperty(SETTING);
        if (server == null || server.isEmpty()) {
            return url;
        }
        String path = url.substring(url.indexOf('/', url.indexOf("//") + 2) + 1);
        return (server.endsWith("/") ? server : server + "/") + path;
    }

    /**
     * Blocks until the manifest is read; an empty answer when it can't be had, which the callers'
     * JSON parsing rejects with the JSONException they catch.
     */
    public String getFirmwareData() {
        HttpURLConnection connection = null;
        try {
            // This call blocks, so on Android it must run off the main thread. Connect and read
            // each time out after 15 s.
            connection = (HttpURLConnection) new URL(url(context.getString(R.string.rootpath) + "firmware.json")).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // Any status but 200 gives the same empty answer as a failure, and the body is not
            // read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "";
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        } finally {
            // The connection is released on every path, including the early returns.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
