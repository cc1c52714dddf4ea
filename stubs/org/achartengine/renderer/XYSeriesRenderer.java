// Stand-in for achartengine (a chart library no registry here serves): how one series is drawn, kept by name.
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

import java.util.HashMap;

public class XYSeriesRenderer {
	final HashMap<String, Object> settings = new HashMap<String, Object>();

	public void setColor(int color) { settings.put("color", color); }
	public void setDisplayChartValues(boolean display) { settings.put("displayChartValues", display); }
	public void setChartValuesTextSize(float size) { settings.put("chartValuesTextSize", size); }
	public void setChartValuesSpacing(float spacing) { settings.put("chartValuesSpacing", spacing); }
	public void setLineWidth(float width) { settings.put("lineWidth", width); }
	public void setPointStyle(PointStyle style) { settings.put("pointStyle", style); }
	public void setFillPoints(boolean fill) { settings.put("fillPoints", fill); }
}
