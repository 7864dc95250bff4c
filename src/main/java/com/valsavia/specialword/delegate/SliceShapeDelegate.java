/*
 * Fills the shape_list layout with one tappable image per drawable id, and tapping an item sets
 * that drawable as the SvgShapeView's mask. select replays a tap, and clear empties the list.
 */
package com.valsavia.specialword.delegate;

import android.app.Activity;
import android.graphics.Color;
import android.widget.*;
import com.rengong.xiezuo.R;
import com.valsavia.specialword.widget.SvgShapeView;
import java.util.List;
import lib.common.util.callback.ColorCallback;

public class SliceShapeDelegate {

    private final LinearLayout shapeList;
    private final SvgShapeView shapeView;

    public SliceShapeDelegate(Activity activity, ColorCallback callback) {
        shapeList = activity.findViewById(R.id.shape_list);
        shapeView = activity.findViewById(R.id.svg_shape_view);
        // Reports the launch colour at once, during construction, and falls back to white when the
        // extra is absent.
        callback.onColorChanged(activity.getIntent().getIntExtra("background_color", Color.WHITE));
    }

    public void setShapes(List<Integer> shapes) {
        for (int shape : shapes) {
            ImageView item = new ImageView(shapeList.getContext());
            item.setImageResource(shape);
            item.setOnClickListener(view -> shapeView.setShape(shape));
            // Each item is 128 by 128 pixels.
            shapeList.addView(item, 128, 128);
        }
    }

    public void clear() {
        shapeList.removeAllViews();
    }

    public void select(int index) {
        // index must be below the current item count, since getChildAt gives null beyond it.
        shapeList.getChildAt(index).performClick();
    }
}
