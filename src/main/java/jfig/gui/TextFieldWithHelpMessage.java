package jfig.gui;

import java.awt.TextField;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * a TextField that shows its help message on the status line when the mouse enters it
 */
public class TextFieldWithHelpMessage extends TextField {

  /**
   * @param helper the status line for the help message, may be null
   */
  public TextFieldWithHelpMessage (String text, int cols, final StatusMessage helper,
                                   final String helpMessage) {
    super (text, cols);
    addMouseListener (new MouseAdapter () {
      public void mouseEntered (MouseEvent me) {
        if (helper != null) helper.setStatusMessage (helpMessage);
      }
    });
  }
}
