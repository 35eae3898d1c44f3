package com.garrilix.walk.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.garrilix.common.app.AppConfig;
import com.garrilix.common.bean.walk.HomeViewPageEvent;
import com.garrilix.walk.R;
import com.garrilix.walk.plays.activity.HbyActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AdConfig;
import unnamed.SpUtils;

/**
 * The tab host. The reward tabs are shown, or the tool tabs in audit mode. The login way that LoginActivity hands over (1 WeChat, 2 Alipay)
 * is kept as the withdraw way the red-envelope dialogs read. A posted {@link HomeViewPageEvent}
 * checks the tab of its page when this start shows that page; its red-packet-rain page opens the
 * rain page (HbyActivity) at the address of the server config. A page that closes itself in its
 * tab (the withdraw page, written as a dialog over the home page) gives way to the first tab. The
 * shown page is resumed and told it is visible to the user, the hidden ones are paused and told
 * they are not, as a tab pager does.
 */
public class HomeActivity extends AppCompatActivity {

    /** Reset to 0 when the home list fails to load. */
    public static int instance;

    static final String[][] TABS = {
            {"首页", com.garrilix.walk.home.fragment.NewHomeStepFragment.class.getName()},
            {"闯关", com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.class.getName()},
            {"提现", com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.class.getName()},
            {"我的", com.garrilix.walk.home.fragment.HomeMeFragment.class.getName()},
    };

    static final String[][] AUDIT_TABS = {
            {"计步", com.garrilix.b_walk_jxjb.ui.fragment.ToolMainFragment.class.getName()},
            {"目标", com.garrilix.b_walk_jxjb.ui.fragment.ToolTargetFragment.class.getName()},
            {"分析", com.garrilix.b_walk_jxjb.ui.fragment.AnalyseFragment.class.getName()},
            {"我的", com.garrilix.b_walk_jxjb.ui.fragment.ToolUserFragment.class.getName()},
    };

    /** The page of each {@link HomeViewPageEvent} page number, by number. */
    static final String[] EVENT_PAGES = {
            com.garrilix.walk.home.fragment.NewHomeStepFragment.class.getName(),
            com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.class.getName(),
    };

    /** The tabs of this start: title and fragment class name. */
    final List<String[]> tabs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        int withdrawWay = getIntent().getIntExtra("newer_red_packet_withdraw_way", 0);
        if (withdrawWay != 0) {
            SpUtils.putInt("red_sign_withdraw_type", withdrawWay);
        }
        Collections.addAll(tabs, AppConfig.instance.isAuditMode() ? AUDIT_TABS : TABS);
        RadioGroup group = findViewById(R.id.home_tabs);
        for (int i = 0; i < tabs.size(); i++) {
            RadioButton button = new RadioButton(this);
            button.setId(i + 1);
            button.setText(tabs.get(i)[0]);
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setTextColor(getColorStateList(R.color.home_tab_text));
            group.addView(button, new RadioGroup.LayoutParams(0, RadioGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        group.setOnCheckedChangeListener((g, id) -> showTab(id - 1));
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDetached(FragmentManager fm, Fragment f) {
                int shown = group.getCheckedRadioButtonId() - 1;
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)
                        && shown >= 0 && tabs.get(shown)[1].equals(f.getTag())) {
                    group.post(() -> {
                        if (shown == 0) showTab(0); else group.check(1);
                    });
                }
            }
        }, false);
        if (!tabs.isEmpty()) {
            group.check(savedInstanceState == null ? 1 : savedInstanceState.getInt("tab", 1));
        }
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeViewPageEvent(HomeViewPageEvent event) {
        if (event.getPage() == HomeViewPageEvent.HOME_HBY_PAGE) {
            startActivity(new Intent(this, HbyActivity.class).putExtra("url", AdConfig.config.getHby_url()));
            return;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (event.getPage() < EVENT_PAGES.length && tabs.get(i)[1].equals(EVENT_PAGES[event.getPage()])) {
                ((RadioGroup) findViewById(R.id.home_tabs)).check(i + 1);
                // asked from a page over the tabs (the rain page's sign-up popup): that page gives way
                if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    startActivity(new Intent(this, HomeActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows tab index, creating its page the first time and hiding the others; the hidden pages
     * are held at STARTED (paused), so the shown one is resumed each time it comes back, and each
     * page hears whether it is visible to the user.
     */
    void showTab(int index) {
        androidx.fragment.app.FragmentTransaction tx = getSupportFragmentManager().beginTransaction();
        Fragment[] pages = new Fragment[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            Fragment page = getSupportFragmentManager().findFragmentByTag(tabs.get(i)[1]);
            if (i == index && page == null) {
                page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), tabs.get(i)[1]);
                tx.add(R.id.home_container, page, tabs.get(i)[1]);
            } else if (i == index) {
                tx.show(page).setMaxLifecycle(page, Lifecycle.State.RESUMED);
            } else if (page != null) {
                tx.hide(page).setMaxLifecycle(page, Lifecycle.State.STARTED);
            }
            pages[i] = page;
        }
        // a page over the tabs may ask for a tab while this one is stopped
        tx.commitNowAllowingStateLoss();
        for (int i = 0; i < pages.length; i++) {
            if (i == index) {
                pages[i].setUserVisibleHint(true);
            } else if (pages[i] != null && pages[i].getUserVisibleHint()) {
                pages[i].setUserVisibleHint(false);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        RadioGroup group = findViewById(R.id.home_tabs);
        outState.putInt("tab", group.getCheckedRadioButtonId());
    }
}
