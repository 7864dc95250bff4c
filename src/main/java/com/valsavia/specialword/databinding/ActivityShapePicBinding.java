/*
 * Holds the views of the shape-picture screen, looked up from the root that
 * BaseLightBarTxtActivity inflates.
 */
package com.valsavia.specialword.databinding;

import android.view.View;
import android.widget.*;
import com.rengong.xiezuo.R;
import com.valsavia.specialword.widget.SvgShapeView;

public final class ActivityShapePicBinding {

    public final FrameLayout coordinator;
    public final SvgShapeView svgShapeView;
    public final TextView tvImport;
    public final TextView tvExport;

    /**
     * Built after setContentView, so root already has the content frame as its parent.
     */
    public ActivityShapePicBinding(View root) {
        // The content frame, for the snackbar.
        coordinator = (FrameLayout) root.getParent();
        svgShapeView = root.findViewById(R.id.svg_shape_view);
        tvImport = root.findViewById(R.id.tv_import);
        tvExport = root.findViewById(R.id.tv_export);
    }
}
