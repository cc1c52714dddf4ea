/*
 * Starts the external scanner through IntentIntegrator and passes the scanned code, with this
 * activity, to FoodAPIRestClientUsage, which opens the next screen itself.
 */
package com.solvevo.activities.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import barcodeDetection.models.FoodAPIRestClientUsage;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.solvevo.activities.dailycalorie.R;

/**
 * The barcode tab of AlimentsTabBar: scans a product and looks it up.
 */
public class barcodeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode);

		findViewById(R.id.buttonScan).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				IntentIntegrator scanIntegrator = new IntentIntegrator(barcodeActivity.this);
				scanIntegrator.initiateScan();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
		// null means the result is not the scanner's; a cancelled scan still gets here with null
		// contents, which the lookup turns into Failure.
		if (scanningResult != null) {
			FoodAPIRestClientUsage api = new FoodAPIRestClientUsage();
			// Passing this activity lets a failure reopen the tab host, which is its parent.
			api.getProduct(scanningResult.getContents(), this);
		}
	}
}
