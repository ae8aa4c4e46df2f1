package jfig.canvas;

import java.awt.Point;

/**
 * the transformation between world coordinates (1/2400 inch, y growing downwards) and the
 * pixels of a canvas. At zoom factor 1.0, 30 world units make one pixel.
 */
public class ViewerTrafo {

  public static final double UNITS_PER_PIXEL = 30.0;

  private double zoomFactor = 1.0;
  private Point anchor = new Point (0, 0);
  private int gridMode;
  private int snapRelative;

  public double getZoomFactor () { return (zoomFactor); }
  public double getMinZoomFactor () { return (1.0/16); }
  public double getMaxZoomFactor () { return (16.0); }

  /**
   * sets the world point at the canvas's top-left pixel
   */
  public void setAnchor (Point anchor) { this.anchor = new Point (anchor); }
  public Point getAnchor () { return (new Point (anchor)); }

  public void setGridMode (int gridMode) { this.gridMode = gridMode; }
  public int getGridMode () { return (gridMode); }
  public void setSnapRelative (int snapRelative) { this.snapRelative = snapRelative; }

  /**
   * writes the world point under the screen pixel into wc and returns it
   */
  public Point screen_to_wc (Point screen, Point wc) {
    wc.x = anchor.x + (int) Math.round (screen.x * UNITS_PER_PIXEL / zoomFactor);
    wc.y = anchor.y + (int) Math.round (screen.y * UNITS_PER_PIXEL / zoomFactor);
    return (wc);
  }

  /**
   * writes the screen pixel of the world point into screen and returns it
   */
  public Point wc_to_screen (Point wc, Point screen) {
    screen.x = (int) Math.round ((wc.x - anchor.x) * zoomFactor / UNITS_PER_PIXEL);
    screen.y = (int) Math.round ((wc.y - anchor.y) * zoomFactor / UNITS_PER_PIXEL);
    return (screen);
  }

  /**
   * shows the region from (x0,y0) to (x1,y1) at the largest zoom at which it fits in
   * width x height pixels, between the minimum and the maximum zoom factor
   */
  public void set_zoom_region (int x0, int y0, int x1, int y1, int width, int height) {
    anchor = new Point (x0, y0);
    double zf = UNITS_PER_PIXEL * Math.min ((double) width / (x1 - x0), (double) height / (y1 - y0));
    zoomFactor = Math.max (getMinZoomFactor (), Math.min (getMaxZoomFactor (), zf));
  }
}
