/*
 * Static helpers that store a name on a view under a fixed tag key and describe the view's visible
 * size and window position as a ValueMap.
 */
package com.dorrobex.view;

import android.graphics.Rect;
import android.view.View;

import com.dorrobex.render.helper.PixelUtils;
import com.dorrobex.render.component.data.ValueMap;
import com.yoyozufang.qj.R;

public class ViewUtils {

    public static final String getTagName(View view) {
        return (String) view.getTag(R.color.abc_tint_seek_thumb);
    }

    public static final void setTagName(View view, String name) {
        view.setTag(R.color.abc_tint_seek_thumb, name);
    }

    /**
     * The size covers only the visible part of the view, while x and y give its top-left corner in
     * the window. All four values go through PixelUtils.scale, and right and bottom are sums of
     * the scaled values: scaled x 10 and width 100 give right 110.
     */
    public static Object getViewRect(View view) {
        Rect rect = new Rect();
        //可见的局部矩形。 相对视图坐标在左、上、右和下分域。 top 和 left 会总是 0, 但可为负如果 view 有平移效应的。
        view.getLocalVisibleRect(rect);
        int width = rect.width();
        int height = rect.height();

        int pxWidth = PixelUtils.scale(width);
        int pxHeight = PixelUtils.scale(height);

        //视图在窗口中的位置
        int[] loc = new int[2];
        view.getLocationInWindow(loc);
        int x = loc[0];
        int y = loc[1];

        int pxX = PixelUtils.scale(x);
        int pxY = PixelUtils.scale(y);


        ValueMap v = new ValueMap();
        v.put("x", pxX);
        v.put("y", pxY);
        v.put("left", pxX);
        v.put("top", pxY);
        v.put("right", pxX + pxWidth);
        v.put("bottom", pxY + pxHeight);
        v.put("width", pxWidth);
        v.put("height", pxHeight);

        return v;
    }

}
