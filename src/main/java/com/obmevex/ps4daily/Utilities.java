package com.obmevex.ps4daily;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.ps4daily.util.UIUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class Utilities {

	private static final String logTag = Utilities.class.getSimpleName();
	
	/**
	 * Substring after a given string
	 */
	public static String substringAfter(String super_string, String from) {
	    if (super_string.isEmpty()) {
	        return super_string;
	    }
	    if (from == null) {
	        return "";
	    }
	    int pos = super_string.indexOf(from);
	    if (pos == -1) {
	        return "";
	    }
	    return super_string.substring(pos + from.length());
	}

    public static String toTitleCase(String input) {

        if (input == null)
            return null;

        StringBuilder titleCase = new StringBuilder(input);
        int length = input.length();
        boolean nextTitleCase = true;

        for (int i = 0; i < length; i++) {
            char c = input.charAt(i);

            if (Character.isWhitespace(c)) {
                nextTitleCase = true;
            } else if (nextTitleCase) {

                c = Character.toTitleCase(c);
                nextTitleCase = false;
            } else {
                c = Character.toLowerCase(c);
            }

            titleCase.setCharAt(i, c);
        }

        return titleCase.toString();
    }
    
	/**
	 * Translate Drawable to Bitmap
	 */
	public static Bitmap drawableToBitmap (Drawable drawable) {
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
           bitmap = ((BitmapDrawable)drawable).getBitmap();
        } else {
           bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
           Canvas canvas = new Canvas(bitmap); 
           drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
           drawable.draw(canvas);
        }

        return bitmap;
    }
	
	/**
	 * Turn off all reply modes in a ViewGroup, returning how many were turned off
	 */
    public static int replyModesOff(ViewGroup linearLayout) {
	    
	    int counter = 0;
	    int x;
	        
		for (x=0; x < linearLayout.getChildCount(); x++) {
		
			if (linearLayout.getChildAt(x).getTag() != null && 
					linearLayout.getChildAt(x).getTag().equals("replyMode")) {
				linearLayout.getChildAt(x).setVisibility(View.GONE);
				linearLayout.getChildAt(x).setTag("");
				counter++;
			}
	        
			if (linearLayout.getChildAt(x).getClass().equals(LinearLayout.class)) {
				counter = counter + Utilities.replyModesOff((LinearLayout)linearLayout.getChildAt(x));
			}
		}
	    
	    return counter;
    }
    
    public static void showKeyboardOnView(Context context, View view) {
	    
	    InputMethodManager mgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
	    mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	    
    }
    
    public static void closeKeyboardOnView(Context context, View view) {
	    
	    InputMethodManager mgr = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
	    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    
    }

    public static String textToHtmlConvertingURLsToLinks(String text)
    {
        if(text == null) {
            return text;
        }

        text = text.replaceAll("<p>","");
        text = text.replaceAll("</p>","");

        org.jsoup.nodes.Document doc = Jsoup.parseBodyFragment(text);

        Elements links = doc.select("a");
        for (Element link : links) {
            // Each anchor, in any case and with any white space after its name, becomes its link.
            // Without a base URI a relative link has no absolute form, so it is kept as written.
            String absolutePath = link.attr("abs:href").isEmpty() ? link.attr("href") : link.attr("abs:href");
            text = text.replaceFirst("(?is)<a\\b[^>]*>.*?</a\\s*>", Matcher.quoteReplacement(absolutePath));
        }

        // set pattern for links
        String patternStr = "(?i)\\b((?:https?://|www\\d{0,3}[.]|[a-z0-9.\\-]+[.][a-z]{2,4}/)(?:[^\\s()<>]+|\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\))+(?:\\(([^\\s()<>]+|(\\([^\\s()<>]+\\)))*\\)|[^\\s`!()\\[\\]{};:'\".,<>?«»“”‘’]))";

        // create the pattern object
        Pattern pattern = Pattern.compile(patternStr);
        // create the matcher object
        Matcher matcher = pattern.matcher(text);

        // set replacement pattern, where href and displayed text are both group 1
        String replacementStr = "<a href=\"$1\">$1</a>";
        // run matcher
        return matcher.replaceAll(replacementStr);
    }
    
	
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN) @SuppressWarnings("deprecation")
	public static void setViewBackground(View view, Drawable bg) {
		if (UIUtils.isJB()) {
	        view.setBackground(bg);
	    } else {
	        view.setBackgroundDrawable(bg);
	    }
	}
	
	public static void debugElapse(String name, long initialTime, long oldTime, long currentTime) {
		long sinceInitial = currentTime - initialTime;
		long sinceOld = currentTime - oldTime;
		
		System.out.println("TIME_ELAPSED - " + name + ": " + String.format("%d min, %02d sec", 
			    TimeUnit.MILLISECONDS.toMinutes(sinceInitial),
			    TimeUnit.MILLISECONDS.toSeconds(sinceInitial) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sinceInitial))
			));
		System.out.println("TIME_ELAPSED [RUNNING TOTAL] - " + String.format("%d min, %02d sec", 
			    TimeUnit.MILLISECONDS.toMinutes(sinceOld),
			    TimeUnit.MILLISECONDS.toSeconds(sinceOld) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(sinceOld))
			));
	}
	
	/**
	 * Is this a version upgrade
	 */
	public static boolean isUpgrade(Context context, SharedPreferences sp) {
        boolean isUpgrade = false;
        int lastVersion = sp.getInt(PrefKeys.LAST_APP_VERSION, -1);
        int currentVersion = 0;
        try {
             currentVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
             sp.edit().putInt(PrefKeys.LAST_APP_VERSION, currentVersion).apply();
        } catch (PackageManager.NameNotFoundException e) {
             e.printStackTrace();
        }
        if (lastVersion < currentVersion) {
             isUpgrade = true;
        }
        
        return isUpgrade;
	}

    public static boolean isFirstRunComplete(Context context, SharedPreferences sp){
        return sp.getBoolean(PrefKeys.FIRST_RUN_COMPLETE,false);
    }
	
    /**
     * Determine whether or not the app is in the foreground
     */
    public static Boolean isAppInForeground(Context context) {
	    
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        
        boolean isInForeground = false;
        
        for(RunningAppProcessInfo pInfo : processes) {
            isInForeground =  context.getPackageName().equals(pInfo.processName) ?
                    (pInfo.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) : isInForeground;
        }
        
        return isInForeground;
    }
    
    /**
     * Send unread count to the Tesla notifier
     */
    public static void sendTeslaUnreadCount(Context context, final int count) {
	    
        if (isTeslaUnreadCountInstalled(context)) {
        	try {
        	    ContentValues cv = new ContentValues();
        	    cv.put("tag", AppVariables.PACKAGE_NAME + "/*");
        	    cv.put("count", count);
        	    context.getContentResolver().insert(Uri.parse("content://com.teslacoilsw.notifier/unread_count"), cv);
        	} catch (IllegalArgumentException iae) {
        	} catch (Exception e) {
        		e.printStackTrace();
        	}
        }
           
	}
    
    /**
     * Determine if Tesla notifier is available
     */
    public static boolean isTeslaUnreadCountInstalled(Context context) {
        return isPackageInstalled(context, "com.teslacoilsw.notifier");
    }
    
    /**
     * Determine if package is installed
     */
	public static boolean isPackageInstalled(Context context, String pack) {
        PackageManager packageManager = context.getPackageManager();
        boolean available;
        try {
            packageManager.getPackageInfo(pack, PackageManager.GET_ACTIVITIES);
            available = true;
        } catch (PackageManager.NameNotFoundException e) {
            available = false;
        }
        return available;
    }
	
}
