package jfig.utils;

import java.util.Locale;

/**
 * formats numbers in a printf format, with '.' as decimal point in every locale
 */
public class Format {

  private final String format;

  public Format (String printfFormat) {
    format = printfFormat;
  }

  public String form (double d) {
    return (String.format (Locale.US, format, d));
  }
}
