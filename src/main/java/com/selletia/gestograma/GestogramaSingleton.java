/*
 * Holds the wheel angle shared across the app and the values derived from it. It also holds the
 * three views that show them, registered by key before the first update. `actualizar` stores the
 * angle and writes the FUR date from `Util`. It then reads weeks, days and the due date from
 * `Util` and writes them into the registered views. It shows "--" when `Util` reports the date out
 * of range.
 */
package com.selletia.gestograma;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class GestogramaSingleton {
    public static final String FUR ="fur";
    public static final String PARTO ="parto";
    public static final String SEMANAS="semanas";
    private static GestogramaSingleton gestogramaSingleton;
    private Map<String, View> editables;
    float angulo;
    long semanas;
    long dias;

    private GestogramaSingleton(){
        editables= new HashMap<>(3);
    }

    public static GestogramaSingleton getInstance(){
        if(gestogramaSingleton==null){
            gestogramaSingleton = new GestogramaSingleton();
        }
        return gestogramaSingleton;
    }

    public void agregarEditable(String clave, View valor) {
        editables.put(clave, valor);
    }

    public void actualizar(float angulo){
        this.angulo = angulo;
        ((EditText)editables.get(FUR)).setText(Util.getFechaFur(angulo));
        semanas = Util.getSemanas();
        // For example, `getSemanas` 6 and `getDias` 45 give `dias` 3, shown as "6 + 3"; with
        // `dias` 0 it shows just "6".
        dias = Util.getDias() % 7;
        String fechaParto;
        String weeks = Long.toString(semanas);
        if(dias>0){weeks+=" + "+Long.toString(dias);  }
        // When out of range, the due date shows "  --" and the weeks show "--". The weeks and days
        // fields still hold the computed numbers.
        if(Util.isFueraDeRango()){
            fechaParto="  --";
            weeks = "--";
        }
        else fechaParto = Util.getFechaParto();
        ((EditText)editables.get(PARTO)).setText(fechaParto);
        ((TextView) editables.get(SEMANAS)).setText(weeks);

    }
    public float getAngulo(){
        return angulo;

    }
    public long getSemanas() {
        return semanas;
    }
}
