/*
 * Holds a fixed box as left, top, right and bottom world coordinates, in that constructor order;
 * nothing checks that left lies before right or top above bottom.
 */
package jfig.objects;

/**
 * a bounding box in world coordinates
 */
public class FigBbox {

  private final int xl, yt, xr, yb;

  public FigBbox (int xl, int yt, int xr, int yb) {
    this.xl = xl;
    this.yt = yt;
    this.xr = xr;
    this.yb = yb;
  }

  public int getXl () { return (xl); }
  public int getXr () { return (xr); }
  public int getYt () { return (yt); }
  public int getYb () { return (yb); }

  public String toString () {
    return ("FigBbox[" + xl + "," + yt + " .. " + xr + "," + yb + "]");
  }
}
