/* Stand-in for MPAndroidChart's ScatterData (not served): the point sets of a scatter chart. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IScatterDataSet;

public class ScatterData {
    private final List<IScatterDataSet> dataSets;

    public ScatterData(IScatterDataSet... dataSets) {
        this.dataSets = new ArrayList<>(Arrays.asList(dataSets));
    }

    public List<IScatterDataSet> getDataSets() {
        return dataSets;
    }

    /** null when there is no set at the index. */
    public IScatterDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    public int getEntryCount() {
        int count = 0;
        for (IScatterDataSet set : dataSets) count += set.getEntryCount();
        return count;
    }
}
