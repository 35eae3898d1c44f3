package com.garrilix.answer.mvvm.ui.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.garrilix.answer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FirstThreeViewTest {

    // answer-47: the rank cell shows the name given in its layout attributes under the head image
    @Test
    public void rankCellShowsNameFromAttributes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.name, "小明")
                .addAttribute(R.attr.passNum, "第12关")
                .build();
        FirstThreeView view = new FirstThreeView(activity, attrs);
        assertEquals("小明", ((TextView) view.findViewById(R.id.tv_rank_name)).getText().toString());
    }
}
