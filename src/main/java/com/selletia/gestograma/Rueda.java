/*
 * A custom view that shows a rotatable wheel bitmap with a center image painted onto it once, into
 * canvasBitmap. A touch drag turns the wheel, and each new angle is pushed to GestogramaSingleton
 * and DetallesSingleton. setDimensiones must be called before layout, because the measured size,
 * the pivot and the draw position all stay zero until it sets them.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

public class Rueda extends View implements View.OnTouchListener {


    private Bitmap wheelBitmap;
    private Bitmap canvasBitmap;
    private Bitmap centerBitmap;

    private float bitmapWidth;
    private float bitmapHeight;
    private float bitmapY;
    private float bitmapX;
    private int screenw;
    private int screenh;
    private float pivotY;
    private float pivotX;
    private float canvasHeight;
    private float canvasWidth;
    private float y;
    private float x;
    private float angulo;
    float clickAngulo;
    float ultimoAngulo;
    float tmp;
    private int offset;
    private Paint drawPaint;

    GestogramaSingleton gestogramaSingleton;
    DetallesSingleton detallesSingleton;

    public Rueda(Context context, AttributeSet attrs) {
        super(context, attrs);
        Display display = ((Activity) getContext()).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenw = size.x;
        screenh = size.y;
        int targetWidth;

        // Either branch yields the screen width, e.g. 1080 gives Math.round(8640 / 8F) = 1080.
        if (screenw >= 480 && screenw <= 720) {
            targetWidth = screenw;
        } else {
            targetWidth = Math.round(8 * screenw / 8F);
        }
        wheelBitmap = loadBitmapSafety(R.drawable.gestograma_rueda, context);
        // The wheel becomes a square three quarters of the target width, e.g. 1080 gives 810 x
        // 810.
        wheelBitmap = Bitmap.createScaledBitmap(wheelBitmap, 75 * targetWidth / 100, 75 * targetWidth / 100, true);
        centerBitmap = loadBitmapSafety(R.drawable.gestograma_centro, context);
        canvasBitmap = Bitmap.createBitmap(wheelBitmap.getWidth(), wheelBitmap.getHeight(), Bitmap.Config.ARGB_8888); // arg0 y arg1 presentan ancho y alto respectivamente
        bitmapWidth = wheelBitmap.getWidth();
        bitmapHeight = wheelBitmap.getHeight();
        bitmapX = bitmapY = 0f;
        pivotX = pivotY = 0f;
        canvasWidth = canvasHeight = 0f;
        x = y = 0f;
        angulo = clickAngulo = ultimoAngulo = tmp = 0f;
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setFilterBitmap(true);
        drawPaint.setDither(true);

        gestogramaSingleton = GestogramaSingleton.getInstance();
        detallesSingleton = DetallesSingleton.getInstance();

        crearBitmap(canvasBitmap);
    }

    /**
     * The wheel goes down first and the center image is painted over it, centered. With the tag
     * "activo", an 810 px wheel gets a 270 px center drawn at (810 - 270) / 2 = 270. The cast
     * means the view's tag must be a String.
     */
    private void crearBitmap(Bitmap b) {
        Canvas canvas = new Canvas(canvasBitmap);
        canvas.drawBitmap(wheelBitmap, 0f, 0f, drawPaint);
        if (((String) getTag()).contentEquals("activo")) {
            centerBitmap = Bitmap.createScaledBitmap(centerBitmap, wheelBitmap.getWidth() / 3, wheelBitmap.getHeight() / 3, false);
        }
        canvas.drawBitmap(centerBitmap, (wheelBitmap.getWidth() - centerBitmap.getWidth()) / 2, (wheelBitmap.getHeight() - centerBitmap.getHeight()) / 2, drawPaint);
    }

    public static Bitmap loadBitmapSafety(int resDrId, Context ctx) {
        return loadBitmapSafety(resDrId, 1, ctx);
    }

    /**
     * On OutOfMemoryError the decode is retried with inSampleSize 2, then 3, then 4. An error at
     * 4, or any other exception, returns null.
     */
    private static Bitmap loadBitmapSafety(int resDrId, int sampleSize, Context ctx) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        try {
            return BitmapFactory.decodeResource(ctx.getResources(), resDrId, options);
        } catch (OutOfMemoryError e) {
            return sampleSize == 4 ? null : loadBitmapSafety(resDrId, sampleSize + 1, ctx);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Both singletons receive the stored angle, which excludes offset.
     */
    private void update() {
        gestogramaSingleton.actualizar(angulo);
        detallesSingleton.actualizar(angulo);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Offset is added only here, so it shifts the picture without changing the angle passed to
        // the singletons.
        canvas.rotate(angulo + offset, pivotX, pivotY);
        canvas.drawBitmap(canvasBitmap, bitmapX, bitmapY, drawPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) canvasWidth, (int) canvasHeight);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // On down, clickAngulo keeps the gap between the touch angle and the wheel angle, so the
        // wheel does not jump when the drag starts. On move, atan2 gives -180..180, and tmp -
        // clickAngulo is normalized to [0, 360). Example: angulo 30 and a touch at 90 give
        // clickAngulo 60. A move to -170 gives -230, which becomes 130.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX() - pivotX;
                y = event.getY() - pivotY;
                tmp = (float) (Math.atan2(y, x) * 180 / Math.PI);
                clickAngulo = tmp - angulo;
                break;
            case MotionEvent.ACTION_MOVE:
                x = event.getX() - pivotX;
                y = event.getY() - pivotY;
                tmp = (float) (Math.atan2(y, x) * 180 / Math.PI);
                ultimoAngulo = angulo;
                angulo = (tmp - clickAngulo) % 360f;
                angulo = (angulo < 0 ? angulo + 360f : angulo);
                update();
                invalidate();
                break;
            default:
        }
        // Returning true on ACTION_DOWN is what keeps ACTION_MOVE events coming.
        return true;
    }

    public float getAngulo() {
        return angulo;
    }

    public void setOffset(int desfase) {
        offset = desfase;
    }

    public void setAnguloInicial(float angInicial) {
        angulo = angInicial;
        update();
    }

    /**
     * On a tablet, the canvas is bw x bh and the wheel is centered on its pivot. On a phone, the
     * canvas is half the width w, and bitmapX is set so the wheel's center lands on pivotX.
     * Example: w 1080, bitmapWidth 810 and bw 900 give pivotX 540 - 405 - 45 = 90 and bitmapX 540
     * - 810 - 45 = -315. Then -315 + 405 = 90, so only the wheel's right side falls inside the
     * view.
     */
    public void setDimensiones(float w, float h, float bw, float bh, boolean tablet) {
        if (tablet) {
            canvasWidth = bw;
            canvasHeight = bh;
            pivotX = bw / 2f;
            pivotY = bh / 2f;
            bitmapX = (bw - bitmapWidth) / 2f;
            bitmapY = (bh - bitmapHeight) / 2f;
        } else {
            canvasWidth = w / 2f;
            canvasHeight = h;
            pivotX = w / 2f - bitmapWidth / 2f - (bw - bitmapWidth) / 2f;
            pivotY = h / 2f;
            bitmapX = w / 2f - bitmapWidth - (bw - bitmapWidth) / 2f;
            bitmapY = (h - bitmapHeight) / 2f;
        }
    }
}
