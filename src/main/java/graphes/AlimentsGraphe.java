/*
 * Draws a line chart of the calories recorded per stored date against the user's ideal daily
 * calories. draw opens three database helpers and reads the ideal value from the first user row.
 * For each date it sums the numbers that caloriePicker pulls from statistic rows with that date.
 * Each date becomes one x point, 1, 2, 3 and so on, labelled with the date text, with the sum on
 * the red series and the ideal value on a flat green series. All cursors and helpers are closed
 * before the renderer is set up and the chart view is added to the container layout.
 */
package graphes;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;

import baseDeDonnees.DbDates;
import baseDeDonnees.DbStatistiques;
import baseDeDonnees.DbUser;

import com.solvevo.activities.dailycalorie.R;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.TimeSeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class AlimentsGraphe extends Activity {
	private GraphicalView mChart;

	private DbUser DbUser;
	private DbDates DbDate;
	private DbStatistiques DbStatistique;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.graphes);
		draw(getApplicationContext());
	}


	/**
	 * Returns the text between the last '+' and the last space after it, trimmed; "Pomme +52 kcal"
	 * gives "52", and a string with no '+' past index 0 or no space after it gives "".
	 */
	String caloriePicker(String name) {

		int numberStart = 0;
		int numberFinish = 0;

		char[] result = new char[30];
		char[] charArray = name.toCharArray();

		for (int i = 0; i < charArray.length; i++) {
			if (charArray[i] == '+') {

				numberStart = i;

			}
		}
		// Because the last space wins, any spaces inside the run are copied and only those at its
		// ends are trimmed.
		for (int i = numberStart; i < charArray.length; i++) {
			if (charArray[i] == ' ') {
				numberFinish = i;

			}
		}

		int k = 0;
		if (numberStart != 0 && numberFinish != 0) {

			for (int i = numberStart + 1; i < numberFinish; i++) {

				result[k] = charArray[i];
				k++;


			}
		}
		return String.copyValueOf(result).trim();
	}

	public void draw(Context context){
		DbStatistique = new DbStatistiques(context);
		DbStatistique.open();

		DbDate = new DbDates(context);
		DbDate.open();

		DbUser = new DbUser(context);
		DbUser.open();

		
		// Sets the y axis top and the vertical pan limit; the axis bottom is -max/2 = -5000 by
		// integer division.
		int max = 10000;


		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset() ;
		XYMultipleSeriesRenderer mRenderer = new XYMultipleSeriesRenderer();

		XYSeriesRenderer renderer = new XYSeriesRenderer();
		XYSeriesRenderer renderer2 = new XYSeriesRenderer();
		TimeSeries series = new TimeSeries("Calories"); 
		TimeSeries series2 = new TimeSeries(getString(R.string.besoin_calories_jour));

		int x =0;
		int size = 0;

		double someTmp = 0;

		Cursor cs = DbStatistique.fetchAllStatistiques();	
		Cursor cd=DbDate.getDates();
		Cursor cu=DbUser.getUser();
		// With no user row yet, the ideal calories stay at 0.
		double CalIdeal=0;
		if (cu.moveToFirst())
			CalIdeal=Double.parseDouble(cu.getString(cu.getColumnIndexOrThrow("calorieideal")));

		// With no stored date the loop is skipped and the chart is empty. Each date was stored with
		// a portion, so the statistics cursor then has at least one row for the inner do-while.
		if (cd.moveToFirst())
		do{
			String DateActuel=cd.getString(cd.getColumnIndexOrThrow("date"));
			//>getting every calories added date
			cs.moveToFirst();
			// Every statistics row is scanned for each date, so the work grows as dates times
			// rows.
			do {
				String datestat=cs.getString(cs.getColumnIndexOrThrow("date"));
				String caloriestat=cs.getString(cs.getColumnIndexOrThrow("calorie"));

				// Rows whose calorie text yields "" are skipped instead of being parsed.
				if  (datestat.equals(DateActuel)&&!(caloriePicker(caloriestat).equals("")) ){
					double actualCalories=Double.parseDouble(caloriePicker(caloriestat));
					someTmp+=actualCalories;
					// The running sum is cut to two decimals after each addition, so 12.345
					// becomes 12.34, and negative sums are cut toward zero.
					someTmp=(int)(someTmp*100)/100.00;
				}
			}while(cs.moveToNext());
			// The pre-increment puts the first date at x = 1, and its text label goes on that same
			// x.
			series.add(++x, someTmp);
			size++;
			mRenderer.addTextLabel(x, DateActuel);

			Log.e("!!!!!!!",""+someTmp+"   "+DateActuel);	


			// The ideal value is plotted at every date's x, which draws a flat reference line.
			series2.add(x, CalIdeal);
			// The sum is reset so each date totals only its own rows.
			someTmp=0;

		}while(cd.moveToNext());
		cs.close();
		cd.close();
		cu.close();
		DbStatistique.close();
		DbDate.close();
		DbUser.close();

		mRenderer.setXLabelsAlign(Paint.Align.CENTER);
		// Zero numeric x labels leaves only the date text labels on the x axis.
		mRenderer.setXLabels(0);
		//SERIES TO DATASET
		dataset.addSeries(series);
		dataset.addSeries(series2);	
		//ADD RENDERES TO renderers
		mRenderer.addSeriesRenderer(renderer);
		mRenderer.addSeriesRenderer(renderer2);
		mRenderer.setYLabels(25);
		mRenderer.setPanEnabled(true, true);
		mRenderer.setYAxisMin(-max/2);
		mRenderer.setYAxisMax(max);
		// Horizontal panning runs from -2 to size+2, a margin of two points on each side of the
		// dates; vertical panning runs from 0 to max.
		mRenderer.setPanLimits(new double [] {-2,size+2,0,max});		
		mRenderer.setXLabelsAngle(-45);
		mRenderer.setShowCustomTextGrid(true);
		mRenderer.setBackgroundColor(Color.argb(250, 250, 250, 250));
		mRenderer.setApplyBackgroundColor(true);

		mRenderer.setAntialiasing(true);
		mRenderer.setMarginsColor(Color.WHITE);//set the margin color
		mRenderer.setLabelsColor(Color.BLACK);  
		mRenderer.setAxesColor(Color.BLACK);
		mRenderer.setXLabelsColor(Color.BLACK);
		mRenderer.setYLabelsColor(0, Color.BLACK);
		mRenderer.setPointSize(7.0f);//set the point the size.
		mRenderer.setAxisTitleTextSize(20);
		mRenderer.setLabelsTextSize(20);
		mRenderer.setYTitle(getString(R.string.calories_prises));
		mRenderer.setXTitle("DATE");
		mRenderer.setShowGrid(true);
		mRenderer.setGridColor(Color.GRAY);

	

		mRenderer.setXLabelsPadding(20.0f);
		mRenderer.setYLabelsPadding(10.0f);
		// The margins are top, left, bottom, right; the large bottom margin leaves room for the
		// date labels slanted at -45 degrees.
		mRenderer.setMargins(new int[] { 50, 50, 200, 50 });

		mRenderer.setChartTitleTextSize(30);

		mRenderer.setZoomButtonsVisible(true);
		mRenderer.setLegendTextSize(30.0f);
		mRenderer.setDisplayValues(true);

		
		
		renderer.setColor(Color.RED);
		renderer.setDisplayChartValues(true);
		renderer.setChartValuesTextSize(20.0f);
		renderer.setChartValuesSpacing(20.0f);
		renderer.setLineWidth(5.0f);
		renderer.setPointStyle(PointStyle.CIRCLE);
		renderer.setFillPoints(true); 



		renderer2.setColor(Color.rgb(87, 168, 87));
		renderer2.setLineWidth(5.0f);
		
		renderer2.setPointStyle(PointStyle.DIAMOND);

		//Layout
		LinearLayout chartContainer = (LinearLayout) findViewById(R.id.container);	    
		// The context is the application context passed in from onCreate.
		mChart = ChartFactory.getLineChartView(context, dataset, mRenderer);
		chartContainer.addView(mChart);
		
	}
	
	

}
