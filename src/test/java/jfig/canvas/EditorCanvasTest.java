/*
 * Checks the zoom commands of an EditorCanvas sized 400 x 300: stepwise zoom in and out about the
 * canvas middle, the stop at the trafo's limits with a message on standard output, and zooming to
 * a bounding box with margins. The helper wc maps a pixel to a world point through the canvas's
 * trafo, and assertNear allows 30 world units, one pixel at zoom 1.0.
 */
package jfig.canvas;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

import jfig.objects.FigBbox;

public class EditorCanvasTest {

  EditorCanvas canvas;

  @Before
  public void create () {
    canvas = new EditorCanvas ();
    canvas.setSize (400, 300);
  }

  Point wc (int x, int y) {
    return (canvas.trafo.screen_to_wc (new Point (x, y), new Point ()));
  }

  void assertNear (Point expected, Point actual) {
    assertEquals (expected.x, actual.x, 30);
    assertEquals (expected.y, actual.y, 30);
  }

  @Test
  public void zoomInThenOutKeepsTheFactorAndTheMiddle () {
    Point middle = wc (200, 150);
    canvas.doZoomIn14 ();
    double zf = canvas.trafo.getZoomFactor ();
    // One zoom-in step gives a factor of sqrt 2, about 1.414, and the middle pixel must stay over
    // the same world point.
    assertEquals (Math.sqrt (2), zf, 0.001);
    assertNear (middle, wc (200, 150));

    // the redraw draws the grid at the new scale
    BufferedImage img = new BufferedImage (400, 300, BufferedImage.TYPE_INT_RGB);
    Graphics g = img.getGraphics ();
    g.setColor (Color.white);
    g.fillRect (0, 0, 400, 300);
    canvas.paint (g);
    // The first grid line at or right of the left edge, for 960 world units of spacing; at zoom
    // 1.414 lines lie round(960*1.414/30) = 45 pixels apart, so that line and the next are light
    // gray and the pixel halfway between is still white.
    int gx = (int) Math.ceil (wc (0, 0).x / 960.0) * 960;
    int sx = canvas.trafo.wc_to_screen (new Point (gx, 0), new Point ()).x;
    int step = (int) Math.round (960 * zf / 30);
    assertEquals (Color.lightGray.getRGB (), img.getRGB (sx, 7));
    assertEquals (Color.lightGray.getRGB (), img.getRGB (sx + step, 7));
    assertEquals (Color.white.getRGB (), img.getRGB (sx + step/2, 7));

    canvas.doZoomOut07 ();
    assertEquals (1.0, canvas.trafo.getZoomFactor (), 0.001);
    assertNear (middle, wc (200, 150));
  }

  @Test
  public void sayAlreadyAtTheLimits () {
    // Standard output is swapped for a buffer to catch the limit messages and restored in finally,
    // so a failed assertion leaves later tests printing normally.
    PrintStream saved = System.out;
    ByteArrayOutputStream out = new ByteArrayOutputStream ();
    System.setOut (new PrintStream (out));
    try {
      // 20 zoom-in and 40 zoom-out steps are more than the range from 1/16 to 16 needs, so the
      // last steps must hit the limits.
      for (int i=0; i<20; i++) canvas.doZoomIn14 ();
      assertEquals (canvas.trafo.getMaxZoomFactor (), canvas.trafo.getZoomFactor (), 0);
      assertTrue (out.toString ().contains ("already at maximum zoom factor..."));
      for (int i=0; i<40; i++) canvas.doZoomOut07 ();
      assertEquals (canvas.trafo.getMinZoomFactor (), canvas.trafo.getZoomFactor (), 0);
      assertTrue (out.toString ().contains ("already at minimum zoom factor..."));
    } finally {
      System.setOut (saved);
    }
  }

  @Test
  public void zoomRegionShowsTheBoxWithItsMargins () {
    canvas.doZoomRegion (new FigBbox (2400, 2400, 7200, 4800));
    Point tl = wc (0, 0), br = wc (400, 300);
    // At 30*400/7800, about 1.54, the 300 pixel height shows about 5850 world units, enough for
    // the checked range from y 400 to 5800.
    assertTrue (tl.x <= 1400 && tl.y <= 400 && br.x >= 9200 && br.y >= 5800);
    // the width, 7800 world units with the margins, fills the canvas
    assertEquals (30.0 * 400 / 7800, canvas.trafo.getZoomFactor (), 1e-9);
  }
}
