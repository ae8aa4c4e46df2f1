/*
 * Drives a ColorStateButton in a shown Frame with synthetic mouse events: it starts at palette
 * index 0, paints its color, steps through the shared ColorCache palette on right, shift-left and
 * middle presses, opens a modal color dialog on a plain left press, and in update mode toggles its
 * status strip instead. Dialog tests press on a helper thread, since the modal dialog blocks the
 * pressing thread until hidden, then act on the dialog from the test thread and join the helper.
 * ColorCache is one instance per process, so a user color registered in one test stays for the
 * later ones.
 */
package jfig.gui;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ColorStateButtonTest {

  Frame frame;
  StatusCanvas status;
  ColorStateButton button;
  ColorCache cache = ColorCache.getColorCache ();
  /**
   * Counts the button's ActionEvents; the palette-stepping test expects one per press.
   */
  int actions;

  @Before
  public void show () {
    frame = new Frame ();
    status = new StatusCanvas ();
    button = new ColorStateButton (frame, "fill", status, "Select fill color");
    button.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent e) { actions++; }
    });
    frame.add ("North", status);
    frame.add ("South", button);
    frame.setSize (300, 100);
    frame.setVisible (true);
  }

  @After
  public void dispose () {
    frame.dispose ();
  }

  static void send (Component c, int id, int modifiers, int x) {
    // dispatchEvent delivers the event to the button's listeners on the calling thread, which is
    // why a press that opens the modal dialog must run on its own thread.
    c.dispatchEvent (new MouseEvent (c, id, 0, modifiers, x, 10, 1, false));
  }

  int pixel (int x) {
    BufferedImage img = new BufferedImage (30, 30, BufferedImage.TYPE_INT_RGB);
    button.paint (img.getGraphics ());
    // Paints into a 30 x 30 image and masks off the alpha byte, so results compare with plain
    // 0xRRGGBB values.
    return (img.getRGB (x, 10) & 0xffffff);
  }

  /** true once t waits in the loop of a modal dialog, so that hiding the dialog ends it */
  static boolean inModalLoop (Thread t) {
    StackTraceElement[] st = t.getStackTrace ();
    for (StackTraceElement e : st)
      if (e.getClassName ().endsWith ("WaitDispatchSupport"))
        return (st[0].getMethodName ().startsWith ("wait"));
    return (false);
  }

  /** presses the button from another thread, as the dialog is modal, and waits till it blocks */
  Thread openDialog () throws Exception {
    Thread t = new Thread () {
      public void run () { send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 12); }
    };
    t.start ();
    // Polls at most 100 times, 50 ms apart, about five seconds in all, before asserting that the
    // dialog shows.
    for (int i=0; i<100 && !inModalLoop (t); i++)
      Thread.sleep (50);
    assertTrue (button.selectColorDialog.isShowing ());
    return (t);
  }

  void closed (Thread t) throws Exception {
    // The pressing thread returns only once the modal dialog is hidden; it gets five seconds.
    t.join (5000);
    assertFalse (t.isAlive ());
    assertFalse (button.selectColorDialog.isShowing ());
  }

  @Test
  public void showsTheCurrentColorAndItsHelp () {
    assertEquals (0, button.getColorIndex ());
    assertEquals (0x000000, pixel (10));
    button.selectColor (4);
    assertEquals (0xff0000, pixel (10));
    send (button, MouseEvent.MOUSE_ENTERED, 0, 12);
    assertEquals ("Select fill color", status.message);
  }

  @Test
  public void stepsThroughThePaletteWrappingAtBothEnds () {
    int last = cache.numberOfColors () - 1;
    // From index 0, right then shift-left each step up one, to 2; at the last index right wraps to
    // 0, and from 0 middle wraps back to the last, so four presses give four ActionEvents.
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK, 12);
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK, 12);
    assertEquals (2, button.getColorIndex ());
    button.selectColor (last);
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK, 12);
    assertEquals (0, button.getColorIndex ());
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON2_MASK, 12);
    assertEquals (last, button.getColorIndex ());
    assertEquals (4, actions);
  }

  @Test
  public void dialogPicksAColorAndCancelOrCloseKeepsIt () throws Exception {
    Thread t = openDialog ();
    // Component 0 of the dialog is the panel with one entry per palette color, component 1 the
    // panel holding the cancel button.
    Panel colors = (Panel) button.selectColorDialog.getComponent (0);
    assertEquals (cache.numberOfColors (), colors.getComponentCount ());
    send (colors.getComponent (5), MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 5);
    closed (t);
    // Picking entry 5 selects cache color 5; afterwards cancel and the window-closing event each
    // end the dialog without a choice, so index 5 remains.
    assertEquals (cache.get (5), button.getColor ());

    t = openDialog ();
    Panel cancelPanel = (Panel) button.selectColorDialog.getComponent (1);
    cancelPanel.getComponent (0).dispatchEvent
      (new ActionEvent (cancelPanel.getComponent (0), ActionEvent.ACTION_PERFORMED, "Cancel"));
    closed (t);
    t = openDialog ();
    button.selectColorDialog.dispatchEvent (new WindowEvent (button.selectColorDialog, WindowEvent.WINDOW_CLOSING));
    closed (t);
    assertEquals (5, button.getColorIndex ());
  }

  @Test
  public void aNewUserColorRebuildsTheImagesAndTheDialog () throws Exception {
    Color user = new Color (1, 2, 3);
    cache.registerUserColor (user);
    int n = cache.numberOfColors ();
    // A middle press from index 0 wraps to the last index, now the new user color, and the button
    // must have rebuilt its image array to the larger palette size.
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON2_MASK, 12);
    assertEquals (n, button.images.length);
    assertEquals (user, button.getColor ());
    button.selectColor (0);
    Thread t = openDialog ();
    // The dialog opened after the new color must list it too, as its last entry.
    assertEquals (n, button.selectColorDialog.numberOfColors ());
    Panel colors = (Panel) button.selectColorDialog.getComponent (0);
    send (colors.getComponent (n-1), MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 5);
    closed (t);
    assertEquals (user, button.getColor ());
  }

  @Test
  public void selectsByIndexOrColorAndNamesColors () {
    button.selectColor (new Color (0xff8080));
    // 0xff8080 is standard color 27 in the palette.
    assertEquals (27, button.getColorIndex ());
    assertEquals (new Color (0xff8080), button.getColor ());
    assertEquals ("Colorff8080", button.getColorName (27));
    assertEquals ("Colorff00", button.getColorName (4));
    // a color not in the palette gives index 0
    button.selectColor (new Color (7, 7, 7));
    assertEquals (0, button.getColorIndex ());
  }

  @Test
  public void updateModeTogglesTheStatusInTheLeftmostPixels () {
    button.updateMode = true;
    // x 3 lies in the 7 pixel strip that paint fills gray or green in update mode; a press there
    // must set updateStatus, open no dialog, keep the color and change the strip's color.
    int off = pixel (3);
    send (button, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_MASK, 3);
    assertTrue (button.updateStatus);
    assertNull (button.selectColorDialog);
    assertEquals (0, button.getColorIndex ());
    assertTrue (off != pixel (3));
  }
}
