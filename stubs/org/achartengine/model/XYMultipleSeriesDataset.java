// Stand-in for achartengine (a chart library no registry here serves): the series of a chart.
package org.achartengine.model;

import java.util.ArrayList;

public class XYMultipleSeriesDataset {
	final ArrayList<TimeSeries> series = new ArrayList<TimeSeries>();

	public void addSeries(TimeSeries serie) {
		series.add(serie);
	}
}
