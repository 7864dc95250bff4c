/*
 * Shows an ImageView's picture only inside a shape drawable. onDraw draws the picture into an
 * offscreen layer and draws the shape above it through a DST_IN paint, which keeps picture pixels
 * only where the shape is opaque. It then composites both layers back. The background is drawn
 * before onDraw and stays unmasked.
 */
package com.valsavia.specialword.widget;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SvgShapeView extends ImageView {

    private final Paint maskPaint = new Paint();
    /**
     * Fully opaque by default, so the whole picture shows until setShape is called.
     */
    private Drawable shape = new ColorDrawable(Color.BLACK);

    public SvgShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    public void setColor(Integer color) {
        setBackgroundColor(color);
    }

    public void setShape(int drawableId) {
        shape = getContext().getDrawable(drawableId);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int layer = canvas.saveLayer(null, null);
        super.onDraw(canvas);
        canvas.saveLayer(null, maskPaint);
        shape.setBounds(0, 0, getWidth(), getHeight());
        shape.draw(canvas);
        canvas.restoreToCount(layer);
    }
}
