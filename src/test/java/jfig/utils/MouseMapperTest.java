/*
 * Checks that MouseMapper reads the middle and right buttons from BUTTON2_MASK and BUTTON3_MASK in
 * the modifiers, shift from the event's shift flag, and that a shift-left press counts as neither
 * middle nor right.
 */
package jfig.utils;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.Test;

public class MouseMapperTest {

  static MouseEvent press (int modifiers) {
    // The Button only serves as the event source; the event is never dispatched, only its
    // modifiers are read.
    return (new MouseEvent (new Button (), MouseEvent.MOUSE_PRESSED, 0, modifiers, 1, 1, 1, false));
  }

  @Test
  public void readsButtonsFromModifiers () {
    MouseEvent middle = press (InputEvent.BUTTON2_MASK);
    MouseEvent right = press (InputEvent.BUTTON3_MASK);
    MouseEvent shiftLeft = press (InputEvent.BUTTON1_MASK | InputEvent.SHIFT_MASK);
    assertTrue (MouseMapper.isMiddleClick (middle));
    assertFalse (MouseMapper.isRightClick (middle));
    assertTrue (MouseMapper.isRightClick (right));
    assertFalse (MouseMapper.isMiddleClick (right));
    assertTrue (MouseMapper.isShiftDown (shiftLeft));
    assertFalse (MouseMapper.isMiddleClick (shiftLeft) || MouseMapper.isRightClick (shiftLeft));
    // alt and meta stand in for middle and right on a one-button mouse
    assertTrue (MouseMapper.isMiddleClick (press (InputEvent.ALT_MASK)));
    assertTrue (MouseMapper.isRightClick (press (InputEvent.META_MASK)));
  }
}
