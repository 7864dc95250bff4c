/*
 * Lets the user import an image into `svgShapeView`, choose a shape and colour, and export what
 * the view shows as a saved image. `initView` wires everything up in order: it creates the
 * delegate, sets the import and export buttons, loads a default picture and then the shape list.
 * The delegate pushes colour changes into the view, and `loadShapes` gives it the shape ids and
 * selects the first one. A successful pick stores its path in `imagePath`, and export refuses to
 * run until that path is non-empty. Export captures and filters the view, then saves it and
 * reports the result.
 */
package com.valsavia.specialword.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rengong.xiezuo.R;
import com.valsavia.specialword.base.BaseLightBarTxtActivity;
import com.valsavia.specialword.databinding.ActivityShapePicBinding;
import com.valsavia.specialword.delegate.SliceShapeDelegate;

import java.util.ArrayList;

import lib.image.loader.ImageLoader;
import lib.image.loader.request.options.TransitionOptions;
import lib.common.util.callback.SnackbarAction;
import lib.common.util.callback.ColorCallback;
import lib.common.util.picker.image.ImagePicker;
import lib.common.util.picker.image.ImagePickCallback;
import lib.common.util.bitmap.ViewCapture;
import lib.common.util.bitmap.BitmapSaver;
import lib.common.util.bitmap.ImageFilter;

public class ShapePicActivity extends BaseLightBarTxtActivity<ActivityShapePicBinding> {

    /**
     * Created at the start of `initView`; the `onSuccess` callback in `loadShapes` uses it, so
     * `loadShapes` must not run before `initView`.
     */
    public SliceShapeDelegate sliceShapeDelegate;

    /**
     * Null until a pick succeeds. `cropImage` only tests it for emptiness, because export captures
     * the view rather than reading this file.
     */
    public String imagePath;

    /**
     * The colour travels as an int extra under the key "background_color".
     */
    public static void start(Context context, int color) {
        Intent starter = new Intent(context, ShapePicActivity.class);
        starter.putExtra("background_color", color);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.s;
    }

    @Override
    public void initView() {
        // Each colour the delegate reports is passed straight to the view's `setColor`.
        sliceShapeDelegate = new SliceShapeDelegate(this, new ColorCallback() {
            @Override
            public void onColorChanged(Integer color) {
                binding.svgShapeView.setColor(color);
            }
        });

        binding.tvImport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ImagePicker().openCropPicker(ShapePicActivity.this, 1, 1, new ImagePickCallback() {
                    @Override
                    public void onImagePicked(String path) {
                        // The path is stored before loading starts, so export is allowed even if
                        // the load ends on the error drawable.
                        imagePath = path;
                        ImageLoader.with(context)
                                .load(path)
                                .placeholder(R.drawable.eh)
                                .error(R.drawable.ei)
                                .transition(TransitionOptions.CROSS_FADE)
                                .into(binding.svgShapeView);

                    }

                    @Override
                    public void onPermissionDenied(String msg) {
                        // The picker's denial message is shown under a "permission denied" title.
                        showMessage("权限被拒绝", new SpannableString(msg));
                    }
                }).start();
            }
        });
        binding.tvExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImage();
            }
        });

        // A default picture fills the view at startup, but export still stays blocked until the
        // user imports an image.
        ImageLoader.with(context)
                .load(R.mipmap.b)
                .placeholder(R.drawable.eh)
                .error(R.drawable.ei)
                .transition(TransitionOptions.CROSS_FADE)
                .into(binding.svgShapeView);

        // Runs last, after the delegate exists, because the task's `onSuccess` calls into it.
        loadShapes();
    }

    public final void loadShapes() {
        ThreadUtils.櫱罗怴苈(new ThreadUtils.SimpleTask<ArrayList<Integer>>() {
            @Override
            public ArrayList<Integer> doInBackground() {
                // Index order here is the order the delegate receives, so index 0 is
                // `R.drawable.e7`.
                ArrayList<Integer> shapes = new ArrayList<>();

                shapes.add(R.drawable.e7);
                shapes.add(R.drawable.fj);
                shapes.add(R.drawable.dm);
                shapes.add(R.drawable.fl);
                shapes.add(R.drawable.fm);
                shapes.add(R.drawable.fi);
                shapes.add(R.drawable.dt);

                shapes.add(R.drawable.di);
                shapes.add(R.drawable.dj);
                shapes.add(R.drawable.dk);
                shapes.add(R.drawable.dl);
                shapes.add(R.drawable.f3);
                shapes.add(R.drawable.f_);
                shapes.add(R.drawable.fa);

                shapes.add(R.drawable.fh);
                shapes.add(R.drawable.fb);
                shapes.add(R.drawable.fc);
                shapes.add(R.drawable.fd);
                shapes.add(R.drawable.fe);
                shapes.add(R.drawable.ff);
                shapes.add(R.drawable.fg);
                shapes.add(R.drawable.f4);
                shapes.add(R.drawable.f5);
                shapes.add(R.drawable.f6);
                shapes.add(R.drawable.f7);
                shapes.add(R.drawable.f8);
                shapes.add(R.drawable.f9);

                return shapes;
            }

            @Override
            public void onSuccess(ArrayList<Integer> result) {
                // Each load calls `clear`, then `setShapes`, then `select(0)`, which makes the
                // first id in the list the initial choice.
                sliceShapeDelegate.clear();

                sliceShapeDelegate.setShapes(result);
                sliceShapeDelegate.select(0);
            }
        });
    }

    public final void cropImage() {
        // `isEmpty` is true for both null and "", so a user who has not picked an image gets a
        // toast, and no progress indicator is shown.
        if (TextUtils.isEmpty(imagePath)){
            ToastUtils.覨毜瓫藨嫽鄒試胄("请选择图片！");
            return;
        }
        // The progress indicator is hidden in `onSuccess` before the result is checked.
        showProgress();
        ThreadUtils.櫱罗怴苈(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                // Captures the view as rendered, with its current shape, colour and image, rather
                // than the picked file.
                Bitmap bitmap = ViewCapture.capture(binding.svgShapeView);
                bitmap = ImageFilter.apply(bitmap, 8);

                // The Boolean from `saveBitmap` decides between the snackbar and the failure
                // toast.
                return BitmapSaver.saveBitmap(bitmap);

            }

            @Override
            public void onSuccess(Boolean result) {
                hideProgress();
                if (result) {
                    showSnackbar(binding.coordinator, "裁切成功！", true, "立即查看", new SnackbarAction() {
                        @Override
                        public void onClick() {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            intent.setType("image/*");
                            startActivity(intent);
                        }
                    });
                } else {
                    ToastUtils.覨毜瓫藨嫽鄒試胄("裁切失败！");
                }
            }
        });
    }
}
