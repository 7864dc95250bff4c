/*
 * Loads an image through a fluent builder: each with call makes a fresh builder, and the setters
 * record options. into resolves the image synchronously and shows it in a TransitionDrawable whose
 * layer 0 is the placeholder and layer 1 is the image or error drawable.
 */
package lib.image.loader;

import android.content.Context;
import android.graphics.drawable.*;
import android.widget.ImageView;
import lib.image.loader.request.options.TransitionOptions;

public class ImageLoader {

    private final Context context;
    private Object source;
    private int placeholder;
    private int error;
    private TransitionOptions transition;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(Object source) {
        this.source = source;
        return this;
    }

    public ImageLoader placeholder(int drawableId) {
        placeholder = drawableId;
        return this;
    }

    public ImageLoader error(int drawableId) {
        error = drawableId;
        return this;
    }

    public ImageLoader transition(TransitionOptions options) {
        transition = options;
        return this;
    }

    public void into(ImageView view) {
        // An Integer source is a drawable resource, and anything else is cast to a String file
        // path.
        Drawable result = source instanceof Integer ? context.getDrawable((Integer) source) : Drawable.createFromPath((String) source);
        Drawable shown = result != null ? result : context.getDrawable(error);
        // placeholder must be a real resource id, since the default 0 names no drawable; error
        // needs one only when the source fails to load.
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {context.getDrawable(placeholder), shown});
        view.setImageDrawable(fade);
        fade.startTransition(transition == TransitionOptions.CROSS_FADE ? 300 : 0);
    }
}
