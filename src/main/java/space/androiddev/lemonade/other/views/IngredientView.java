/*
 * TextView that gives itself fixed padding and a rounded background in one of 25 preset colors,
 * picked at random when the view is constructed. Both constructors fill the color list before
 * calling applyRandomBackground, which reads it. The color is therefore chosen once per instance,
 * and two views can end up with the same color.
 */
package space.androiddev.lemonade.other.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import java.util.List;
import java.util.Random;

public final class IngredientView extends TextView {
    private final List<String> colors;

    public IngredientView(Context context) {
        super(context);
        this.colors = CollectionsKt.listOf(new String[]{"#ec407a", "#c2185b", "#ab47bc", "#7b1fa2", "#673ab7", "#512da8", "#3f51b5", "#303f9f", "#42a5f5", "#1976d2", "#039be5", "#0288d1", "#0277bd", "#00acc1", "#00838f", "#00897b", "#009688", "#388e3c", "#2e7d32", "#558b2f", "#fdd835", "#ffc107", "#ffa000", "#fb8c00", "#ef6c00"});
        applyRandomBackground();
    }

    public IngredientView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.colors = CollectionsKt.listOf(new String[]{"#ec407a", "#c2185b", "#ab47bc", "#7b1fa2", "#673ab7", "#512da8", "#3f51b5", "#303f9f", "#42a5f5", "#1976d2", "#039be5", "#0288d1", "#0277bd", "#00acc1", "#00838f", "#00897b", "#009688", "#388e3c", "#2e7d32", "#558b2f", "#fdd835", "#ffc107", "#ffa000", "#fb8c00", "#ef6c00"});
        applyRandomBackground();
    }

    // rounded background in a randomly picked color
    private final void applyRandomBackground() {
        // This runs after the superclass constructor has applied XML attributes, so it replaces
        // any padding set in a layout. The values are raw pixels, not dp.
        setPadding(24, 12, 24, 12);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(36.0f);
        // nextInt(size) returns 0 to 24, always a valid index into the non-empty list. For
        // example, 3 selects the fourth entry, "#7b1fa2".
        gradientDrawable.setColor(Color.parseColor(this.colors.get(new Random().nextInt(this.colors.size()))));
        setBackground(gradientDrawable);
    }
}
