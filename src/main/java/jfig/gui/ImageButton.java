package jfig.gui;

import java.awt.Image;
import java.awt.event.MouseEvent;

/**
 * a button that shows one image; a click sends an ActionEvent with its command
 */
public class ImageButton extends StateButton {

  public ImageButton (String command, StatusMessage helper, String helpMessage, Image image) {
    super (null, command, new Image[] { image }, null, helper, helpMessage);
    calculateSize ();
  }

  public void mousePressed (MouseEvent me) {
    createActionEvent ();
  }
}
