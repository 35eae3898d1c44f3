/*
 * Robolectric test that starts UserSettingActivity with a one-item feature list in its extras. It
 * checks that the feature's text becomes a row, and that tapping the row starts WebViewActivity
 * with the feature's URL.
 */
package com.garrilix.walk.home.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.garrilix.common.bean.walk.HomeMeFeatures;
import com.garrilix.common.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.Serializable;
import java.util.ArrayList;

/** The settings page that HomeMeView.openUserSettings opens with the features moved off the me page. */
@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    // walk-45: the moved features are listed; a tap opens the feature's page
    @Test
    public void listsTheMovedFeaturesAndOpensOne() {
        HomeMeFeatures.DataBean.ListBean feature = new HomeMeFeatures.DataBean.ListBean();
        feature.setText("注销账号");
        feature.setUrl("http://127.0.0.1/logout");
        ArrayList<HomeMeFeatures.DataBean.ListBean> featureList = new ArrayList<>();
        featureList.add(feature);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), UserSettingActivity.class);
        // The ArrayList is cast to Serializable so putExtra takes the Serializable overload under
        // the key "HomeMeFeaturesList".
        intent.putExtra("HomeMeFeaturesList", (Serializable) featureList);
        UserSettingActivity page = Robolectric.buildActivity(UserSettingActivity.class, intent).setup().get();

        // The rows container is read as the first child of the content view, and each feature row
        // as a TextView in it.
        ViewGroup rows = (ViewGroup) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        TextView row = (TextView) rows.getChildAt(0);
        assertEquals("注销账号", row.getText().toString());
        row.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The URL travels in the extra "Url", with a capital U.
        assertEquals("http://127.0.0.1/logout", opened.getStringExtra("Url"));
    }
}
