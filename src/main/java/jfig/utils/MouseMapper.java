package jfig.utils;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

/**
 * reads the mouse buttons from a MouseEvent's modifiers. The button masks are the same bits as
 * ALT_MASK and META_MASK, so alt- and meta-click stand in for middle and right on a one-button
 * mouse.
 */
public class MouseMapper {

  public static boolean isMiddleClick (MouseEvent me) {
    return ((me.getModifiers () & InputEvent.BUTTON2_MASK) != 0);
  }

  public static boolean isRightClick (MouseEvent me) {
    return ((me.getModifiers () & InputEvent.BUTTON3_MASK) != 0);
  }

  public static boolean isShiftDown (MouseEvent me) {
    return (me.isShiftDown ());
  }
}
