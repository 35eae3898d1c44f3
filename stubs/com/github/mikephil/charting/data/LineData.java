/* Stand-in for MPAndroidChart's LineData (not served): the data of a line chart; the project only names the type. */
package com.github.mikephil.charting.data;

public class LineData {
}
