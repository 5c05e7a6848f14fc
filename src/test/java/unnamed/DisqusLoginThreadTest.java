/*
 * Opens the login screen against the server that SiteStandIn starts, with the setting that enables
 * the Disqus login stored first. It gets an authorization code by posting credentials to the URL
 * the screen's WebView last loaded. It then builds a DisqusLoginThread from that WebView's client
 * and the code. The activity is destroyed before the exchange runs on the test thread, and the
 * username must still land in the Disqus shared preferences.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.prefs.LoginWindow;
import com.obmevex.ps4daily.testsupport.SiteStandIn;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The Disqus code exchange still completes when the login screen is left while it runs. */
@RunWith(RobolectricTestRunner.class)
public class DisqusLoginThreadTest {

    @Test
    public void theTokenIsStoredWhenTheScreenIsLeftDuringTheExchange() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        SiteStandIn stand = SiteStandIn.start(ctx);
        try {
            stand.server.setSetting("disqus_enabled", 1);
            SiteStandIn.storeSettings(ctx);
            ActivityController<LoginWindow> login = Robolectric.buildActivity(LoginWindow.class).setup();
            // Idling the main looper lets the fragment attach and its WebView load, so its view
            // and last loaded URL can be read.
            ShadowLooper.idleMainLooper();
            WebView web = (WebView) login.get().getSupportFragmentManager()
                    .findFragmentById(R.id.login_fragment_container).getView();
            HttpURLConnection c = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()
                    + "&username=ritar&password=disqus-pass").openConnection();
            // Redirects are not followed, so the Location header that carries the code as a query
            // parameter can be read from the first response.
            c.setInstanceFollowRedirects(false);
            String code = Uri.parse(c.getHeaderField("Location")).getQueryParameter("code");
            c.disconnect();

            DisqusLoginThread exchange = new DisqusLoginThread((LoginHost) shadowOf(web).getWebViewClient(), code);
            login.pause().stop().destroy();
            exchange.run();
            assertEquals("ritar", ctx.getSharedPreferences("com.obmevex.ps4daily_disqus_preferences",
                    Context.MODE_PRIVATE).getString("disqus_username", null));
        } finally {
            stand.stop();
        }
    }
}
