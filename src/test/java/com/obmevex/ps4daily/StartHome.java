package com.obmevex.ps4daily;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.obmevex.ps4daily.testsupport.SiteStandIn;
import com.obmevex.ps4daily.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start: Robolectric plays the device. Starts the site stand-in, points the site
 * setting at it, launches the manifest's launcher activity, waits for the sync, then saves the home
 * screen to target/home.png and prints its title, drawer entries and article titles.
 * Run with `mvn -B test -Dtest=StartHome`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartHome {

    @Test
    public void start() throws Exception {
        SiteStandIn stand = SiteStandIn.start(RuntimeEnvironment.getApplication());
        try {
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            // If no launcher activity matches, resolveActivity returns null and the next line
            // throws a NullPointerException.
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
            Class<? extends Activity> launcher = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            // setup() runs create, start, post-create, resume and visible, so the views are laid
            // out and have sizes to draw at.
            BaseActivity home = (BaseActivity) Robolectric.buildActivity(launcher, launch).setup().get();

            ListView list = home.articleFragment.getListView();
            // A list with rows and a swipe refresh that has stopped is taken as the end of the
            // sync; idleUntil's result is not checked, so a timeout just draws whatever is shown.
            SiteStandIn.idleUntil(() -> list.getChildCount() > 0 && !home.articleFragment.mSwipeRefreshLayout.isRefreshing());
            // Two more seconds of main-looper time let tasks still posted to the main thread run
            // before drawing.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

            View screen = home.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; the qualifiers give a 360 by 640 dp
            // screen at mdpi, one pixel per dp.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // The quality value 100 has no effect for PNG, which is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }

            System.out.println("Title: " + home.getSupportActionBar().getTitle());
            System.out.println("Drawer:");
            // Both drawer containers are walked; a child without a title view is printed as a
            // dashed line.
            for (int id : new int[] {R.id.navdrawer_items_container, R.id.fixed_items_container}) {
                ViewGroup entries = (ViewGroup) home.findViewById(id);
                for (int i = 0; i < entries.getChildCount(); i++) {
                    TextView title = (TextView) entries.getChildAt(i).findViewById(R.id.navdrawer_item_title);
                    System.out.println(title == null ? "  ----" : "  " + title.getText().toString().trim());
                }
            }
            System.out.println("Articles shown:");
            // Only rows the ListView has created are printed, not every stored article.
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = (TextView) list.getChildAt(i).findViewById(R.id.article_title);
                System.out.println("  " + title.getText());
            }
            System.out.println("Screen: " + png.getAbsolutePath());
        } finally {
            stand.stop();
        }
    }
}
