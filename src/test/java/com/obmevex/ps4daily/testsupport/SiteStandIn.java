package com.obmevex.ps4daily.testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obmevex.ps4daily.api.ClientAsynchronous;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.stub.SiteServer;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.UrlConnectionDownloader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/**
 * Starts the site and Disqus stand-in (stubs/com/obmevex/stub/SiteServer) on a free loopback port
 * and points the app's base preferences at it. Every test that reaches the network uses it.
 */
public final class SiteStandIn {

    public final SiteServer server;

    private SiteStandIn(SiteServer server) {
        this.server = server;
    }

    /**
     * A fresh server (fresh seed data) with the site, auth and Disqus bases pointed at it. Images
     * load only from this machine: BaseActivity names Disqus' own avatar host, which no test reaches.
     */
    public static SiteStandIn start(Context context) throws IOException {
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context.getApplicationContext())
                    .downloader(new UrlConnectionDownloader(context) {
                        @Override
                        public Response load(Uri uri, int networkPolicy) throws IOException {
                            if (!"127.0.0.1".equals(uri.getHost()) && !"localhost".equals(uri.getHost())) {
                                throw new IOException("not on this machine: " + uri);
                            }
                            return super.load(uri, networkPolicy);
                        }
                    }).build());
        } catch (IllegalStateException alreadySet) {
            // Set by an earlier test in this JVM.
        }
        SiteServer server = new SiteServer().start();
        String base = server.getBase();
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(PrefKeys.OBMEVEX_SITE_URL, base)
                .putString(ClientAsynchronous.PREF_AUTH_URL, base + SiteServer.AUTH)
                .putString(ClientAsynchronous.PREF_DISQUS_API_BASE, base + SiteServer.DISQUS_API)
                .putString(ClientAsynchronous.PREF_DISQUS_OAUTH_BASE, base + SiteServer.DISQUS_OAUTH)
                .commit();
        return new SiteStandIn(server);
    }

    public void stop() {
        server.stop();
    }

    /** Fetches the running stand-in's settings and stores them as the sync does (disqus_enabled etc.). */
    public static void storeSettings(Context context) throws IOException {
        String base = PreferenceManager.getDefaultSharedPreferences(context).getString(PrefKeys.OBMEVEX_SITE_URL, null);
        HttpURLConnection c = (HttpURLConnection) new URL(base + SiteServer.PLUGIN + "/settings").openConnection();
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject body = new JsonParser().parse(in).getAsJsonObject();
            ClientAsynchronous.storeSettings(context, body.getAsJsonObject("value"));
        } finally {
            c.disconnect();
        }
    }

    /** Idles the main looper, with short sleeps for the network threads, until done; fails after ~10 s. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        throw new AssertionError("condition not met within 10 s");
    }
}
