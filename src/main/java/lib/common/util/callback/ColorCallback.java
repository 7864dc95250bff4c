/*
 * Receives a colour, and SliceShapeDelegate calls it once with the launch colour.
 */
package lib.common.util.callback;

public interface ColorCallback {

    void onColorChanged(Integer color);
}
