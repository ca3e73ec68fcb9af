/*
 * Static helpers for views: inflating a layout into a parent group and fading a view in.
 */
package app.ui.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import kotlin.jvm.internal.Intrinsics;

public final class ViewExtensionsKt {
    private static final long ANIMATION_DURATION = 200L;

    public static final View inflate(ViewGroup $this$inflate, int layout, boolean attachToRoot) {
        Intrinsics.checkParameterIsNotNull($this$inflate, "$this$inflate");
        // Uses the parent's context and passes the parent as root so its layout params apply; when
        // attachToRoot is true the returned view is the parent, not the inflated layout.
        View view = LayoutInflater.from($this$inflate.getContext()).inflate(layout, $this$inflate, attachToRoot);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…utId, this, attachToRoot)");
        return view;
    }

    // Default-argument variant: bit 2 of the mask means attachToRoot was omitted and defaults to false.
    public static View inflate$default(ViewGroup group, int layout, boolean attachToRoot, int mask, Object marker) {
        if((mask & 2) != 0) {
            attachToRoot = false;
        }

        return inflate(group, layout, attachToRoot);
    }

    public static final void animateAppear(View $this$animateAppear) {
        Intrinsics.checkParameterIsNotNull($this$animateAppear, "$this$animateAppear");
        // Animates alpha from its current value to fully opaque over 200 ms, so the view must
        // already be transparent for the fade to show.
        $this$animateAppear.animate().alpha(1.0F).setDuration(ANIMATION_DURATION).setInterpolator(new AccelerateDecelerateInterpolator()).start();
    }
}
