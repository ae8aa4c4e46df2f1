package jfig.gui;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 * a button that shows the image of its current state. Subclasses act on the mouse presses;
 * in update mode the leftmost 7 pixels show updateStatus.
 */
public class StateButton extends Canvas implements MouseListener {

  Component parent;
  String shortHelp;
  Image[] images;
  String[] stateNames;
  int state;
  boolean debug;
  StatusMessage helper;
  String helpMessage;
  boolean updateMode, updateStatus;
  ActionListener actionListener;
  Dimension size = new Dimension (20, 20);

  /**
   * @param parent the component to open dialogs on, when no Frame holds the button
   * @param shortHelp the command of this button's ActionEvents
   * @param images one image per state
   * @param stateNames one name per state
   */
  public StateButton (Component parent, String shortHelp, Image[] images, String[] stateNames,
                      StatusMessage helper, String helpMessage) {
    this.parent = parent;
    this.shortHelp = shortHelp;
    this.images = images;
    this.stateNames = stateNames;
    this.helper = helper;
    this.helpMessage = helpMessage;
    addMouseListener (this);
  }

  public void setState (int state) {
    this.state = state;
  }

  public void addActionListener (ActionListener listener) {
    actionListener = AWTEventMulticaster.add (actionListener, listener);
  }

  /**
   * sends an ActionEvent with shortHelp as its command to the listeners
   */
  public void createActionEvent () {
    if (actionListener != null)
      actionListener.actionPerformed (new ActionEvent (this, ActionEvent.ACTION_PERFORMED, shortHelp));
  }

  /**
   * sets the size to that of the largest image and a 2 pixel border
   */
  public void calculateSize () {
    int w = 0, h = 0;
    for (int i=0; images != null && i<images.length; i++) {
      w = Math.max (w, images[i].getWidth (this));
      h = Math.max (h, images[i].getHeight (this));
    }
    size = new Dimension (w+4, h+4);
    setSize (size);
  }

  public Dimension getPreferredSize () {
    return (size);
  }

  /**
   * returns the Frame that holds this button, else the parent given to it if it is a Frame
   */
  public Frame findParentFrame () {
    for (Component c = this; c != null; c = c.getParent ())
      if (c instanceof Frame) return ((Frame) c);
    return ((parent instanceof Frame) ? (Frame) parent : null);
  }

  public void paint (Graphics g) {
    Dimension d = getSize ();
    if (images != null && state < images.length)
      g.drawImage (images[state], 2, 2, this);
    g.setColor (Color.lightGray);
    g.draw3DRect (0, 0, d.width-1, d.height-1, true);
    if (updateMode) {
      g.setColor (updateStatus ? Color.green : Color.gray);
      g.fillRect (0, 0, 7, d.height);
    }
  }

  public void mouseEntered (MouseEvent me) {
    if (helper != null) helper.setStatusMessage (helpMessage);
  }

  public void mousePressed (MouseEvent me) {}
  public void mouseReleased (MouseEvent me) {}
  public void mouseClicked (MouseEvent me) {}
  public void mouseExited (MouseEvent me) {}
}
