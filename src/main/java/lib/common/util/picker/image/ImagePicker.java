/*
 * Picks an image from the gallery through a headless fragment and crops it to an aspect ratio.
 * openCropPicker stores the ratio and callback and attaches the fragment, and start launches the
 * pick. onActivityResult then crops the result, writes it as a PNG in the cache folder and reports
 * its path.
 */
package lib.common.util.picker.image;

import android.app.*;
import android.content.Intent;
import android.graphics.*;
import android.media.ThumbnailUtils;
import java.io.*;

public class ImagePicker extends Fragment {

    private int aspectX;
    private int aspectY;
    private ImagePickCallback callback;

    public ImagePicker openCropPicker(Activity activity, int aspectX, int aspectY, ImagePickCallback callback) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.callback = callback;
        // commitNow attaches the fragment synchronously, so start can be called straight after on
        // the returned picker.
        activity.getFragmentManager().beginTransaction().add(this, null).commitNow();
        return this;
    }

    public void start() {
        startActivityForResult(new Intent(Intent.ACTION_PICK).setType("image/*"), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, and a cancelled pick returns without calling the
        // callback.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        try (InputStream in = getActivity().getContentResolver().openInputStream(data.getData())) {
            Bitmap image = BitmapFactory.decodeStream(in);
            // Takes the largest centred region with the ratio: a 300×100 image at 1:1 gives width
            // min(300, 100) = 100 and height 100. Both ratio values must be nonzero.
            int width = Math.min(image.getWidth(), image.getHeight() * aspectX / aspectY);
            Bitmap cropped = ThumbnailUtils.extractThumbnail(image, width, width * aspectY / aspectX);
            File file = File.createTempFile("crop", ".png", getActivity().getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            callback.onImagePicked(file.getPath());
        } catch (SecurityException e) {
            callback.onPermissionDenied(e.getMessage());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
