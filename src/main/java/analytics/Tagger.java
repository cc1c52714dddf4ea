/*
 * Builds a Google Analytics event hit as a map keyed by the tracker's "&"-prefixed field names
 * (hit type, category, action) and sends it through the EasyTracker of the given context.
 */
package analytics;

import android.content.Context;

import com.google.analytics.tracking.android.EasyTracker;

import java.util.HashMap;

/**
 * Sends one analytics event (category, action) through EasyTracker.
 */
public class Tagger {

	public static void trackEvent(Context context, String category, String action) {
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("&t", "event");
		event.put("&ec", category);
		event.put("&ea", action);
		EasyTracker.getInstance(context).send(event);
	}
}
