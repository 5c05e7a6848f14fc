/*
 * Persists cookies to a private preferences file as one JSON array. The constructor reads the
 * array into an in-memory store taken from java.net's CookieManager, which answers all lookups.
 * add, remove and removeAll change that store and then rewrite the whole array. Each expiry is
 * saved as an absolute time in milliseconds and turned back into a max-age in seconds on load.
 * Every public method is synchronized, and so is save, which they call.
 */
package com.obmevex.ps4daily.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;

/**
 * A CookieStore kept in preferences, so cookies such as the WordPress login cookie
 * (obmevex_wp_user_id) outlive the process. The cookies are held in memory by the JDK's store
 * and written out as JSON after every change; each new instance reads them back.
 */
public class PersistentCookieStore implements CookieStore {

	private static final String PREFS_NAME = "com.obmevex.ps4daily_cookie_preferences";
	private static final String KEY_COOKIES = "cookies";

	private final SharedPreferences prefs;
	/**
	 * The JDK store does the URI and domain matching; this class only mirrors its contents to
	 * preferences.
	 */
	private final CookieStore store = new CookieManager().getCookieStore();

	public PersistentCookieStore(Context context) {
		prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		try {
			// With nothing saved, "[]" gives an empty list. The catch is outside the loop, so a
			// malformed entry ends the load while the cookies read before it are kept.
			JSONArray saved = new JSONArray(prefs.getString(KEY_COOKIES, "[]"));
			long now = System.currentTimeMillis();
			for (int i = 0; i < saved.length(); i++) {
				JSONObject json = saved.getJSONObject(i);
				HttpCookie cookie = new HttpCookie(json.getString("name"), json.getString("value"));
				cookie.setDomain(json.optString("domain", null));
				cookie.setPath(json.optString("path", null));
				cookie.setVersion(json.optInt("version", 0));
				cookie.setSecure(json.optBoolean("secure", false));
				cookie.setHttpOnly(json.optBoolean("httpOnly", false));
				long expires = json.optLong("expires", -1);
				// Example: an expiry 10000 ms after now gives a max-age of 10 s; a past expiry
				// gives 0, which HttpCookie treats as expired. -1 keeps a session cookie.
				cookie.setMaxAge(expires == -1 ? -1 : Math.max(0, (expires - now) / 1000));
				// Added with a null uri, so the cookie is found by its domain and path alone.
				store.add(null, cookie);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Serialises every cookie the store returns and commits synchronously; a JSONException stops
	 * the loop, and the entries built before it are still written.
	 */
	private synchronized void save() {
		JSONArray out = new JSONArray();
		long now = System.currentTimeMillis();
		try {
			for (HttpCookie cookie : store.getCookies()) {
				out.put(toJson(cookie, now));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		prefs.edit().putString(KEY_COOKIES, out.toString()).commit();
	}

	private static JSONObject toJson(HttpCookie cookie, long now) throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", cookie.getName());
		json.put("value", cookie.getValue());
		if (cookie.getDomain() != null) json.put("domain", cookie.getDomain());
		if (cookie.getPath() != null) json.put("path", cookie.getPath());
		json.put("version", cookie.getVersion());
		json.put("secure", cookie.getSecure());
		json.put("httpOnly", cookie.isHttpOnly());
		// Max-age is turned into an absolute time at save. Example: max-age 60 saved at now gives
		// now + 60000.
		json.put("expires", cookie.getMaxAge() < 0 ? -1 : now + cookie.getMaxAge() * 1000);
		return json;
	}

	@Override
	public synchronized void add(URI uri, HttpCookie cookie) {
		// The cookie is kept by its domain, so it is found again after a reload.
		if (cookie.getDomain() == null && uri != null) cookie.setDomain(uri.getHost());
		store.add(uri, cookie);
		// Each added cookie rewrites the whole saved list.
		save();
	}

	@Override
	public synchronized List<HttpCookie> get(URI uri) {
		// Reads change nothing, so they do not save.
		return store.get(uri);
	}

	@Override
	public synchronized List<HttpCookie> getCookies() {
		return store.getCookies();
	}

	@Override
	public synchronized List<URI> getURIs() {
		return store.getURIs();
	}

	@Override
	public synchronized boolean remove(URI uri, HttpCookie cookie) {
		boolean removed = store.remove(uri, cookie);
		// Saves even when nothing was removed.
		save();
		return removed;
	}

	@Override
	public synchronized boolean removeAll() {
		boolean removed = store.removeAll();
		save();
		return removed;
	}
}
