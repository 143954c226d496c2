/*
 * A centred text view whose background is a rounded GradientDrawable built from XML attributes:
 * fill colours, stroke colour, width and dash, corner radius and a pressed-darkening ratio. The
 * constructor reads these attributes into fields and then calls changeBg, which rebuilds the whole
 * drawable from the fields. Each public setter changes one field and repeats that rebuild. When
 * the fill is a single colour and pressedRatio is positive, csl and darker derive a darker pressed
 * colour. The inner drawable then swaps its fill as the view's pressed state changes.
 */
package com.zennolor.mall.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.zennolor.mall.R;

@SuppressLint("AppCompatCustomView")
public final class RoundButton extends TextView {
    /**
     * Null when the attribute is absent, until changeBg replaces it with transparent.
     */
    ColorStateList solidColor;
    int strokeColor = 0;
    int strokeWidth = 0;
    int strokeDashWidth = 0;
    int strokeDashGap = 0;
    /**
     * Multiplies the HSV value of the fill for the pressed state; any value up to 0.0001 means no
     * pressed colour is generated.
     */
    float pressedRatio = 0;
    /**
     * -1 asks for a stadium shape with fully rounded short ends; getLayoutDimension returns -1
     * when the attribute is match_parent.
     */
    int cornerRadius = 0;

    public RoundButton(Context context) {
        this(context, null);
    }

    public RoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundButton(Context context,
                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.RoundButton);

        this.pressedRatio = attributes.getFloat(R.styleable.RoundButton_pressedRatio, 0f);
        this.cornerRadius = attributes.getLayoutDimension(R.styleable.RoundButton_cornerRadius, 0);
        this.solidColor = (attributes.getColorStateList(R.styleable.RoundButton_solidColor));

        this.strokeColor = attributes.getColor(R.styleable.RoundButton_strokeColor, 0);
        this.strokeWidth = attributes.getDimensionPixelSize(R.styleable.RoundButton_strokeWidth, 0);
        this.strokeDashWidth = attributes.getDimensionPixelSize(R.styleable.RoundButton_strokeDashWidth, 0);
        this.strokeDashGap = attributes.getDimensionPixelSize(R.styleable.RoundButton_strokeDashGap, 0);
        attributes.recycle();

        setGravity(Gravity.CENTER);
        changeBg();
    }

    /**
     * Builds a new drawable on every call, so setters must change their field first and then call
     * this. A missing solidColor becomes transparent.
     */
    private void changeBg() {
        RoundDrawable rd = new RoundDrawable(cornerRadius == -1);
        rd.setCornerRadius(cornerRadius == -1 ? 0 : cornerRadius);
        rd.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);

        if (solidColor == null) {
            solidColor = ColorStateList.valueOf(Color.TRANSPARENT);
        }
        if (solidColor.isStateful()) {
            rd.setSolidColors(solidColor);
        } else {
            // A single colour gets a generated two-state list only when a ratio is set. A stateful
            // list from XML is used as it is, and pressedRatio is then ignored.
            if (pressedRatio > 0.0001f) {
                rd.setSolidColors(csl(solidColor.getDefaultColor(), pressedRatio));
            } else {
                rd.setColor(solidColor.getDefaultColor());
            }
        }
        setBackground(rd);
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        changeBg();
        invalidate();
    }

    public void setSolidColor(int color) {
        // A plain colour is not stateful, so changeBg applies any pressedRatio to it.
        solidColor = ColorStateList.valueOf(color);
        changeBg();
        invalidate();
    }

    /**
     * @param colour The base colour
     * @return An opaque grey whose level is the colour's brightness (0 to 255)
     */
    @SuppressWarnings("unused")
    int greyer(int colour) {
        int r = (colour & 0x00FF0000) >> 16;
        int g = (colour & 0x0000FF00) >> 8;
        int b = (colour & 0x000000FF) >> 0;

        float brightness = (0.299f * r) + (0.587f * g) + (0.114f * b);
        int c = Math.round(brightness);

        return Color.argb(0xFF, c, c, c);
    }

    /**
     * @param colour The base colour
     * @param mFactor The value by which the brightness is scaled from (0.0f-1.0f]
     * @return A darker version of {@code color}
     */
    int darker( int colour, float mFactor )
    {
        int color = colour;
        // color >> 24 is zero only for alpha 0, so a fully transparent fill darkens a translucent
        // grey instead, which keeps the press visible.
        if( color >> 24 == 0x0 ) {
            color = 0x22808080;
        }
        float[] hsv = new float[3];
        Color.colorToHSV( color, hsv );
        // For example, 0xFF336699 has value 0.6; with mFactor 0.8 it becomes 0.48, while hue and
        // saturation stay the same.
        hsv[2] *= mFactor; // value component
        // color >> 24 passes the original alpha back into the result.
        color = Color.HSVToColor( color >> 24, hsv );
        return color;
    }

    ColorStateList csl(int color, float mFactor) {
        int pressedColor = darker(color, mFactor);
        // ColorStateList takes the first entry that matches, so the empty catch-all set must come
        // after the pressed set or it would hide it.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed },
                new int[0] };
        int colors[] = new int[] {
                pressedColor,
                color
        };
        return new ColorStateList(states, colors);
    }

    /**
     * GradientDrawable that follows a stateful fill colour list.
     */
    private static class RoundDrawable extends GradientDrawable {
        private ColorStateList mSolidColors;
        /**
         * The last fill actually set, so onStateChange can skip a redraw when the new state's
         * colour is the same.
         */
        private int mFillColor;
        private boolean mIsStadium = false;

        public RoundDrawable(boolean isStadium) {
            super();
            this.mIsStadium = isStadium;
        }

        public void setSolidColors(ColorStateList solidColors) {
            mSolidColors = solidColors;
            // Applies the default colour at once, so the fill is right before the first state
            // change arrives.
            setColor(mSolidColors.getDefaultColor());
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            if (mIsStadium) {
                final RectF rect = new RectF(getBounds());
                // The radius is half the shorter side: bounds of 200x80 get a radius of 40.
                setCornerRadius(rect.height() > rect.width() ? rect.width() / 2 : rect.height() / 2);
            }
        }

        @Override
        public void setColor(int argb) {
            mFillColor = argb;
            super.setColor(argb);
        }

        @Override
        protected boolean onStateChange(int[] stateSet) {
            if (mSolidColors != null) {
                // States the list does not match fall back to transparent.
                int newColor = mSolidColors.getColorForState(stateSet, Color.TRANSPARENT);
                if (mFillColor != newColor) {
                    setColor(newColor);
                    // Returning true tells the framework that the drawable changed and must be
                    // redrawn.
                    return true;
                }
            }
            return false;
        }

        @Override
        public boolean isStateful() {
            // Reporting stateful makes the view pass state changes such as pressed on to
            // onStateChange.
            return super.isStateful() || (mSolidColors != null && mSolidColors.isStateful());
        }
    }
}
