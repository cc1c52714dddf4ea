/*
 * Declares Robolectric shadows that replace the stock ones for the tab classes with shadows that
 * add nothing, so the framework's own tab code runs. It also adds a getParent fallback and a fixed
 * answer to a sandbox check.
 */
package com.solvevo.activities;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets up the host, not the app: Robolectric's own shadows of the tab classes only record tab
 * specs, so these let the real framework code run the tabs of AlimentsTabBar.
 */
public class Hote {

	/** A tab's activity knows its host through the real mParent field. */
	@Implements(Activity.class)
	public static class OmbreActivity extends ShadowActivity {
		@Implementation
		protected Activity getParent() {
			// Keeps the shadow's answer when there is one, otherwise reads the parent the
			// framework set on the real activity; FoodAPIRestClientUsage needs it to reopen the
			// tab host on failure.
			Activity parent = super.getParent();
			return parent != null ? parent : (Activity) ReflectionHelpers.getField(realActivity, "mParent");
		}
	}

	/**
	 * These subclasses keep the same getParent fallback.
	 */
	@Implements(ActivityGroup.class)
	public static class OmbreActivityGroup extends OmbreActivity {
	}

	@Implements(TabActivity.class)
	public static class OmbreTabActivity extends OmbreActivity {
	}

	@Implements(TabHost.class)
	public static class OmbreTabHost extends ShadowViewGroup {
	}

	@Implements(TabHost.TabSpec.class)
	public static class OmbreTabSpec {
	}

	/** On API 35 ActivityThread.startActivityNow asks this with a null system context. */
	@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
	public static class OmbreSdkSandbox {
		@Implementation
		protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
			// Always false, so no started activity is treated as a sandbox one.
			return false;
		}
	}
}
