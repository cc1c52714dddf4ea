// Stand-in for achartengine (a chart library no registry here serves): a series of (x, y) values.
package org.achartengine.model;

import java.util.ArrayList;

public class TimeSeries {
	final String title;
	final ArrayList<double[]> values = new ArrayList<double[]>();

	public TimeSeries(String title) {
		this.title = title;
	}

	public void add(double x, double y) {
		values.add(new double[] { x, y });
	}
}
