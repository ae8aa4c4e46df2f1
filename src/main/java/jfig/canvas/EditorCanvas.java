/*
 * Canvas that changes how much of the world-coordinate drawing is visible. The two step-zoom
 * methods map the bottom-right screen corner to world coordinates, measure the visible width and
 * height from the transform's anchor, and pass a smaller or larger region with the same centre to
 * trafo.set_zoom_region. doZoomRegion instead fits a given box plus a margin. Every zoom that goes
 * ahead shows the wait cursor during the full redraw. The constructor installs the ViewerTrafo
 * that all of these methods read and change.
 */
package jfig.canvas;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;

import jfig.objects.FigBbox;

public class EditorCanvas extends FigBasicCanvas {
  // dragging stuff
  private int drag_base_x, drag_base_y;
  private Point drag_base_anchor;

  private boolean hasRulers = true;

  //-------------------------------------------------
  // doZoomIn14()
  //-------------------------------------------------
  public synchronized void doZoomIn14() {
    if (debug) msg("EditorCanvas.doZoomIn14()");
    // Returns before the cursor changes, so reaching the limit only shows a status message.
    if (trafo.getZoomFactor() >= trafo.getMaxZoomFactor()) {
      statusMessage("already at maximum zoom factor...");
      return;
    }
    if (debug) System.out.println("zoom factor is=" + trafo.getZoomFactor());
    setCursor(waitCursor);
    Rectangle r = this.getBounds();
    Point p0 = new Point(r.width, r.height);
    Point p1 = new Point(0, 0);
    // Maps the bottom-right screen corner to world coordinates, so w and h below are the visible
    // world extent measured from the anchor.
    p1 = trafo.screen_to_wc(p0, p1);
    Point anchor = trafo.getAnchor();
    // With w = 1000 the new region runs from anchor+146 to anchor+853, about 707 wide, or roughly
    // 1/√2 of the old width. The trims on the two sides match, so the centre stays put.
    int w = p1.x - anchor.x;
    int h = p1.y - anchor.y;

    // estimate new region
    // new_x = old_x+0.14645*w
    // new_w = 0.7071067 * w
    // new_y = old_y+0.14645*h
    // new_h = 0.7071067 * h
    trafo.set_zoom_region(anchor.x + (int)(0.14645*w), anchor.y + (int)(0.14645*h),
			  anchor.x + (int)(0.85355*w), anchor.y + (int)(0.85355*h), r.width, r.height);
    doFullRedraw();
    setCursor(defaultCursor);
  }
  //-------------------------------------------------
  // doZoomOut07()
  //-------------------------------------------------
  public synchronized void doZoomOut07() {
    if (debug) msg("EditorCanvas.doZoomOut07()");
    if (trafo.getZoomFactor() <= trafo.getMinZoomFactor()) {
      statusMessage("already at minimum zoom factor...");
      return;
    }
    if (debug) System.out.println("zoom factor is=" + trafo.getZoomFactor());
    setCursor(waitCursor);
    Rectangle r = this.getBounds();
    Point p0 = new Point(r.width, r.height);
    Point p1 = new Point(0, 0);
    p1 = trafo.screen_to_wc(p0, p1);
    Point anchor = trafo.getAnchor();
    int w = p1.x - anchor.x;
    // With w = 1000 the new region runs from anchor-207 to anchor+1207, about 1414 wide, or
    // roughly √2 times the old width. It grows equally on both sides.
    int h = p1.y - anchor.y;
    // estimate new region
    // new_x = old_x-0.2071*w
    // new_w = 1.4142 * w
    // new_y = old_y-0.2071*h
    // new_h = 1.4142 * h

    trafo.set_zoom_region(anchor.x - (int)(0.2071 * w), anchor.y - (int)(0.2071 * h),
			  anchor.x + (int)(1.2071 * w), anchor.y + (int)(1.2071 * h), r.width, r.height);
    doFullRedraw();
    setCursor(defaultCursor);
  }

  //-------------------------------------------------
  // doZoomRegion()
  //-------------------------------------------------
  public synchronized void doZoomRegion(FigBbox box) {
    if (debug) msg("-I- EditorCanvas.doZoomRegion: " + box);

    int x0 = box.getXl();
    int x1 = box.getXr();
    int y0 = box.getYt();
    int y1 = box.getYb();

    // add a margin around the box
    y0 -= 2000;
    // The margin is uneven: the top and right edges move out by 2000, while the bottom and left
    // move out by 1000.
    y1 += 1000;
    x1 += 2000;
    x0 -= 1000;

    Rectangle r = this.getBounds();
    setCursor(waitCursor);
    trafo.set_zoom_region(x0, y0, x1, y1, r.width, r.height);
    doFullRedraw();
    setCursor(defaultCursor);
  }

  //-------------------------------------------------
  // EditorCanvas::EditorCanvas
  //-------------------------------------------------
  public EditorCanvas() {
    if (debug) msg("EditorCanvas constructor...");
    waitCursor = new Cursor(Cursor.WAIT_CURSOR);
    setBackground(Color.white);

    // define coordinate transformation for canvas

    trafo = new ViewerTrafo();
    // Sets the starting anchor, which the zoom steps later read back through trafo.getAnchor().
    trafo.setAnchor(new Point(0, -781));
    trafo.setGridMode(960);
    trafo.setSnapRelative(3);

    // Hands the new transform to the base canvas as well as keeping it in the trafo field used by
    // the zoom methods.
    setTrafo(trafo);

    rubberband.changeMode(1);
    repaint();
  }

  // test it
  public static void main (String arg[]) {
    Frame f = new Frame ("EditorCanvas selftest");
    EditorCanvas ec = new EditorCanvas ();
    ec.setSize (400, 300);
    f.add ("Center", ec);
    f.pack ();
    f.show ();
    // Runs one zoom of each kind in turn. Each one starts from the region left by the one before.
    ec.doZoomIn14 ();
    System.out.println ("zoom in:  zoom factor " + ec.trafo.getZoomFactor ());
    ec.doZoomOut07 ();
    System.out.println ("zoom out: zoom factor " + ec.trafo.getZoomFactor ());
    ec.doZoomRegion (new FigBbox (2400, 2400, 7200, 4800));
    System.out.println ("zoom box: zoom factor " + ec.trafo.getZoomFactor ());
  }
}
