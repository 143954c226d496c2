package com.zennolor.mall.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Slider puzzle: a square gap at a random place in the picture, and the square piece cut from it,
 * which starts at the left edge at the gap's height and is moved sideways by the seek bar.
 * testPuzzle matches the piece against the gap within a tolerance.
 */
public class SlidingValidationView extends AppCompatImageView {

    public interface onPuzzleListener {
        void onSuccess();

        void onFail();
    }

    private final Random random = new Random();
    private final Paint gapPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The gap in view coordinates; empty until the view has a size.
     */
    private final RectF gap = new RectF();
    private float pieceSize;
    /**
     * The piece's left edge.
     */
    private float moveDistance;
    /**
     * The distance of one seek bar step, as last asked by getAverageDistance.
     */
    private float step;
    private onPuzzleListener puzzleListener;

    public SlidingValidationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gapPaint.setColor(0x99000000);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setPuzzleListener(onPuzzleListener puzzleListener) {
        this.puzzleListener = puzzleListener;
    }

    /**
     * The distance one step of a seek bar with this max moves the piece, so that max steps take
     * it from the left edge to the right edge.
     */
    public float getAverageDistance(int max) {
        step = (getWidth() - pieceSize) / max;
        return step;
    }

    /**
     * Moves the piece's left edge to this distance from the view's left edge.
     */
    public void setUnitMoveDistance(float distance) {
        moveDistance = distance;
        invalidate();
    }

    /**
     * A match is the piece within an eighth of its size (at least half a seek bar step) of the gap.
     */
    public void testPuzzle() {
        float tolerance = Math.max(pieceSize / 8, step / 2);
        if (!gap.isEmpty() && Math.abs(moveDistance - gap.left) <= tolerance) {
            puzzleListener.onSuccess();
        } else {
            puzzleListener.onFail();
        }
    }

    /**
     * The piece goes back to the left edge and a new gap is chosen.
     */
    public void reSet() {
        moveDistance = 0;
        newGap();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        newGap();
    }

    /**
     * The gap lies at least one piece away from the left edge, so the starting place never matches.
     */
    private void newGap() {
        pieceSize = Math.min(getWidth(), getHeight()) / 4f;
        float left = pieceSize + random.nextFloat() * (getWidth() - 2 * pieceSize);
        float top = random.nextFloat() * (getHeight() - pieceSize);
        gap.set(left, top, left + pieceSize, top + pieceSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gap.isEmpty()) {
            return;
        }
        canvas.drawRect(gap, gapPaint);
        canvas.save();
        // The picture under the gap, carried to the piece's place.
        canvas.translate(moveDistance - gap.left, 0);
        canvas.clipRect(gap);
        drawPicture(canvas);
        canvas.drawRect(gap, borderPaint);
        canvas.restore();
    }

    /**
     * The picture is the parent's background, where both dialogs put the loaded puzzle image.
     */
    private void drawPicture(Canvas canvas) {
        Drawable picture = ((View) getParent()).getBackground();
        if (picture != null) {
            canvas.save();
            canvas.translate(-getLeft(), -getTop());
            picture.draw(canvas);
            canvas.restore();
        }
    }
}
