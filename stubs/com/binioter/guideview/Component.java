package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

/* Stand-in for GuideView's component (not served): a view shown below the highlighted target. */
public interface Component {
    View getView(LayoutInflater inflater);
}
