/*
 * Draws a wheel image that the user turns by dragging, and reports each new angle to the shared
 * state. The constructor scales the wheel drawable to a square as wide as the screen and bakes it,
 * with the twelve strings of `meses` placed around a circle, into `canvasBitmap` once.
 * `setDimensiones` must run before layout, because `onMeasure` and `onDraw` read the canvas size
 * and pivot, which start at zero. On a drag, `onTouch` turns the finger position into an angle in
 * [0, 360). It passes that angle to `GestogramaSingleton` and `DetallesSingleton` and redraws.
 * `onDraw` then rotates the baked bitmap about the pivot.
 */
package com.selletia.gestograma;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class Fondo extends ImageView implements View.OnTouchListener {

	private Paint drawPaint;
	private Bitmap canvasBitmap,wheelBitmap;
	/**
	 * Pivot, bitmap position and canvas size stay at zero until `setDimensiones` sets them.
	 */
	private float pivotY, pivotX, bitmapHeight, bitmapWidth, bitmapY, bitmapX, canvasHeight, canvasWidth;
	private float y, x, angulo;
	private int offset=0;
    GestogramaSingleton gestogramaSingleton;
    DetallesSingleton detallesSingleton;
	String[] meses;
	Path rutaTexto;
	Paint  formatoTexto ;
    /**
     * `clickAngulo` is the gap between the finger's angle at touch-down and the wheel's angle
     * then, so a drag keeps the grabbed point under the finger.
     */
    float clickAngulo = 0, ultimoAngulo=0, tmp=0;
    private int screenw,screenh;

	public Fondo(Context context, AttributeSet attrs) {
		super(context, attrs);


		Display display = ((Activity)getContext()).getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
        screenw = size.x;
		screenh = size.y;
		if (screenw<480 || screenw>720){
			screenw = Math.round((8*screenw)/8);
		}
		wheelBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.gestograma_fondo);
        // The scaled bitmap is `screenw` by `screenw`, so `canvasBitmap` and
        // `bitmapWidth`/`bitmapHeight` share that square size.
        wheelBitmap = Bitmap.createScaledBitmap(wheelBitmap, screenw, screenw, true);

		canvasBitmap = Bitmap.createBitmap(wheelBitmap.getWidth(),wheelBitmap.getHeight(),Bitmap.Config.ARGB_8888);
		// These are set before `crearBitmap` runs, because it sizes the text circle from them.
		bitmapWidth = wheelBitmap.getWidth();
		bitmapHeight = wheelBitmap.getHeight();
		pivotY = 0;
		bitmapY = 0;
		pivotX = 0;
		bitmapX =0;
		canvasHeight=0;
		canvasWidth =0;
		y=0;
		x=0;
		angulo = 0;
        gestogramaSingleton = GestogramaSingleton.getInstance();
        detallesSingleton = DetallesSingleton.getInstance();
        clickAngulo = ultimoAngulo = tmp = 0;

		rutaTexto = new Path();
		formatoTexto  = new Paint();
		drawPaint = new Paint();
		drawPaint.setAntiAlias(true);
		drawPaint.setFilterBitmap(true);
		drawPaint.setDither(true);
		meses = context.getResources().getStringArray(R.array.meses);
		crearBitmap(canvasBitmap);
	}

	

	private void update(){
        gestogramaSingleton.actualizar(angulo);
        detallesSingleton.actualizar(angulo);
	}
	 private void crearBitmap(Bitmap wheel){

		Canvas cv =new Canvas(canvasBitmap);

		int textSize = 20;

	    // The text circle sits one eleventh of the width inside the edge. For example, with a
	    // width of 660: `radio` = 330 - 60 = 270, so each twelfth of the circle is `d` ≈ 141.4
	    // long and `dm` ≈ 70.7.
	    float radio = (bitmapWidth/2-(bitmapWidth/11));
		rutaTexto.addCircle(bitmapWidth/2 ,bitmapHeight/2,radio, Path.Direction.CW);
		formatoTexto.setColor(Color.BLACK);
		formatoTexto.setTextSize(textSize);
		formatoTexto.setStyle(Paint.Style.FILL_AND_STROKE);
		formatoTexto.setAntiAlias(true);

	    cv.drawBitmap(wheelBitmap, 0, 0, drawPaint);
		float d = (float) (2*Math.PI*radio/12);
		float dm = d / 2;
		float x = 0;

		// Below 700 px, each entry is cut to its first three characters, so every string in
		// `meses` must have at least three. The cut is written back into the array.
		if ((screenw)<700) {

			for (int h = 0; h < meses.length; h++) {

				meses[h] = meses[h].substring(0, 3);

			}

		}

		//---------------Mes:ABR ------------------------------------------------
		x = d-dm-formatoTexto.measureText(meses[3])/2 ;
		// The offset `k*d - dm - width/2` centres a string in the k-th twelfth of the path. Index
		// 3 goes in the first twelfth, and indices 0 to 2 take the last three.
		cv.drawTextOnPath(meses[3], rutaTexto, x, 0, formatoTexto);
		//---------------Mes:MAY ------------------------------------------------
		x = (2*d) - dm- formatoTexto.measureText(meses[4]) / 2;
		cv.drawTextOnPath(meses[4], rutaTexto, x, 0, formatoTexto);
		//----------------Mes:JUN------------------------------------------------
		x = (3*d) - dm - formatoTexto.measureText(meses[5]) / 2;
		cv.drawTextOnPath(meses[5], rutaTexto, x, 0, formatoTexto);
		//-----------------Mes:JUL-----------------------------------------------
		x = (4*d) - dm - formatoTexto.measureText(meses[6]) / 2;
		cv.drawTextOnPath(meses[6], rutaTexto, x, 0, formatoTexto);
		//-----------------Mes:AGO-----------------------------------------------
		x = (5*d) - dm - formatoTexto.measureText(meses[7]) / 2;
		cv.drawTextOnPath(meses[7], rutaTexto, x, 0, formatoTexto);
		//----------------Mes:SEP------------------------------------------------
		x = (6*d) - dm - formatoTexto.measureText(meses[8]) / 2;
		cv.drawTextOnPath(meses[8], rutaTexto, x, 0, formatoTexto);
		//-----------------Mes:OCT-----------------------------------------------
		x = (7*d) - dm - formatoTexto.measureText(meses[9])/2;
		cv.drawTextOnPath(meses[9], rutaTexto, x, 0, formatoTexto);
		//-----------------Mes:NOV-----------------------------------------------
		x = (8*d) - dm - formatoTexto.measureText(meses[10])/2;
		cv.drawTextOnPath(meses[10], rutaTexto, x, 0, formatoTexto);
		//-------------------Mes:Dic---------------------------------------------
		x = (9*d) - dm - formatoTexto.measureText(meses[11])/2;
		cv.drawTextOnPath(meses[11], rutaTexto, x, 0, formatoTexto);
		//-------------------Mes:ENE---------------------------------------------
		x = (10*d) -dm - formatoTexto.measureText(meses[0]) / 2;
		cv.drawTextOnPath(meses[0], rutaTexto, x, 0, formatoTexto);
		//-------------------Mes:FEB---------------------------------------------
		x = (11*d) -dm - formatoTexto.measureText(meses[1]) / 2;
		cv.drawTextOnPath(meses[1], rutaTexto, x, 0, formatoTexto);
		//-------------------Mes:MAR---------------------------------------------
		x = (12*d) -dm - formatoTexto.measureText(meses[2]) / 2;
		cv.drawTextOnPath(meses[2], rutaTexto, x, 0, formatoTexto);

	 
	}


	
	@Override
	public void onDraw(Canvas canvas) {
		// `offset` is added to the drag angle. `GestogramaActivity` sets it to 90 in its
		// non-tablet layout and 0 otherwise.
		canvas.rotate(angulo +offset,pivotX,pivotY);
		canvas.drawBitmap(canvasBitmap,bitmapX,bitmapY,drawPaint);
	}
	@Override 
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The measure specs are ignored. The size is 0 by 0 until `setDimensiones` has run.
		setMeasuredDimension((int)canvasWidth, (int)canvasHeight);
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		switch(event.getAction()){
		case MotionEvent.ACTION_DOWN:
			// With the pivot at (300,300), a touch at (400,300) gives `tmp` = 0. If `angulo` is
			// 30, `clickAngulo` becomes -30.
			x = event.getX() - pivotX;
			y = event.getY() - pivotY;
			tmp = (float) (Math.atan2(y, x) * 180 / Math.PI);
			clickAngulo = tmp - angulo;
			break;
		case MotionEvent.ACTION_MOVE: 
			x = event.getX() - pivotX;
			y = event.getY() - pivotY;
			tmp = (float)(Math.atan2(y, x) * 180 / Math.PI);
			ultimoAngulo = angulo;
            // Continuing the example, moving to (300,400) gives `tmp` = 90, so `angulo` = 120.
            // Java's `%` keeps the sign, so -50 becomes 310 after the add below.
            angulo = ((tmp - clickAngulo) % 360);
	        if (angulo < 0) {
                angulo += 360;
	        }
			// The singletons get the new angle before the redraw is queued.
			update();
			invalidate();

			break;
		case MotionEvent.ACTION_UP: 
		  break;
		
		
		}
	
		// Returning true for every action keeps the `MOVE` events coming after `DOWN`.
		return true;
	}
	public float getAngulo(){
		return angulo;
	}
	public float getBw(){
		return bitmapWidth;
	}
	public float getBh(){
		return bitmapWidth;
	}
	public void setOffset(int offset){
		this.offset=offset;
	}
	public void setDimensiones(float dw, float dh,boolean tablet){
		if(tablet){
			// In tablet mode the canvas is the bitmap itself, turned about its centre.
			bitmapWidth = canvasWidth = wheelBitmap.getWidth();
			bitmapHeight=canvasHeight = wheelBitmap.getHeight();
			pivotX = bitmapWidth/2;
			pivotY = bitmapHeight/2;
			bitmapX= 0;
			bitmapY= 0;
		}
		else{
			bitmapWidth = wheelBitmap.getWidth();
			bitmapHeight = wheelBitmap.getHeight();
			canvasWidth = dw/2;
			canvasHeight = dh;
            // In phone mode the wheel's right edge meets the canvas's right edge. For example,
            // with `dw` = 780 and a 720 bitmap: `canvasWidth` = 390, `bitmapX` = -330 and `pivotX`
            // = 30, so only part of the wheel shows.
            pivotX = canvasWidth - bitmapWidth /2;
			pivotY = canvasHeight/2;
			bitmapX=canvasWidth - bitmapWidth;//El lado derecho del bitmap coincide con el lado derecho del contenedor.
			bitmapY=(canvasHeight-bitmapHeight)/2;
		}
	}
	public void setAnguloInicial(float angulo){
		this.angulo = angulo;
        // This sets the angle and pushes it to both singletons without calling `invalidate`.
        update();
	}
	
	
	
}
