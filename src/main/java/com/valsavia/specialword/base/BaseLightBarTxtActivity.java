/*
 * Inflates the subclass's layout and gives the screen a white status bar with dark icons. It then
 * builds a binding of type B by reflection from the inflated root before calling initView.
 * Subclasses also get a dialog, a progress spinner and a tappable bar at the bottom of the screen.
 */
package com.valsavia.specialword.base;

import android.app.*;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import java.lang.reflect.*;
import lib.common.util.callback.SnackbarAction;

public abstract class BaseLightBarTxtActivity<B> extends Activity {

    public B binding;
    public Context context;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        try {
            // Reads B from the direct superclass, so a subclass must extend this class with a
            // concrete type argument, and B needs a public constructor taking the root View.
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            // Runs after setContentView, so the binding can already reach the root's parent.
            binding = (B) ((Class<?>) type).getConstructor(View.class).newInstance(root);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // initView runs last, so binding and context are already set there.
        initView();
    }

    public void showMessage(String title, CharSequence message) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(message).show();
    }

    public void showProgress() {
        progressDialog = ProgressDialog.show(this, null, null);
    }

    public void hideProgress() {
        // Must follow showProgress, because progressDialog stays null until then.
        progressDialog.dismiss();
    }

    public void showSnackbar(ViewGroup parent, String text, boolean longDuration, String actionText, SnackbarAction action) {
        TextView bar = new TextView(this);
        bar.setText(text + "    " + actionText);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(Color.DKGRAY);
        bar.setOnClickListener(view -> {
            parent.removeView(bar);
            action.onClick();
        });
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, and the FrameLayout params pin the bar to
        // the bottom of parent.
        parent.addView(bar, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        bar.postDelayed(() -> parent.removeView(bar), longDuration ? 3500 : 2000);
    }
}
