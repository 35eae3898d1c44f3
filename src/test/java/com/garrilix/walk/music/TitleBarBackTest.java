/*
 * Checks that tapping the left view of the music list's title bar finishes its host
 * BaseReplaceFragmentActivity. As in the music tests, the list fragment goes to the Companion's
 * createIntent with a throwaway FragmentActivity. The host is then built without an intent, and
 * the fragment is found in the library's content container.
 */
package com.garrilix.walk.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;
import com.garrilix.walk.music.fragment.ToolMusicListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.ServerRule;

/** A screen's title bar (TitleBar stand-in) takes its back press to the page. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarBackTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void backOnTheTitleBarFinishesTheMusicList() {
        BaseReplaceFragmentActivity.Companion.createIntent(new ToolMusicListFragment(),
                Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).get());
        BaseReplaceFragmentActivity activity = Robolectric.buildActivity(BaseReplaceFragmentActivity.class).setup().get();
        ToolMusicListFragment list = (ToolMusicListFragment) activity.getSupportFragmentManager()
                .findFragmentById(com.example.library_mvvm.R.id.content);
        assertFalse(activity.isFinishing());

        // The binding's titleBar holds a nested titleBar whose left view is the back control;
        // isFinishing() is true at once once finish() has been called.
        list.mDatabind.titleBar.titleBar.getLeftView().performClick();
        assertTrue(activity.isFinishing());
    }
}
