// Stand-in for achartengine (a chart library no registry here serves): how the chart is drawn, kept by name.
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each setter here only records its value in a map under a fixed name, and nothing in the stub
 * reads those entries back. In achartengine, the same values decide how the chart's axes, labels,
 * grid, margins and colours are drawn.
 */
public class XYMultipleSeriesRenderer {
	final HashMap<String, Object> settings = new HashMap<String, Object>();
	final HashMap<Double, String> textLabels = new HashMap<Double, String>();
	final ArrayList<XYSeriesRenderer> renderers = new ArrayList<XYSeriesRenderer>();

	public void addTextLabel(double x, String text) { textLabels.put(x, text); }
	public void addSeriesRenderer(XYSeriesRenderer renderer) { renderers.add(renderer); }
	public void setXLabelsAlign(Paint.Align align) { settings.put("xLabelsAlign", align); }
	public void setXLabels(int labels) { settings.put("xLabels", labels); }
	public void setYLabels(int labels) { settings.put("yLabels", labels); }
	public void setPanEnabled(boolean x, boolean y) { settings.put("panEnabled", new boolean[] { x, y }); }
	public void setYAxisMin(double min) { settings.put("yAxisMin", min); }
	public void setYAxisMax(double max) { settings.put("yAxisMax", max); }
	public void setPanLimits(double[] limits) { settings.put("panLimits", limits); }
	public void setXLabelsAngle(float angle) { settings.put("xLabelsAngle", angle); }
	public void setShowCustomTextGrid(boolean show) { settings.put("showCustomTextGrid", show); }
	public void setBackgroundColor(int color) { settings.put("backgroundColor", color); }
	public void setApplyBackgroundColor(boolean apply) { settings.put("applyBackgroundColor", apply); }
	public void setAntialiasing(boolean antialiasing) { settings.put("antialiasing", antialiasing); }
	public void setMarginsColor(int color) { settings.put("marginsColor", color); }
	public void setLabelsColor(int color) { settings.put("labelsColor", color); }
	public void setAxesColor(int color) { settings.put("axesColor", color); }
	public void setXLabelsColor(int color) { settings.put("xLabelsColor", color); }
	public void setYLabelsColor(int scale, int color) { settings.put("yLabelsColor" + scale, color); }
	public void setPointSize(float size) { settings.put("pointSize", size); }
	public void setAxisTitleTextSize(float size) { settings.put("axisTitleTextSize", size); }
	public void setLabelsTextSize(float size) { settings.put("labelsTextSize", size); }
	public void setYTitle(String title) { settings.put("yTitle", title); }
	public void setXTitle(String title) { settings.put("xTitle", title); }
	public void setShowGrid(boolean show) { settings.put("showGrid", show); }
	public void setGridColor(int color) { settings.put("gridColor", color); }
	public void setXLabelsPadding(float padding) { settings.put("xLabelsPadding", padding); }
	public void setYLabelsPadding(float padding) { settings.put("yLabelsPadding", padding); }
	public void setMargins(int[] margins) { settings.put("margins", margins); }
	public void setChartTitleTextSize(float size) { settings.put("chartTitleTextSize", size); }
	public void setZoomButtonsVisible(boolean visible) { settings.put("zoomButtonsVisible", visible); }
	public void setLegendTextSize(float size) { settings.put("legendTextSize", size); }
	public void setDisplayValues(boolean display) { settings.put("displayValues", display); }
}
