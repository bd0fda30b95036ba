/*
 * Keeps the caller-supplied label words and per-week tables, and turns the stored angle plus the
 * pregnancy figures from Util into the public static strings read by the screens. Callers fill the
 * labels with addTexto and the tables with the add* setters, store an angle with actualizar, then
 * call actualizarPropiedades. The strings are static, so every reader sees the last result. When
 * Util reports out of range, each string is set to "  --" instead.
 */
package com.selletia.gestograma;

public class DetallesSingleton {

    /**
     * Created on the first getInstance call and returned unchanged afterwards.
     */
    private static DetallesSingleton detallesSingleton = null;

    // Current angle
    private float angulo = 0;

    // Contents
    private String[] textos = new String [TMAXTEXTOS];
    /**
     * Indexed by Util.getIndiceZodiaco(), so that index must stay within 0..11.
     */
    private String[] zodiaco = new String [12];
    /**
     * The add* setters below store the caller's array reference in place of these arrays, so the
     * length the lookups rely on becomes the caller's length.
     */
    private String[] diametros = new String [TMAXSEMANAS];
    private String[] longitudes = new String [TMAXSEMANAS];
    private String[] pesos = new String [TMAXSEMANAS];
    private String[] tallas = new String [TMAXSEMANAS];
    private String[] aumentos_min = new String [TMAXSEMANAS];
    private String[] aumentos_max = new String [TMAXSEMANAS];
    private String[] alturas_min = new String [TMAXSEMANAS];
    private String[] alturas_max = new String [TMAXSEMANAS];
    private String[] contracciones = new String [TMAXSEMANAS];
    private String[] afp_min = new String [TMAXSEMANAS];
    private String[] afp_max = new String [TMAXSEMANAS];

    // Array index variables
    public final static int TDIAS = 0;
    /**
     * Slots in textos for label words; the ten indices 0..9 match TMAXTEXTOS.
     */
    public final static int TSEMANAS = 1;
    public final static int TTRIMESTRES = 2;
    public final static int TMESES = 3;
    public final static int TDIASEMBARAZO = 4;
    public final static int TFALTAN = 5;
    public final static int TSIS_MIN = 6;
    public final static int TSIS_MAX = 7;
    public final static int TDIA_MIN = 8;
    public final static int TDIA_MAX = 9;

    // Constants
    final private static int TMAXTEXTOS = 10;
    /**
     * With 42 rows, the row index (week minus one) reaches 41, so week 42 is the last week with a
     * row.
     */
    final private static int TMAXSEMANAS = 42;

    // Strings for details screen
    public static String FUR = "none";
    /**
     * Each string reads "none" until actualizarPropiedades or setDefaults runs.
     */
    public static String PARTO = "none";
    public static String SEMANAS = "none";
    public static String FALTAN = "none";
    public static String MESES = "none";
    public static String TRIMESTRE = "none";
    public static String ZODIACO = "none";
    public static String EDAD = "none";
    public static String SIS_MIN = "none";
    public static String SIS_MAX = "none";
    public static String DIA_MIN = "none";
    public static String DIA_MAX = "none";
    public static String BDP = "none";
    public static String LF = "none";
    public static String PESO = "none";
    public static String TALLA = "none";
    public static String PAF_MIN = "none";
    public static String PAF_MAX = "none";
    public static String APA_MIN = "none";
    public static String APA_MAX = "none";
    public static String AU_MIN = "none";
    public static String AU_MAX = "none";
    public static String CONTRACCIONES = "none";


    // Prevent instantiation
    private DetallesSingleton() { }

    public static DetallesSingleton getInstance() {
        if (detallesSingleton == null) {
            detallesSingleton = new DetallesSingleton();
        }
        return detallesSingleton;
    }


    public void actualizar(float nuevoAngulo) {
        angulo = nuevoAngulo;
    }

    /**
     * pos must be 0..9; anything else throws ArrayIndexOutOfBoundsException.
     */
    public void addTexto(int pos, String texto) {
        textos[pos] = texto;
    }

    public void addZodiaco(String[] array) {
        zodiaco = array;
    }

    public void addDiametros(String[] array) {
        diametros = array;
    }

    public void addLongitudes(String[] array) {
        longitudes = array;
    }

    public void addPesos(String[] array) {
        pesos = array;
    }

    public void addTallas(String[] array) {
        tallas = array;
    }

    public void addAumentosMin(String[] array) {
        aumentos_min = array;
    }

    public void addAumentosMax(String[] array) {
        aumentos_max = array;
    }

    public void addAlturasMin(String[] array) {
        alturas_min = array;
    }

    public void addAlturasMax(String[] array) {
        alturas_max = array;
    }

    public void addContracciones(String[] array) {
        contracciones = array;
    }

    public void addAFPMin(String[] array) {
        afp_min = array;
    }

    public void addAFPMax(String[] array) {
        afp_max = array;
    }

    /**
     * Needs all ten label slots and every table filled first; otherwise the built strings contain
     * "null" or a lookup fails.
     */
    public void actualizarPropiedades() {
        // Checked before any lookup so the table indexing below never runs on an out-of-range
        // date.
        if (Util.isFueraDeRango()) {
            setDefaults();
            return;
        }
        FUR = Util.getFechaFur(angulo);
        PARTO = Util.getFechaParto();

        // Convert long to int
        int indSemana = (int)Util.getSemanas();

        // SEMANAS + DIAS (SEMANAS + día % 7)
        SEMANAS = " " + Util.getSemanas() + " " + textos[TSEMANAS] + ", " +
                (Util.getDias() % 7) + " " + textos[TDIASEMBARAZO];

        // FALTAN: semanas y días restantes
        long diasFaltantes;
        // Below week 40 the leftover days run 1..7. Example: 12 remaining days gives 12 % 7 + 1 =
        // 6, so the else branch shows one more week and 0 days. From week 40 on, the days are
        // forced to 0.
        if (indSemana < 40) {
            diasFaltantes =  Util.getDiasRestantes() % 7;
            diasFaltantes += 1;
        } else {
            diasFaltantes =  0;
        }
        if (diasFaltantes < 6) { // 6 o más días: se cuenta como una semana más
            FALTAN = "(" + textos[TFALTAN] + " " + Util.getSemanasRestantes() + " " + textos[TSEMANAS] +
                    ", " + diasFaltantes  + " " + textos[TDIAS] + ")";
        } else {
            FALTAN = "(" + textos[TFALTAN] + " " + (Util.getSemanasRestantes() + 1) + " " + textos[TSEMANAS] +
                    ", 0 " + textos[TDIAS] + ")";
        }

        // Label word follows the number for months; for the trimester the label comes first.
        MESES = " " + Util.getMeses() + " " + textos[TMESES];
        TRIMESTRE = " " + textos[TTRIMESTRES] + " " + Util.getTrimestre();
        // The zodiac entry comes from the array given to addZodiaco, not from textos.
        ZODIACO = " " + zodiaco[Util.getIndiceZodiaco()];

        // EDAD = SEMANAS - 2 (pero no menor a 0)
        long valorTemp = Util.getSemanas() - 2;
        // Example: week 1 gives 1 - 2 = -1, which is raised to 0.
        if (valorTemp < 0) {
            valorTemp = 0;
        }
        EDAD = " " + valorTemp + " " + textos[TSEMANAS];

        // SIS, DIA IN TODAY SCREEN VIEW
        SIS_MIN = " " + textos[TSIS_MIN];
        SIS_MAX = " " + textos[TSIS_MAX];
        DIA_MIN = " " + textos[TDIA_MIN];
        DIA_MAX = " " + textos[TDIA_MAX];

        // STRINGS LIST IN DETAILS SCREEN VIEW
        if (Util.getSemanas() == 0) // Semanas de embarazo
            indSemana = 0;
        else
            indSemana -= 1;

        // Week 0 and week 1 both read row 0; otherwise week 12 reads row 11. The same row is used
        // in all eleven tables.
        BDP =  " " + diametros[indSemana];
        LF =  " " + longitudes[indSemana];
        PESO =  " " + pesos[indSemana];
        TALLA =  " " + tallas[indSemana];
        PAF_MIN =  " " + afp_min[indSemana];
        PAF_MAX =  " " + afp_max[indSemana];
        APA_MIN =  " " + aumentos_min[indSemana];
        APA_MAX =  " " + aumentos_max[indSemana];
        AU_MIN =  " " + alturas_min[indSemana];
        AU_MAX =  " " + alturas_max[indSemana];
        CONTRACCIONES =  " " + contracciones[indSemana];
    }

    /**
     * Used when the date is out of range, so that no earlier figures remain on screen.
     */
    private void setDefaults() {
        FUR = "  --";
        PARTO = "  --";
        SEMANAS = "  --";
        FALTAN = "  --";
        MESES = "  --";
        TRIMESTRE = "  --";
        ZODIACO = "  --";
        EDAD = "  --";
        SIS_MIN = "  --";
        SIS_MAX = "  --";
        DIA_MIN = "  --";
        DIA_MAX = "  --";
        BDP = "  --";
        LF = "  --";
        PESO = "  --";
        TALLA = "  --";
        PAF_MIN = "  --";
        PAF_MAX = "  --";
        APA_MIN = "  --";
        APA_MAX = "  --";
        AU_MIN = "  --";
        AU_MAX = "  --";
        CONTRACCIONES = "  --";
    }

}
