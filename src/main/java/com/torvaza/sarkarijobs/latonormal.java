/*
 * A TextView that loads Oxygen-Regular.ttf from the app's assets in each of its three
 * constructors, so it uses that typeface whether built in code or inflated from XML, with or
 * without a style attribute.
 */
package com.torvaza.sarkarijobs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class latonormal extends AppCompatTextView {

    public latonormal(Context context) {
        super(context);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Oxygen-Regular.ttf");
        setTypeface(typeface);
    }

    public latonormal(Context context, AttributeSet attrs) {
        super(context, attrs);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Oxygen-Regular.ttf");
        setTypeface(typeface);
    }

    public latonormal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "Oxygen-Regular.ttf");
        setTypeface(typeface);
    }



    /**
     * Defers entirely to the parent, so drawing is unchanged.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
    }

}
