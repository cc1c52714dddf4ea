/*
 * Resolves the launcher activity from the package manager, runs it through its full start, prints
 * every text view on its screen, and then prints the next screen it started, if any.
 */
package com.solvevo.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, under Robolectric: the manifest's launcher activity, then
 * prints what its screen shows. Not part of the test suite: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class LancerApplication {

	@Test
	public void lancer() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent lancement = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// getLaunchIntentForPackage gives null if the manifest declares no launcher, and the call
		// fails here.
		Class<? extends Activity> ecran = Class.forName(lancement.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, resume and the first layout, as a real launch would.
		Activity activity = Robolectric.buildActivity(ecran, lancement).setup().get();
		System.out.println("== " + ecran.getSimpleName());
		afficher(activity.findViewById(android.R.id.content));
		// E.g. MainMenu on first run starts ActivityPrefere at once, which shows up here.
		Intent suivant = shadowOf(activity).getNextStartedActivity();
		if (suivant != null)
			System.out.println("-> opens " + suivant.getComponent().getShortClassName());
	}

	static void afficher(View vue) {
		// Buttons and edit texts extend TextView, so they print too; a hint is added in
		// parentheses.
		if (vue instanceof TextView) {
			TextView texte = (TextView) vue;
			System.out.println("[" + vue.getClass().getSimpleName() + "] " + texte.getText()
					+ (texte.getHint() != null ? "(" + texte.getHint() + ")" : ""));
		}
		if (vue instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) vue).getChildCount(); i++)
				afficher(((ViewGroup) vue).getChildAt(i));
	}
}
