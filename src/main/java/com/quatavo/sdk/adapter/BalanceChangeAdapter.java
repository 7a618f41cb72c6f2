/*
 * Backs a list of up to five preset amounts, showing each as a number followed by 元 and
 * highlighting the row chosen at construction. The constructor copies the values into a fixed
 * five-slot array and sets the row count to the input length. getView reuses rows through a holder
 * kept on the view's tag, and restyles every row so that a recycled row never keeps the selected
 * look.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.core2.Logger;
import com.quatavo.sdk.core2.SdkUtil;

public class BalanceChangeAdapter extends BaseAdapter
{
    private static final String TAG = BalanceChangeAdapter.class.getSimpleName();
    /**
     * Has exactly five slots, and copyAmounts writes one slot per input value, so an input of six
     * or more values throws ArrayIndexOutOfBoundsException.
     */
    private int[] amounts = new int[5];
    private Context context;
    private int count;
    private int selectedPosition;

    public BalanceChangeAdapter(Context context, int selectedPosition, int[] values)
    {
        this.context = context;
        // The row count comes from the input length, not the array size, so two values give two
        // rows even though five slots exist.
        this.count = values.length;
        this.selectedPosition = selectedPosition;
        copyAmounts(values);
        // Reads values[0], so an empty array throws here.
        Logger.logMessageWithTag(TAG, "qh: test = " + values[0], TAG);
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
        // Returns the position boxed as an Integer, not the amount at that position.
        return position;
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
            // The layout and the view id are looked up by name at runtime through SdkUtil rather
            // than through generated R constants.
            convertView = View.inflate(this.context, SdkUtil.getResourceId(this.context, "layout", "ag_personal_center_pwd_no_change_item"), null);
            holder = new BalanceViewHolder();
            holder.balance = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_balance_change")));
            convertView.setTag(holder);
        }
        else
        {
            holder = (BalanceViewHolder)convertView.getTag();
        }

        // For example, an amount of 50 shows as 50元.
        holder.balance.setText(this.amounts[position] + "元");

        // Only the row at selectedPosition gets the blue oval and white text.
        if (this.selectedPosition == position)
        {
            holder.balance.setBackgroundResource(SdkUtil.getResourceId(this.context, "drawable", "ag_shape_oval_blue"));
            holder.balance.setTextColor(Color.WHITE);
        }
        else
        {
            // A recycled row loses the selected look.
            holder.balance.setBackgroundResource(0);
            holder.balance.setTextColor(Color.BLACK);
        }

        return convertView;
    }
}
