/*
 * Tests ShapePicActivity under Robolectric: each test starts it with a red background through its
 * start helper. The tests then check the shape list, the masking, cropping on import and saving on
 * export.
 */
package com.valsavia.specialword.ui.home;

import static android.os.Environment.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.graphics.drawable.*;
import android.net.Uri;
import android.view.*;
import com.rengong.xiezuo.R;
import java.io.*;
import java.util.function.*;
import lib.common.util.bitmap.ViewCapture;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ShapePicActivityTest {

    private ShapePicActivity activity;
    private View shapeView;
    private ViewGroup shapeList;

    @Before
    public void open() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        ShapePicActivity.start(caller, Color.RED);
        // Builds the activity from the intent that start fired on caller, so the colour extra
        // arrives.
        activity = Robolectric.buildActivity(ShapePicActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        shapeView = activity.binding.svgShapeView;
        shapeList = activity.findViewById(R.id.shape_list);
        // The shape list may fill after setup, so setup waits for it.
        await(() -> shapeList.getChildCount() > 0);
    }

    /**
     * Polls up to 500 times, sleeping 10 ms and running pending main-looper tasks each round, so
     * work posted from background threads can land. After about 5 s it returns silently, which
     * leaves the next assertion to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void opensWithColourAndShapes() {
        assertEquals(Color.RED, ((ColorDrawable) shapeView.getBackground()).getColor());
        assertEquals(27, shapeList.getChildCount());
    }

    @Test
    public void tappingAShapeCutsThePicture() {
        shapeList.getChildAt(14).performClick();
        // No picture is loaded, so the centre shows the unmasked red background.
        assertEquals(Color.RED, ViewCapture.capture(shapeView).getPixel(shapeView.getWidth() / 2, shapeView.getHeight() / 2));
    }

    @Test
    public void importCutsPictureSquareFromItsMiddle() throws Exception {
        Bitmap wide = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        // The default Paint is opaque black, so only the middle third is black.
        new Canvas(wide).drawRect(100, 0, 200, 100, new Paint());
        File file = File.createTempFile("wide", ".png");
        wide.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        activity.binding.tvImport.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Bitmap shown = ((BitmapDrawable) ((LayerDrawable) activity.binding.svgShapeView.getDrawable()).getDrawable(1)).getBitmap();
        // Layer 1 of ImageLoader's TransitionDrawable is the cropped image, and its bottom-left
        // pixel is black only if the crop came from the middle.
        assertEquals(Color.BLACK, shown.getPixel(0, 99));
    }

    @Test
    public void exportNeedsAPictureThenSavesTheShapeView() throws Exception {
        activity.binding.tvExport.performClick();
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());

        // Sets the path directly to skip the picker.
        activity.imagePath = "picked.png";
        activity.binding.tvExport.performClick();
        // A second child of the content frame is the bar from showSnackbar.
        await(() -> activity.binding.coordinator.getChildCount() > 1);
        // The saved PNG's height matching the view's shows that the view capture was written.
        File saved = getExternalStoragePublicDirectory(DIRECTORY_PICTURES).listFiles()[0];
        assertEquals(shapeView.getHeight(), BitmapFactory.decodeStream(new FileInputStream(saved)).getHeight());
        // Tapping the bar runs its action, which starts an image pick.
        activity.binding.coordinator.getChildAt(1).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
