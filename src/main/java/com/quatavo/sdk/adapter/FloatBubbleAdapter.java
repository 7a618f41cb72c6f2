/*
 * Fills grid cells from a map keyed by position, giving each cell a module drawable, a name, an
 * unread red dot and an optional remote picture. Positions with no map entry render as blank white
 * cells with an empty name. The first nonzero measured row height is kept and applied to blank
 * cells. A static image cache is created lazily and shared by all instances for the picture loads.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.core2.ImageLoader;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.HashMap;

public final class FloatBubbleAdapter extends BaseAdapter
{
    /**
     * Static, so every instance shares one cache, which is created on the first row that has a
     * picture.
     */
    private static LruCache<String, Bitmap> imageCache;
    private HashMap<Integer, FloatBubbleModule> bubbles;
    private Context context;
    private int count;
    /**
     * Zero means no height has been measured yet.
     */
    private int itemHeight = 0;

    public FloatBubbleAdapter(Context context, HashMap<Integer, FloatBubbleModule> bubbles)
    {
        this.context = context;
        this.bubbles = bubbles;
        // The count is fixed here, and getView looks positions up as map keys, so a key outside 0
        // to size-1 is never shown and a missing key in that range gives a blank cell.
        this.count = bubbles.size();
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
        GridItemHolder holder = null;

        if (convertView == null)
        {
            convertView = View.inflate(this.context, SdkUtil.getResourceId(this.context, "layout", "ag_personal_center_gridview_item"), null);
            holder = new GridItemHolder();
            holder.image = ((ImageView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_iv_gridview_img")));
            holder.redDot = ((ImageView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_iv_gridview_red")));
            holder.text = ((TextView)convertView.findViewById(SdkUtil.getResourceId(this.context, "id", "ag_tv_gridview_content")));
            convertView.setTag(holder);
        }
        else
        {
            holder = (GridItemHolder)convertView.getTag();
        }

        holder.text.setText(this.bubbles.get(position) == null ? "" : this.bubbles.get(position).getName());

        // A freshly inflated row has not been measured, so this can read zero and try again on
        // later calls.
        if (this.itemHeight == 0)
        {
            this.itemHeight = convertView.getMeasuredHeight();
        }

        if (this.bubbles.get(position) != null)
        {
            // The drawable name is built from the module, so module "gift" looks up the drawable
            // ag_gift.
            String drawableName = "ag_" + this.bubbles.get(position).getModule();
            holder.image.setImageResource(SdkUtil.getResourceId(this.context, "drawable", drawableName));
        }
        else
        {
            // Blank cells take the stored row height so the grid row keeps its size; the resize is
            // skipped until a height is known.
            if (this.itemHeight != 0)
            {
                AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, this.itemHeight);
                convertView.setLayoutParams(layoutParams);
            }

            // A white colour resource stands in as the image of a blank cell.
            holder.image.setImageResource(android.R.color.white);
        }

        // The unread value must be exactly the string "1"; any other value, or a missing entry,
        // hides the dot, and a recycled cell's dot is cleared.
        if ("1".equals(this.bubbles.get(position) == null ? "" : this.bubbles.get(position).getUnread()))
        {
            holder.redDot.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.redDot.setVisibility(View.GONE);
        }

        if ((this.bubbles.get(position) != null) && (this.bubbles.get(position).getPic() != null) && (!"".equals(this.bubbles.get(position).getPic())))
        {
            if (imageCache == null)
            {
                imageCache = ImageLoader.createCache(this.context);
            }

            // Stores the picture URL on the image view's tag before the load is requested.
            holder.image.setTag(this.bubbles.get(position).getPic());

            // Requests the picture at 62 by 62 dp into this cell's image through the shared cache.
            new ImageLoader(this.context, imageCache, holder.image, this.bubbles.get(position).getPic(), "PersonCenter", SdkUtil.dpToPx(this.context, 62.0F), SdkUtil.dpToPx(this.context, 62.0F), true);
        }

        return convertView;
    }
}
