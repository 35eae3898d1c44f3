/*
 * List adapter over a withdraw record list kept by reference as given: getView reuses the recycled
 * row or inflates item_withdraw_record, then fills in the money with a yuan suffix, the time, and
 * a channel label followed by the status.
 */
package com.garrilix.walk.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.common.bean.walk.WithdrawBeanList;
import com.garrilix.walk.R;

import java.util.List;

/**
 * 提现记录：金额、时间、方式与状态。
 */
public class WithdrawRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<WithdrawBeanList.WithdrawInfo> records;

    public WithdrawRecordAdapter(Context context, List<WithdrawBeanList.WithdrawInfo> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids follow the list order rather than the record.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_withdraw_record, parent, false);
        // pay_type "1" shows the WeChat label; any other value, null included, shows the Alipay
        // label.
        WithdrawBeanList.WithdrawInfo info = records.get(position);
        ((TextView) view.findViewById(R.id.record_money_tv)).setText(info.getMoney() + "元");
        ((TextView) view.findViewById(R.id.record_time_tv)).setText(info.getTime());
        ((TextView) view.findViewById(R.id.record_status_tv)).setText(("1".equals(info.getPay_type()) ? "微信 " : "支付宝 ") + info.getStatus());
        return view;
    }
}
