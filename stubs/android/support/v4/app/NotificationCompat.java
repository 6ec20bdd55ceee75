// Stand-in for the Android support library's android.support.v4.app.NotificationCompat (Maven Central
// serves only r6/r7, without Builder.build()): the Builder's called setters, handed on to the platform's
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat
{
	public static class Builder
	{
		private final Notification.Builder _builder;

		public Builder(Context context)
		{
			_builder = new Notification.Builder(context);
		}

		public Builder setContentTitle(CharSequence title)
		{
			_builder.setContentTitle(title);
			return this;
		}

		public Builder setContentText(CharSequence text)
		{
			_builder.setContentText(text);
			return this;
		}

		public Builder setSmallIcon(int icon)
		{
			_builder.setSmallIcon(icon);
			return this;
		}

		public Builder setTicker(CharSequence tickerText)
		{
			_builder.setTicker(tickerText);
			return this;
		}

		public Builder setAutoCancel(boolean autoCancel)
		{
			_builder.setAutoCancel(autoCancel);
			return this;
		}

		public Builder setDefaults(int defaults)
		{
			_builder.setDefaults(defaults);
			return this;
		}

		public Builder setContentIntent(PendingIntent intent)
		{
			_builder.setContentIntent(intent);
			return this;
		}

		/**
		 * Calls Notification.Builder.build, which exists only from API level 16, whereas the
		 * support library also builds notifications on older platforms.
		 */
		public Notification build()
		{
			return _builder.build();
		}
	}
}
