// Stand-in for BackgroundLibrary (not served): a small working replacement written from this
// app's callers. DrawableCreator.Builder builds a GradientDrawable (solid colour or linear
// gradient, corner radii, size, padding), or a StateListDrawable when selected / unselected
// drawables are given.
package com.noober.background.drawable;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.NonNull;

public class DrawableCreator {

    private DrawableCreator() {
    }

    public static class Builder {
        private Integer solidColor;
        private int[] gradientColors;
        private int gradientAngle;
        private float cornersRadius;
        private float[] cornerRadii;
        private int sizeWidth = -1;
        private int sizeHeight = -1;
        private Rect padding;
        private Drawable selectedDrawable;
        private Drawable unSelectedDrawable;

        public Builder setSolidColor(int solidColor) {
            this.solidColor = solidColor;
            return this;
        }

        /** A linear gradient from startColor to endColor, along setGradientAngle (default 0). */
        public Builder setGradientColor(int startColor, int endColor) {
            gradientColors = new int[] {startColor, endColor};
            return this;
        }

        public Builder setGradientColor(int startColor, int centerColor, int endColor) {
            gradientColors = new int[] {startColor, centerColor, endColor};
            return this;
        }

        /**
         * The gradient's direction in degrees, a multiple of 45: 0 runs left to right, 90 bottom
         * to top, 180 right to left, 270 top to bottom.
         */
        public Builder setGradientAngle(int gradientAngle) {
            this.gradientAngle = gradientAngle;
            return this;
        }

        public Builder setCornersRadius(float cornersRadius) {
            this.cornersRadius = cornersRadius;
            cornerRadii = null;
            return this;
        }

        public Builder setCornersRadius(float bottomLeftRadius, float bottomRightRadius,
                float topLeftRadius, float topRightRadius) {
            cornerRadii = new float[] {
                    topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                    bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
            return this;
        }

        /** The drawable's intrinsic width in pixels. */
        public Builder setSizeWidth(float sizeWidth) {
            this.sizeWidth = (int) sizeWidth;
            return this;
        }

        /** The drawable's intrinsic height in pixels. */
        public Builder setSizeHeight(float sizeHeight) {
            this.sizeHeight = (int) sizeHeight;
            return this;
        }

        /** The padding a view gets from the drawable when it is its background. */
        public Builder setPadding(float left, float top, float right, float bottom) {
            padding = new Rect((int) left, (int) top, (int) right, (int) bottom);
            return this;
        }

        /** Shown while the view is selected. */
        public Builder setSelectedDrawable(Drawable selectedDrawable) {
            this.selectedDrawable = selectedDrawable;
            return this;
        }

        /** Shown while the view is not selected. */
        public Builder setUnSelectedDrawable(Drawable unSelectedDrawable) {
            this.unSelectedDrawable = unSelectedDrawable;
            return this;
        }

        public Drawable build() {
            if (selectedDrawable != null || unSelectedDrawable != null) {
                StateListDrawable states = new StateListDrawable();
                if (selectedDrawable != null) {
                    states.addState(new int[] {android.R.attr.state_selected}, selectedDrawable);
                }
                if (unSelectedDrawable != null) {
                    states.addState(new int[] {-android.R.attr.state_selected},
                            unSelectedDrawable);
                }
                return states;
            }
            GradientDrawable drawable = padding == null
                    ? new GradientDrawable() : new PaddedGradientDrawable(padding);
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (gradientColors != null) {
                drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                drawable.setOrientation(orientation(gradientAngle));
                drawable.setColors(gradientColors);
            } else if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            if (cornerRadii != null) {
                drawable.setCornerRadii(cornerRadii);
            } else if (cornersRadius > 0) {
                drawable.setCornerRadius(cornersRadius);
            }
            if (sizeWidth >= 0 || sizeHeight >= 0) {
                drawable.setSize(sizeWidth, sizeHeight);
            }
            return drawable;
        }

        private static GradientDrawable.Orientation orientation(int angle) {
            switch (((angle % 360) + 360) % 360) {
                case 45:
                    return GradientDrawable.Orientation.BL_TR;
                case 90:
                    return GradientDrawable.Orientation.BOTTOM_TOP;
                case 135:
                    return GradientDrawable.Orientation.BR_TL;
                case 180:
                    return GradientDrawable.Orientation.RIGHT_LEFT;
                case 225:
                    return GradientDrawable.Orientation.TR_BL;
                case 270:
                    return GradientDrawable.Orientation.TOP_BOTTOM;
                case 315:
                    return GradientDrawable.Orientation.TL_BR;
                default:
                    return GradientDrawable.Orientation.LEFT_RIGHT;
            }
        }
    }

    /** A GradientDrawable that hands its view a fixed padding. */
    private static final class PaddedGradientDrawable extends GradientDrawable {
        private final Rect padding;

        PaddedGradientDrawable(Rect padding) {
            this.padding = padding;
        }

        @Override
        public boolean getPadding(@NonNull Rect outPadding) {
            outPadding.set(padding);
            return true;
        }
    }
}
