/*
 * Fetches a product's JSON by barcode on a worker thread and turns the answer into the intent of
 * the next screen, which is then started on the UI thread. Every failure, from a missing barcode
 * through network errors to a malformed answer, ends in the same catch, so each call makes exactly
 * one activity start.
 */
package barcodeDetection.models;

import android.app.Activity;
import android.content.Intent;

import com.solvevo.activities.activities.PortionAliement;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Looks a scanned product up on the food web service (Open Food Facts' product API). The
 * service's address is the system property "foodapi.adresse".
 */
public class FoodAPIRestClientUsage {

	public static final String ADRESSE = "https://world.openfoodfacts.org";

	/**
	 * Off the main thread. Found: opens PortionAliement with the product's name and its kcal for
	 * 100 g. Not found, no barcode or no answer: opens the screen that started the scan (a tab's
	 * host) again with action "Failure".
	 */
	public void getProduct(final String barcode, final Activity activity) {
		new Thread(new Runnable() {
			public void run() {
				Intent intent;
				try {
					if (barcode == null)
						throw new Exception("aucun code-barres");
					// CodeBarresTest points this property at a local server; when it is unset the
					// constant is used.
					String adresse = System.getProperty("foodapi.adresse", ADRESSE);
					// E.g. barcode 3017620422003 gives
					// <adresse>/api/v0/product/3017620422003.json.
					InputStream is = new URL(adresse + "/api/v0/product/" + barcode + ".json").openStream();
					// The "\\A" delimiter makes the whole body one token; an empty body throws
					// here and so ends in Failure.
					JSONObject reponse = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next());
					is.close();
					if (reponse.getInt("status") != 1)
						throw new Exception("aucun produit pour " + barcode);
					// A missing product_name, nutriments or energy-kcal_100g key throws
					// JSONException below, which also ends in Failure.
					JSONObject produit = reponse.getJSONObject("product");
					intent = new Intent(activity, PortionAliement.class);
					intent.putExtra("Message.text", produit.getString("product_name"));
					intent.putExtra("Message2.text", produit.getJSONObject("nutriments").getDouble("energy-kcal_100g"));
					intent.putExtra("Message3.text", "100g");
				} catch (Exception e) {
					e.printStackTrace();
					Activity ecran = activity.getParent() != null ? activity.getParent() : activity;
					intent = new Intent(activity, ecran.getClass());
					intent.setAction("Failure");
				}
				final Intent suite = intent;
				activity.runOnUiThread(new Runnable() {
					public void run() {
						activity.startActivity(suite);
					}
				});
			}
		}).start();
	}
}
