/*
 * Pads its contents by fixed insets, which layout managers read through getInsets, and can paint a
 * lowered 3D frame in the panel's background color before the ordinary container painting.
 */
package jfig.gui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * a Panel with insets round its contents, optionally with a lowered 3D border
 */
public class InsetsPanel extends Panel {

  private final Insets insets;
  private boolean lowered;

  public InsetsPanel (int vertical, int horizontal) {
    insets = new Insets (vertical, horizontal, vertical, horizontal);
  }

  public void setLowered () {
    lowered = true;
  }

  public Insets getInsets () {
    return (insets);
  }

  public void paint (Graphics g) {
    if (lowered) {
      Dimension d = getSize ();
      g.setColor (getBackground ());
      // The frame starts at (1,1) and spans width-3, so on a 100 pixel wide panel it runs from x 1
      // to 98, one pixel in from each edge.
      g.draw3DRect (1, 1, d.width-3, d.height-3, false);
    }
    super.paint (g);
  }
}
