/*
 * Draws its drawable through an image matrix made of two parts. baseMatrix fits the drawable into
 * the padded view area and is rebuilt whenever the drawable or the view size changes. zoomMatrix
 * holds the user's pinch and pan, and applyMatrix clamps its translation before showing base
 * followed by zoom. onTouchEvent feeds every event to a scale detector, which calls zoomBy, and to
 * a gesture detector, whose scroll callback pans.
 */
package com.sa.saenteprises.Utils;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user can zoom: the picture is fitted (centred) in the view, pinching zooms it
 * around the fingers up to MAX_ZOOM times and dragging pans a zoomed picture. resetZoom() returns to
 * the fitted picture.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper bound for zoomMatrix's scale, enforced in zoomBy; the lower bound there is 1, the
     * fitted picture.
     */
    private static final float MAX_ZOOM = 4f;

    /** Fits the drawable in the view; rebuilt when either changes size. */
    private Matrix baseMatrix;
    /** The user's zoom and pan, in view coordinates, applied on top of baseMatrix. */
    private Matrix zoomMatrix;
    /**
     * Both detectors are created in the constructor and are fed every touch event by onTouchEvent.
     */
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseMatrix = new Matrix();
        zoomMatrix = new Matrix();
        // The MATRIX scale type is needed for setImageMatrix to take effect. super is called
        // directly so this class's own setScaleType, if any, is skipped.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so zoomBy
                // multiplies it onto the current zoom.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // applyMatrix keeps a fitted picture where it is
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }
        });
        // At construction the view usually has no size yet, which leaves baseMatrix as identity
        // until onSizeChanged rebuilds it.
        updateBaseMatrix();
    }

    /** Back to the whole picture fitted in the view. */
    public void resetZoom() {
        // Resetting to identity and then clamping leaves just the fitted baseMatrix on screen.
        zoomMatrix.reset();
        applyMatrix();
    }

    /** 1 when fitted, up to MAX_ZOOM. */
    private float getCurrentZoom() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // zoomMatrix is only ever scaled uniformly, so the x scale also stands for the y scale.
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new drawable may have a different size, so the fit is recomputed; an older zoom stays
        // in zoomMatrix.
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Rebuilding here gives the first real fit once layout provides a width and height.
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to both detectors, and returning true keeps the rest of the touch
        // stream coming to this view.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float current = getCurrentZoom();
        // For example, at zoom 3 with a factor of 2 the target clamps to 4, so postScale applies
        // 4/3 around the fingers. At zoom 1 with a factor of 0.5 the target stays 1 and the ratio
        // is 1, so nothing changes.
        float target = Math.max(1f, Math.min(MAX_ZOOM, current * factor));
        zoomMatrix.postScale(target / current, target / current, focusX, focusY);
        applyMatrix();
    }

    private void updateBaseMatrix() {
        // setImageDrawable runs from the super constructor, before the matrices exist.
        if (baseMatrix == null) {
            return;
        }
        Drawable drawable = getDrawable();
        // The fit uses the area inside the padding, and a non-positive result skips the fit below.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        // Without a drawable, with a drawable of unknown size, or with a view of no size,
        // baseMatrix stays identity.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && width > 0 && height > 0) {
            // CENTER keeps the aspect ratio. For example, a 200×100 drawable in a 400×400 area is
            // scaled by 2 to 400×200 and moved down 100 to centre it.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /** Keeps the zoomed view area covering the view, then shows base and zoom together. */
    private void applyMatrix() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        float zoom = values[Matrix.MSCALE_X];
        float width = getWidth();
        float height = getHeight();
        // The translation is held between width − zoom·width and 0. At width 400 and zoom 2 that
        // range is −400 to 0, and at zoom 1 both ends are 0, which undoes any pan.
        float x = Math.max(width - zoom * width, Math.min(0f, values[Matrix.MTRANS_X]));
        float y = Math.max(height - zoom * height, Math.min(0f, values[Matrix.MTRANS_Y]));
        // Only the difference is posted, so the scale stays as it was and only the translation
        // moves into range.
        zoomMatrix.postTranslate(x - values[Matrix.MTRANS_X], y - values[Matrix.MTRANS_Y]);
        // Copying baseMatrix and postConcat-ing zoomMatrix applies the fit first and then the
        // user's zoom in view coordinates.
        Matrix matrix = new Matrix(baseMatrix);
        matrix.postConcat(zoomMatrix);
        setImageMatrix(matrix);
    }
}
