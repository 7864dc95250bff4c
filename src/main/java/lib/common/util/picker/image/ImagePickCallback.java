/*
 * Gets ImagePicker's outcome: the cropped PNG's path, or a permission error's message.
 */
package lib.common.util.picker.image;

public interface ImagePickCallback {

    void onImagePicked(String path);

    void onPermissionDenied(String msg);
}
