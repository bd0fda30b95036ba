/*
 * Shows a short text in a popup under whichever view was tapped, with one popup for all the views.
 * The texts are looked up by the tapped view's tag, which `setTextoInfo` maps to strings. The
 * first `getInstance` call inflates the popup from its context, and later contexts are ignored.
 * While the popup is open, a touch-down inside or outside it closes it.
 */
package com.selletia.gestograma;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Map;

public class Informaciones implements View.OnClickListener{

    private static Informaciones info;
    PopupWindow popup;
    View popupLayout;
    LayoutInflater inflater;
    Map<Object, String> textoInfo = new HashMap<Object,String>();
    static Context context;

    public void setTextoInfo(Object clave, String valor) {
        this.textoInfo.put(clave, valor);
    }

    private Informaciones(Context context){
        inflater =(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupLayout=inflater.inflate(R.layout.dialogo, null,false);
        // The width is 210 pixels and the height wraps the text.
        popup = new PopupWindow(popupLayout,210,ViewGroup.LayoutParams.WRAP_CONTENT);

        popup.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.gradient_bg));
        popup.setOutsideTouchable(true);

        popup.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Touch-downs both inside and outside the popup dismiss it.
                if(event.getAction() == MotionEvent.ACTION_DOWN||event.getAction() == MotionEvent.ACTION_OUTSIDE){
                    popup.dismiss();                    
                }
                // Every touch is consumed, so views inside the popup never receive touches.
                return true;
            }
        });

    }
    /**
     * The context is used only on the first call; later calls return the same popup.
     */
    public static Informaciones getInstance(Context context){
        if(info==null){
            info = new Informaciones(context);
        }
        return info;
    }

	@Override
	public void onClick(View v) {

        final TextView texto = popup.getContentView().findViewById(R.id.txInfo);

        // The text shown is the one mapped to the tapped view's tag in `setTextoInfo`.
        texto.setText(textoInfo.get(v.getTag()));
        popup.showAsDropDown(v, 0, 0);
		
	}
}
