package com.obmevex.ps4daily.service;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.preference.PreferenceManager;

import com.obmevex.ps4daily.AppConstants;
import com.obmevex.ps4daily.R;
import com.obmevex.ps4daily.Utilities;
import com.obmevex.ps4daily.api.ClientSynchronous;
import com.obmevex.ps4daily.prefs.PrefKeys;
import com.obmevex.ps4daily.provider.ObmevexContract;
import com.obmevex.ps4daily.ui.HomeActivity;

/**
 * Checks the site for new articles on a worker thread. New articles give one notification that
 * vibrates, rings and blinks as the notification settings say; the unread count goes to the
 * Tesla notifier when it is installed and its switch is on. While either is on, the next check is
 * scheduled after the chosen interval. With "clear count with notifications" on as well, clearing
 * the notification sends an unread count of 0.
 */
public class ArticleService extends IntentService {

	static final int NOTIFICATION_ID = 1;
	/** The notification's delete intent: sends 0 to the Tesla notifier. */
	static final String ACTION_CLEAR_COUNT = "com.obmevex.ps4daily.CLEAR_COUNT";

	public ArticleService() {
		super("ArticleService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (ACTION_CLEAR_COUNT.equals(intent.getAction())) {
			Utilities.sendTeslaUnreadCount(this, 0);
			return;
		}
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		boolean notificationsOn = sp.getBoolean(PrefKeys.NOTIFICATIONS_ON_OFF, true);
		boolean teslaOn = sp.getBoolean(PrefKeys.TESLAUNREAD_ON_OFF, true)
				&& Utilities.isTeslaUnreadCountInstalled(this);
		if (!notificationsOn && !teslaOn) {
			return;
		}
		int before = countNewArticles();
		ClientSynchronous.fetchPosts(this);
		int unread = countNewArticles();
		if (notificationsOn && unread > before) {
			postNotification(sp, unread - before,
					teslaOn && sp.getBoolean(PrefKeys.CLEAR_WITH_NOTIFCATION, false));
		}
		if (teslaOn) {
			Utilities.sendTeslaUnreadCount(this, unread);
		}
		long interval = Long.parseLong(sp.getString(PrefKeys.NOTIFICATIONS_INTERVAL,
				AppConstants.DEFAULT_NOTIFICATION_INTERVAL));
		PendingIntent next = PendingIntent.getService(this, 0, new Intent(this, ArticleService.class),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		((AlarmManager) getSystemService(Context.ALARM_SERVICE)).set(AlarmManager.RTC,
				System.currentTimeMillis() + interval, next);
	}

	private int countNewArticles() {
		Cursor cursor = getContentResolver().query(ObmevexContract.Article.CONTENT_URI,
				new String[] { ObmevexContract.Article._ID }, "article_is_new = ?",
				new String[] { "1" }, null);
		if (cursor == null) return 0;
		try {
			return cursor.getCount();
		} finally {
			cursor.close();
		}
	}

	@SuppressWarnings("deprecation")
	private void postNotification(SharedPreferences sp, int count, boolean clearCount) {
		boolean vibrate = sp.getBoolean(PrefKeys.NOTIFICATIONS_VIBRATE, true);
		boolean sound = sp.getBoolean(PrefKeys.NOTIFICATIONS_SOUND, true);
		boolean led = sp.getBoolean(PrefKeys.NOTIFICATIONS_LED, true);
		int defaults = (vibrate ? Notification.DEFAULT_VIBRATE : 0)
				| (sound ? Notification.DEFAULT_SOUND : 0)
				| (led ? Notification.DEFAULT_LIGHTS : 0);
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// A channel's settings are fixed once made, so each combination has its own channel.
			String channelId = "new_articles_" + defaults;
			NotificationChannel channel = new NotificationChannel(channelId,
					getString(R.string.new_articles_channel), NotificationManager.IMPORTANCE_DEFAULT);
			channel.enableVibration(vibrate);
			channel.enableLights(led);
			if (!sound) channel.setSound(null, null);
			nm.createNotificationChannel(channel);
			builder = new Notification.Builder(this, channelId);
		} else {
			builder = new Notification.Builder(this);
		}
		Intent open = new Intent(this, HomeActivity.class);
		builder.setSmallIcon(R.drawable.ic_stat_new_article)
				.setContentTitle(getString(R.string.new_articles_title))
				.setContentText(getString(R.string.new_articles_text, count))
				.setNumber(count)
				.setDefaults(defaults)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(this, 0, open,
						PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		if (clearCount) {
			builder.setDeleteIntent(PendingIntent.getService(this, 0,
					new Intent(this, ArticleService.class).setAction(ACTION_CLEAR_COUNT),
					PendingIntent.FLAG_IMMUTABLE));
		}
		nm.notify(NOTIFICATION_ID, builder.build());
	}
}
