package com.garrilix.jxjb.withdraw.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.common.bean.tx.WithdrawNoteRuleBean;
import com.garrilix.walk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WithdrawItemAdapterTest {

    private static WithdrawNoteRuleBean rule(String type, double money, boolean selected) {
        WithdrawNoteRuleBean r = new WithdrawNoteRuleBean();
        r.setType(type);
        r.setMoney(money);
        r.setIsSelect(selected);
        return r;
    }

    // jxjb-40: a fixed amount shows money and unit; a selected random amount shows its text without unit and its flag.
    @Test
    public void rendersFixedAndSelectedRandomAmounts() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        WithdrawItemAdapter adapter = new WithdrawItemAdapter();
        recycler.setAdapter(adapter);
        activity.setContentView(recycler);
        WithdrawNoteRuleBean random = rule("random", 0, true);
        random.setJine_text("随机金额");
        random.setGq_text("今日过期");
        List<WithdrawNoteRuleBean> rules = new ArrayList<>();
        rules.add(rule("normal", 0.3, false));
        rules.add(random);
        adapter.setList(rules);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 900, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        View fixed = recycler.getChildAt(0);
        assertEquals("0.3", ((TextView) fixed.findViewById(R.id.item_money_tv)).getText().toString());
        assertEquals(View.VISIBLE, fixed.findViewById(R.id.item_unit_tv).getVisibility());
        assertEquals(View.GONE, fixed.findViewById(R.id.bottom_flag_tv).getVisibility());
        View rnd = recycler.getChildAt(1);
        assertEquals("随机金额", ((TextView) rnd.findViewById(R.id.item_money_tv)).getText().toString());
        assertEquals(View.GONE, rnd.findViewById(R.id.item_unit_tv).getVisibility());
        TextView flag = rnd.findViewById(R.id.bottom_flag_tv);
        assertEquals(View.VISIBLE, flag.getVisibility());
        assertEquals("今日过期", flag.getText().toString());
    }
}
