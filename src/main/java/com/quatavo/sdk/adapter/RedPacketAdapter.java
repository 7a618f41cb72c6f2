/*
 * Binds coupon rows showing validity dates, face value, name, game scope, id and a minimum-spend
 * label, each row drawn in a RedPacketViewGroup. The colour scheme is chosen on every bind from
 * the static SdkConfig.redPacketKey. One scheme colours rows by range type; the other first greys
 * out rows whose use type is "0" and otherwise colours them by range type. Fee and limitFee are
 * parsed as floats, so both must be numeric strings.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataCoupons;
import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.view.RedPacketViewGroup;

import java.util.List;

public final class RedPacketAdapter extends BaseAdapter
{
    private Context context;
    private int count;
    private List<PayInitResultDataCoupons> coupons;

    public RedPacketAdapter(Context context, List<PayInitResultDataCoupons> coupons)
    {
        this.context = context;
        this.coupons = coupons;
        // The count is fixed at construction, so later changes to the list's size are not picked
        // up by this adapter.
        this.count = coupons.size();
    }

    public final int getCount()
    {
        return this.count;
    }

    public final Object getItem(int position)
    {
        return position;
    }

    public final long getItemId(int position)
    {
        return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RedPacketViewHolder holder = null;

        if (convertView == null)
        {
            // The layout's root must be a RedPacketViewGroup, because this cast and the
            // setLeftColor calls below rely on it. The inflater gets no parent, so attachToRoot
            // has no effect.
            convertView = (RedPacketViewGroup)LayoutInflater.from(this.context).inflate(SdkUtil.getResourceId(this.context, "layout", "ag_personal_center_wallet_listview_item2"), null, true);
            holder = new RedPacketViewHolder();
            holder.balance = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_red_packet_balance")));
            holder.description = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_red_packet_descripte")));
            holder.validity = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_red_packet_validity")));
            holder.scope = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_red_packet_scope")));
            holder.id = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_red_packet_id")));
            holder.allowUse = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_red_packet_allow_use")));
            holder.line = convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_red_packet_line"));
            convertView.setTag(holder);
        }
        else
        {
            holder = (RedPacketViewHolder)convertView.getTag();
        }

        // Shows the start and end joined as start至end有效.
        holder.validity.setText(this.coupons.get(position).getEffectDateStart() + "至" + this.coupons.get(position).getEffectDateEnd() + "有效");

        // Fee must be non-null and numeric, or Float.parseFloat throws. Values without "." or below 1
        // show as given; others keep only the integer part, e.g. "5.50" shows "5" while "0.50"
        // stays "0.50".
        if ((!this.coupons.get(position).getFee().contains(".")) || (Float.parseFloat(this.coupons.get(position).getFee()) < 1.0F))
        {
            holder.balance.setText(this.coupons.get(position).getFee());
        }
        else
        {
            holder.balance.setText(this.coupons.get(position).getFee().substring(0, this.coupons.get(position).getFee().indexOf(".")));
        }

        // A chids of "0" shows the bare coupon name; any other value is appended as name(仅value).
        if ("0".equals(this.coupons.get(position).getChids()))
        {
            holder.description.setText(this.coupons.get(position).getCouponName());
        }
        else
        {
            holder.description.setText(this.coupons.get(position).getCouponName() + "(仅" + this.coupons.get(position).getChids() + ")");
        }

        // Game names are joined with no separator, so {"A","B"} shows AB; a null array sets empty
        // text, so a recycled row drops its old scope.
        String[] games = this.coupons.get(position).getGames();
        if (games != null)
        {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < games.length; i++)
            {
                builder.append(games[i]);
            }

            holder.scope.setText(builder.toString());
        }
        else
        {
            holder.scope.setText("");
        }

        // The coupon id is shown with an "ID: " prefix.
        holder.id.setText("ID: " + this.coupons.get(position).getCouponId());

        // With a key other than the two checked here, no colours are set, so the layout's colours
        // or a previous bind's colours remain.
        if ("pc_wallet_red_packet".equals(SdkConfig.redPacketKey))
        {
            // Range type picks one accent for the left strip, the divider and the threshold label:
            // 0 grey, 1 amber, 2 orange-red. Any other value leaves the recycled row's colours as
            // they were.
            if ("0".equals(this.coupons.get(position).getRange_type()))
            {
                ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(217, 217, 217));
                holder.line.setBackgroundColor(Color.rgb(217, 217, 217));
                holder.allowUse.setTextColor(Color.rgb(217, 217, 217));
            }
            else if ("1".equals(this.coupons.get(position).getRange_type()))
            {
                ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(229, 179, 53));
                holder.line.setBackgroundColor(Color.rgb(229, 179, 53));
                holder.allowUse.setTextColor(Color.rgb(229, 179, 53));
            }
            else if ("2".equals(this.coupons.get(position).getRange_type()))
            {
                ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(229, 109, 52));
                holder.line.setBackgroundColor(Color.rgb(229, 109, 52));
                holder.allowUse.setTextColor(Color.rgb(229, 109, 52));
            }
        }
        else if ("pay_red_packet".equals(SdkConfig.redPacketKey))
        {
            // Use type "0" greys the strip, the divider and every text, whatever the range type.
            if ("0".equals(this.coupons.get(position).getUse_type()))
            {
                ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(217, 217, 217));
                holder.line.setBackgroundColor(Color.rgb(217, 217, 217));
                holder.allowUse.setTextColor(Color.rgb(217, 217, 217));
                holder.description.setTextColor(Color.rgb(217, 217, 217));
                holder.balance.setTextColor(Color.rgb(217, 217, 217));
                holder.validity.setTextColor(Color.rgb(217, 217, 217));
                holder.scope.setTextColor(Color.rgb(217, 217, 217));
                holder.id.setTextColor(Color.rgb(217, 217, 217));
            }
            else
            {
                // Other use types first restore the normal text colours, because a recycled row
                // may have been greyed by the branch above.
                holder.description.setTextColor(Color.rgb(1, 1, 1));
                holder.balance.setTextColor(Color.rgb(1, 1, 1));
                holder.validity.setTextColor(Color.rgb(98, 98, 98));
                holder.scope.setTextColor(Color.rgb(98, 98, 98));
                holder.id.setTextColor(Color.rgb(178, 178, 178));

                // Same range-type accents as the wallet branch, applied after the text colours are
                // restored.
                if ("0".equals(this.coupons.get(position).getRange_type()))
                {
                    ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(217, 217, 217));
                    holder.line.setBackgroundColor(Color.rgb(217, 217, 217));
                    holder.allowUse.setTextColor(Color.rgb(217, 217, 217));
                }
                else if ("1".equals(this.coupons.get(position).getRange_type()))
                {
                    ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(229, 179, 53));
                    holder.line.setBackgroundColor(Color.rgb(229, 179, 53));
                    holder.allowUse.setTextColor(Color.rgb(229, 179, 53));
                }
                else if ("2".equals(this.coupons.get(position).getRange_type()))
                {
                    ((RedPacketViewGroup)convertView).setLeftColor((RedPacketViewGroup)convertView, Color.rgb(229, 109, 52));
                    holder.line.setBackgroundColor(Color.rgb(229, 109, 52));
                    holder.allowUse.setTextColor(Color.rgb(229, 109, 52));
                }
            }
        }

        // LimitFee must be non-null and numeric or parseFloat throws. Zero or less hides the label
        // but keeps its space, so "0" hides it and "50" shows 满50元可通用.
        if (Float.parseFloat(this.coupons.get(position).getLimitFee()) <= 0.0F)
        {
            holder.allowUse.setVisibility(View.INVISIBLE);
        }
        else
        {
            holder.allowUse.setVisibility(View.VISIBLE);
            holder.allowUse.setText("满" + this.coupons.get(position).getLimitFee() + "元可通用");
        }

        return convertView;
    }
}
