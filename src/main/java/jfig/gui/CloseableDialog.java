package jfig.gui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * a Dialog that hides itself when its window is closed
 */
public class CloseableDialog extends Dialog {

  public CloseableDialog (Frame parent, String title) {
    super (parent, title);
    addWindowListener (new WindowAdapter () {
      public void windowClosing (WindowEvent we) {
        setVisible (false);
      }
    });
  }
}
