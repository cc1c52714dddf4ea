// Stand-in for achartengine (a chart library no registry here serves): the styles of a series' points.
package org.achartengine.chart;

public enum PointStyle {
	/**
	 * Only two styles exist here; achartengine also has X, TRIANGLE, SQUARE and POINT.
	 */
	CIRCLE, DIAMOND
}
