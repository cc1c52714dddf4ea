/*
 * Runs the barcode path end to end against a local stub of the food web service: the scan, the
 * lookup, then the screen that opens. Before each test the stub starts on a free port, the system
 * property points FoodAPIRestClientUsage at it and a scanner app is registered; the after step
 * undoes both.
 */
package com.solvevo.activities.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.solvevo.activities.dailycalorie.R;
import com.sun.net.httpserver.HttpServer;

import foodapi.FoodApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CodeBarresTest {
	Context context = RuntimeEnvironment.getApplication();
	HttpServer service;

	@Before
	public void demarrerService() throws Exception {
		// Port 0 lets the system pick a free port, which the next line reads back.
		service = FoodApiServer.demarrer(0, "stubs/foodapi/produits.txt");
		System.setProperty("foodapi.adresse", "http://127.0.0.1:" + service.getAddress().getPort());
		// The scanner app is a device outside the app: the package manager is told it is there.
		ResolveInfo scanner = new ResolveInfo();
		scanner.activityInfo = new android.content.pm.ActivityInfo();
		// IntentIntegrator only targets scanner apps it knows by package name, so this one must
		// match.
		scanner.activityInfo.packageName = "com.google.zxing.client.android";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(
				new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT), scanner);
	}

	@After
	public void arreterService() {
		service.stop(0);
		// Cleared so a later test does not reach the stopped server.
		System.clearProperty("foodapi.adresse");
	}

	/** Taps the scan button of the screen and hands back the scanner's answer. */
	static Intent scanner(Activity ecran, int bouton, String code) throws Exception {
		ecran.findViewById(bouton).performClick();
		// The scan is read from the for-result queue for receiveResult and from the plain queue
		// for its action.
		Intent scan = shadowOf(ecran).getNextStartedActivityForResult().intent;
		assertEquals("com.google.zxing.client.android.SCAN", shadowOf(ecran).getNextStartedActivity().getAction());
		// Returns RESULT_OK with SCAN_RESULT, the extra that IntentIntegrator reads as the scanned
		// contents.
		shadowOf(ecran).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));
		// The lookup runs on a worker thread and posts the start to the main looper, so this polls
		// for up to about five seconds.
		for (int i = 0; i < 250; i++) {
			ShadowLooper.idleMainLooper();
			Intent suite = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (suite != null)
				return suite;
			Thread.sleep(20);
		}
		throw new AssertionError("no screen opened");
	}

	@Test
	public void produitConnuOuvrePortionAliement() throws Exception {
		AlimentChoice choix = Robolectric.buildActivity(AlimentChoice.class).setup().get();
		// 3017620422003 is a product the stub knows; its name, 539 kcal and "100g" come back as
		// extras.
		Intent portion = scanner(choix, R.id.buttonAuto, "3017620422003");
		assertEquals(PortionAliement.class.getName(), portion.getComponent().getClassName());
		assertEquals("Nutella", portion.getStringExtra("Message.text"));
		assertEquals(539.0, portion.getDoubleExtra("Message2.text", 0), 0);
		assertEquals("100g", portion.getStringExtra("Message3.text"));
	}

	@Test
	public void produitInconnuDitEchec() throws Exception {
		AlimentChoice choix = Robolectric.buildActivity(AlimentChoice.class).setup().get();
		// An unknown code ends in Failure aimed at AlimentChoice itself, which has no parent.
		Intent echec = scanner(choix, R.id.buttonAuto, "1234567890123");
		assertEquals("Failure", echec.getAction());
		Robolectric.buildActivity(AlimentChoice.class, echec).setup();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("aucun resultat"));
	}

	@Test
	public void ongletCodeBarres() throws Exception {
		AlimentsTabBar onglets = Robolectric.buildActivity(AlimentsTabBar.class).setup().get();
		// Tab 3 holds the barcode scanner, so the current activity is barcodeActivity.
		onglets.getTabHost().setCurrentTab(3);
		Activity onglet = onglets.getLocalActivityManager().getCurrentActivity();
		assertEquals("Nutella", scanner(onglet, R.id.buttonScan, "3017620422003").getStringExtra("Message.text"));

		Intent echec = scanner(onglet, R.id.buttonScan, "1234567890123");
		// The tab's parent is the tab bar, so the failure reopens AlimentsTabBar, not the tab.
		assertEquals(AlimentsTabBar.class.getName(), echec.getComponent().getClassName());
		assertEquals("Failure", echec.getAction());
		Robolectric.buildActivity(AlimentsTabBar.class, echec).setup();
		assertEquals(context.getString(R.string.barcode_error), ShadowToast.getTextOfLatestToast());
	}
}
