package com.selletia.gestograma;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shared static date state. fechaActual is fixed when the class loads, getFechaFur sets fechaFur,
 * and getFechaParto derives fechaParto from it, so call order matters.
 */
public class Util {
  public static final int SENTIDO_ANTIHORARIO = -1;
  public static final int SENTIDO_HORARIO = 1;
  /**
   * One day in milliseconds: 86,400,000.
   */
  public static final long CONSTANTE_DIAS = 24 * 60L * 60L * 1000L;
  public static final long CONSTANTE_SEMANA = 7L * CONSTANTE_DIAS;
  public static final long CONSTANTE_MESES = 30L * CONSTANTE_DIAS;
  /**
   * 280 days, which is 40 weeks.
   */
  public static final long CONSTANTE_PARTO = CONSTANTE_DIAS * 280;
  public static final long MILISEG = 60L * 60L * 1000L;
  static boolean fueraDeRango;
  static Calendar fechaActual = Calendar.getInstance();
  static Calendar fechaParto = Calendar.getInstance();
  static Calendar fechaFur = Calendar.getInstance();
  static String[] meses;
  public static int sentido = SENTIDO_ANTIHORARIO;

  /**
   * Devuelve fecha actual formateada
   */
  public static String getFechaActual() {
    // meses must be set through setMeses with 12 entries, indexed by Calendar.MONTH (0..11).
    return " " + fechaActual.get(Calendar.DAY_OF_MONTH) + " "
        + meses[fechaActual.get(Calendar.MONTH)] + " " + fechaActual.get(Calendar.YEAR);
  }

  /**
   * Devuelve fecha del parto formateada. Este método establece la fecha de parto a partir de la FUR
   */
  public static String getFechaParto() {
    // Due date = FUR + 280 days. getFechaFur must have run first.
    fechaParto.setTimeInMillis(fechaFur.getTimeInMillis());
    fechaParto.add(Calendar.DATE, 280);

    return " " + fechaParto.get(Calendar.DAY_OF_MONTH) + " " + meses[fechaParto.get(Calendar.MONTH)]
        + " " + fechaParto.get(Calendar.YEAR);
  }

  /**
   * Devuelve fecha FUR formateada. Este método establece fechaFur a partir del ángulo y del sentido.
   */
  public static String getFechaFur(float angulo) {
    fechaFur.setTimeInMillis(fechaActual.getTimeInMillis());

    // On a lenient Calendar, day 0 of January rolls back to 31 December of the previous year.
    // Counterclockwise then resets the day to 1 January.
    fechaFur.set(Calendar.DAY_OF_MONTH, 0);
    fechaFur.set(Calendar.MONTH, 0);
    fechaFur.set(Calendar.HOUR_OF_DAY, 0);
    fechaFur.set(Calendar.MINUTE, 0);
    fechaFur.set(Calendar.SECOND, 0);

    if (sentido == SENTIDO_ANTIHORARIO) {
      fechaFur.set(Calendar.DAY_OF_MONTH, 1);
      // 360° maps to 365 days. Counterclockwise 90° becomes -270, which gives 273 days after 1
      // January; clockwise 90° gives 91 days after 31 December.
      if (angulo != 0)
        angulo -= 360;
    }
    long deltaDias = (long) (sentido * angulo * (365f / 360f));

    fechaFur.setTimeInMillis(fechaFur.getTimeInMillis() + (CONSTANTE_DIAS * deltaDias));

    // A result later than today moves back one year, so the FUR is never in the future.
    if (fechaFur.getTimeInMillis() > fechaActual.getTimeInMillis()) {
      fechaFur.set(Calendar.YEAR, fechaActual.get(Calendar.YEAR) - 1);
    }

    return " " + fechaFur.get(Calendar.DAY_OF_MONTH) + " " + meses[fechaFur.get(
        Calendar.MONTH)] + " " + fechaFur.get(Calendar.YEAR);
  }

  /**
   * Devuelve fecha FUR en formato YYYYmmdd
   */
  public static String getFurDate() {
    // Calendar months are 0-based, hence +1. For example, 5 March 2024 gives "20240305".
    return fechaFur.get(Calendar.YEAR) + String.format(Locale.US, "%02d",
        fechaFur.get(Calendar.MONTH) + 1) + String.format(Locale.US, "%02d",
        fechaFur.get(Calendar.DATE));
  }

  /**
   * Devuelve el día de la semana correspondiente a la FUR. 1-7; 1 = domingo a 7 = sábado
   */
  public static int getFurDow() {
    int furDow = fechaFur.get(Calendar.DAY_OF_WEEK);
    Log.d("dia de la semana", "" + furDow);
    return furDow;
  }

  /**
   * Devuelve cantidad de semanas transcurridas desde FUR
   */
  public static long getSemanas() {
    // Integer division counts completed weeks only. Any value outside 0..42 returns 0 and sets
    // fueraDeRango, which is why the other getters call this first.
    long semanas =
        (fechaActual.getTimeInMillis() - fechaFur.getTimeInMillis()) / (CONSTANTE_SEMANA);
    if (semanas >= 0 && semanas <= 42) {
      fueraDeRango = false;
      return semanas;
    }

    fueraDeRango = true;
    return 0;
  }

  /**
   * Devuelve cantidad de dias transcurridos desde FUR
   */
  public static long getDias() {
    long dias = (fechaActual.getTimeInMillis() - fechaFur.getTimeInMillis()) / CONSTANTE_DIAS;

    getSemanas();
    if (dias < 0 || fueraDeRango)
      return 0;

    return dias;
  }

  /**
   * Devuelve cantidad de semanas restantes hasta el parto
   */
  public static long getSemanasRestantes() {

    long semanas =
        (fechaParto.getTimeInMillis() - fechaActual.getTimeInMillis()) / (CONSTANTE_SEMANA);

    getSemanas();

    if (semanas < 0 || fueraDeRango)
      return 0;

    return semanas;
  }

  /**
   * Devuelve cantidad de días restantes hasta el parto
   */
  public static long getDiasRestantes() {

    long dias = ((fechaParto.getTimeInMillis() - fechaActual.getTimeInMillis()) / CONSTANTE_DIAS);

    getSemanas();

    if (dias < 0 || fueraDeRango)
      return 0;

    return dias;
  }

  /**
   * Devuelve cantidad de meses transcurridos desde la FUR
   */
  public static long getMeses() {
    long mes = fechaActual.getTimeInMillis() - fechaFur.getTimeInMillis();
    Calendar fechaMeses = Calendar.getInstance();
    // The elapsed time is read as a date after the epoch. For example, 45 days falls on 15
    // February 1970, so MONTH gives 1.
    fechaMeses.setTimeInMillis(mes);

    getSemanas();

    if (mes < 0 || fueraDeRango)
      return 0;

    return fechaMeses.get(Calendar.MONTH);
  }

  /**
   * Devuelve qué trimestre se está confome a las semanas transcurridas desde FUR
   */
  public static long getTrimestre() {
    long mes = (fechaActual.getTimeInMillis() - fechaFur.getTimeInMillis()) / CONSTANTE_MESES;

    getSemanas();

    if (mes < 0 || fueraDeRango)
      return 0;

    // Uses 30-day months. For example, 200 days is 6 months, which is trimester 3; 270 days or
    // more gives 4.
    return (mes / 3) + 1;
  }

  /**
   * Halla si la cantidad de semanas desde FUR está dentro de un rango aceptable. Entre 0 y 42.
   */
  public static boolean isFueraDeRango() {
    // getSemanas actualiza fueraDeRango
    getSemanas();

    return fueraDeRango;
  }

  /**
   * Recibe listado de meses
   * @param meses
   */
  public static void setMeses(String[] meses) {
    Util.meses = meses;
  }

  public static long nextWeekMillis() {
    Calendar calendar = Calendar.getInstance();
    int furDow = getFurDow();

    int currDow = calendar.get(Calendar.DAY_OF_WEEK);

    // Days until the next weekday matching the FUR, always 1..7, with today counting as 7. FUR on
    // Monday (2) and today Friday (6) gives -4 + 7 = 3.
    int daysRemaining = furDow - currDow;
    if (daysRemaining <= 0) {
      daysRemaining += 7;
    }
    calendar.add(Calendar.DAY_OF_MONTH, daysRemaining);

    calendar.set(Calendar.HOUR_OF_DAY, 10);
    calendar.set(Calendar.MINUTE, 30);

    return daysRemaining * CONSTANTE_DIAS;
  }

  public static int getIndiceZodiaco() {
    int indiceZodiaco = 0;

    //Calcula la posición del sol a partir de la fecha de parto estimada
    int zodiaco = fechaParto.get(Calendar.DAY_OF_YEAR);
    int maxDias = 365;
    if (fechaParto.get(Calendar.YEAR) % 4 == 0) { //el año del parto es bisiesto?
      maxDias = 366;
    }
    if ((zodiaco >= 21) && (zodiaco <= 50)) {
      indiceZodiaco = 0x00;
    } else if (zodiaco >= 51 && zodiaco <= 79) {
      indiceZodiaco = 0x01;
    } else if (zodiaco >= 80 && zodiaco <= 110) {
      indiceZodiaco = 0x02;
    } else if (zodiaco >= 111 && zodiaco <= 140) {
      indiceZodiaco = 0x03;
    } else if (zodiaco >= 141 && zodiaco <= 171) {
      indiceZodiaco = 0x04;
    } else if (zodiaco >= 172 && zodiaco <= 203) {
      indiceZodiaco = 0x05;
    } else if (zodiaco >= 204 && zodiaco <= 234) {
      indiceZodiaco = 0x06;
    } else if (zodiaco >= 235 && zodiaco <= 265) {
      indiceZodiaco = 0x07;
    } else if (zodiaco >= 266 && zodiaco <= 295) {
      indiceZodiaco = 0x08;
    } else if (zodiaco >= 296 && zodiaco <= 325) {
      indiceZodiaco = 0x09;
    } else if (zodiaco >= 326 && zodiaco <= 355) {
      indiceZodiaco = 0x0a;
    } else if ((zodiaco >= 356 && zodiaco <= maxDias) || (zodiaco >= 0 && zodiaco <= 20)) {
      indiceZodiaco = 0x0B;
    }

    return indiceZodiaco;
  }

  /*
   * create total number of weeks calculation
   * from the current date to the supplied date
   *
   * date: supplied date, "YYYYMMDD"
   *
   * return:  total number of weeks between the
   * current date and the supplied date
   */

  public static int calculateWeeksDifference(String date) {
    long weeks = 0;
    final String DEFAULT_DATE_PATTERN = "yyyyMMdd";

    try {
      // Returns whole weeks in either direction because of abs. For example, 20 days gives 2.
      // Returns -1 if the text does not parse as yyyyMMdd.
      Date eventDate = new SimpleDateFormat(DEFAULT_DATE_PATTERN, Locale.getDefault()).parse(date);
      Date currentDate = new Date();
      long diff = Math.abs(currentDate.getTime() - eventDate.getTime());
      long diffDays = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
      weeks = diffDays / 7;
    } catch (ParseException e) {
      Log.d("errorTag", "calculateWeeksDifference: parse exception: " + e.getMessage());
      return - 1;
    }
    return (int) weeks;
  }
}
