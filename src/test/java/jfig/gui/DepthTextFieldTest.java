/*
 * Checks a DepthTextField: depth 100 at start, a middle press lowering and a right press raising
 * it by one within 0 to 999, text that is not a number read as 100, and its help message reaching
 * the status line on mouse entry. Events go straight to the shown field through dispatchEvent.
 */
package jfig.gui;

import static org.junit.Assert.*;

import java.awt.Frame;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class DepthTextFieldTest {

  Frame frame;
  StatusCanvas status;
  DepthTextField field;

  @Before
  public void show () {
    frame = new Frame ();
    status = new StatusCanvas ();
    field = new DepthTextField (6, status, "object depth");
    frame.add ("North", status);
    frame.add ("Center", field);
    frame.pack ();
    frame.setVisible (true);
  }

  @After
  public void dispose () {
    frame.dispose ();
  }

  void send (int id, int modifiers) {
    field.dispatchEvent (new MouseEvent (field, id, 0, modifiers, 2, 2, 1, false));
  }

  @Test
  public void middleLowersRightRaisesAndStopsAtTheEnds () {
    assertEquals (100, field.getDepth ());
    send (MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON2_MASK);
    assertEquals (99, field.getDepth ());
    send (MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK);
    send (MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK);
    assertEquals (101, field.getDepth ());
    // At the ends 0 and 999 a further step must leave the depth unchanged.
    field.setDepth (0);
    send (MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON2_MASK);
    assertEquals (0, field.getDepth ());
    field.setDepth (999);
    send (MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_MASK);
    assertEquals (999, field.getDepth ());
  }

  @Test
  public void textThatIsNotANumberGives100 () {
    field.setText ("deep");
    assertEquals (100, field.getDepth ());
    // After getDepth reads the bad text, the field must show the value as " 100", with a leading
    // space.
    assertEquals (" 100", field.getText ());
  }

  @Test
  public void helpMessageReachesTheStatusLine () {
    send (MouseEvent.MOUSE_ENTERED, 0);
    assertEquals ("object depth", status.message);
  }
}
