package com.quatavo.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

public class BalanceChangeAdapter extends BaseAdapter
{
    private static String TAG;
    /**
     * Only five slots exist, so values longer than five throws ArrayIndexOutOfBoundsException in
     * copyAmounts.
     */
    private int[] amounts = new int[5];
    private Context context;
    private int count;
    private int selectedPosition;

    static
    {
        TAG = BalanceChangeAdapter.class.getSimpleName();
    }

    /**
     * values must hold 1 to 5 entries. values[0] is read for the log line, so an empty array
     * throws. count follows values.length.
     */
    public BalanceChangeAdapter(Context context, int selectedPosition, int[] values)
    {
        this.context = context;
        this.count = values.length;
        this.selectedPosition = selectedPosition;
        copyAmounts(values);
        Logger.getInstance();
        StringBuilder builder = new StringBuilder();
        builder.append("qh: test = ").append(values[0]);
        Logger.logMessageWithTag(TAG, builder.toString(), TAG);
    }

    private void copyAmounts(int[] values)
    {
        for (int i = 0; i < values.length; i++)
        {
            this.amounts[i] = values[i];
        }
    }

    public int getCount()
    {
        return this.count;
    }

    public Object getItem(int position)
    {
        return Integer.valueOf(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        BalanceViewHolder holder = null;

        if (convertView == null)
        {
            convertView = View.inflate(this.context, SdkUtil.getResourceId(this.context, "layout", "ag_personal_center_pwd_no_change_item"), null);
            holder = new BalanceViewHolder(this);
            convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_ll_balance_change"));
            holder.balance = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_balance_change")));
            convertView.setTag(holder);
        }
        else
        {
            holder = (BalanceViewHolder)convertView.getTag();
        }

        TextView balanceText = holder.balance;
        StringBuilder builder = new StringBuilder();
        // Shown as the amount followed by "元", e.g. 50 gives "50元".
        builder.append(this.amounts[position]).append("元");
        balanceText.setText(builder.toString());

        // Only the row at selectedPosition gets the blue oval and white text (-1 is 0xFFFFFFFF).
        if (this.selectedPosition == position)
        {
            holder.balance.setBackgroundResource(SdkUtil.getResourceId(this.context, "drawable", "ag_shape_oval_blue"));
            holder.balance.setTextColor(-1);
        }
        else
        {
            // A recycled row loses the selected look.
            holder.balance.setBackgroundResource(0);
            holder.balance.setTextColor(0xFF000000);
        }

        return convertView;
    }
}
