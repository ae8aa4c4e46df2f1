package jfig.gui;

import java.awt.Color;
import java.util.Vector;

/**
 * the shared color palette: the 32 standard colors of the drawing format, then the user colors
 */
public class ColorCache {

  private static ColorCache colorCache;
  private final Vector<Color> colors = new Vector<Color> ();

  private static final int[] standardColors = {
    0x000000, 0x0000ff, 0x00ff00, 0x00ffff, 0xff0000, 0xff00ff, 0xffff00, 0xffffff,
    0x000090, 0x0000b0, 0x0000d0, 0x87ceff, 0x009000, 0x00b000, 0x00d000, 0x009090,
    0x00b0b0, 0x00d0d0, 0x900000, 0xb00000, 0xd00000, 0x900090, 0xb000b0, 0xd000d0,
    0x803000, 0xa04000, 0xc06000, 0xff8080, 0xffa0a0, 0xffc0c0, 0xffe0e0, 0xffd700 };

  private ColorCache () {
    for (int i=0; i<standardColors.length; i++)
      colors.addElement (new Color (standardColors[i]));
  }

  public static synchronized ColorCache getColorCache () {
    if (colorCache == null) colorCache = new ColorCache ();
    return (colorCache);
  }

  public int numberOfColors () {
    return (colors.size ());
  }

  public Color get (int index) {
    return (colors.elementAt (index));
  }

  /**
   * returns the index of an equal color, or 0 for a color not in the palette
   */
  public int getIndex (Color color) {
    return (Math.max (0, colors.indexOf (color)));
  }

  /**
   * appends a color that is not in the palette yet
   */
  public void registerUserColor (Color color) {
    if (!colors.contains (color)) colors.addElement (color);
  }
}
