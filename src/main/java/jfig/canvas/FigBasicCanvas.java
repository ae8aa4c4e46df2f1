package jfig.canvas;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;

/**
 * the base of the editor's canvas: draws the grid through its ViewerTrafo
 */
public class FigBasicCanvas extends Canvas {

  protected boolean debug = false;
  protected ViewerTrafo trafo;
  protected Cursor waitCursor;
  protected Cursor defaultCursor = Cursor.getDefaultCursor ();
  protected Rubberband rubberband = new Rubberband ();

  /**
   * debug text to stdout
   */
  public void msg (String s) {
    System.out.println (s);
  }

  /**
   * a message for the user
   */
  public void statusMessage (String s) {
    System.out.println (s);
  }

  public void setTrafo (ViewerTrafo trafo) {
    this.trafo = trafo;
  }

  public void doFullRedraw () {
    repaint ();
  }

  /**
   * draws the grid lines at every grid spacing across the visible part
   */
  public void paint (Graphics g) {
    int grid = trafo.getGridMode ();
    if (grid <= 0) return;
    Dimension d = getSize ();
    Point p0 = trafo.screen_to_wc (new Point (0, 0), new Point ());
    Point p1 = trafo.screen_to_wc (new Point (d.width, d.height), new Point ());
    Point s = new Point ();
    g.setColor (Color.lightGray);
    for (int x = (int) Math.ceil ((double) p0.x / grid) * grid; x <= p1.x; x += grid) {
      trafo.wc_to_screen (new Point (x, 0), s);
      g.drawLine (s.x, 0, s.x, d.height);
    }
    for (int y = (int) Math.ceil ((double) p0.y / grid) * grid; y <= p1.y; y += grid) {
      trafo.wc_to_screen (new Point (0, y), s);
      g.drawLine (0, s.y, d.width, s.y);
    }
  }
}
