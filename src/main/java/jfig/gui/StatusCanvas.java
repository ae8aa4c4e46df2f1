/*
 * Keeps the latest message and repaints to show it; its preferred height is one line of its 12
 * point SansSerif font plus 4 pixels.
 */
package jfig.gui;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;

/**
 * a status line that shows the latest message
 */
public class StatusCanvas extends Canvas implements StatusMessage {

  String message = "";

  public StatusCanvas () {
    setFont (new Font ("SansSerif", Font.PLAIN, 12));
  }

  public void setStatusMessage (String message) {
    this.message = message;
    repaint ();
  }

  public Dimension getPreferredSize () {
    return (new Dimension (200, getFontMetrics (getFont ()).getHeight () + 4));
  }

  public void paint (Graphics g) {
    // The baseline at ascent+2 puts the text top 2 pixels down, half of the 4 pixel padding.
    g.drawString (message, 4, getFontMetrics (getFont ()).getAscent () + 2);
  }
}
