package jfig.gui;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import jfig.utils.MouseMapper;

/**
 * A state button whose states are the colors of the shared ColorCache, so the state number is also
 * the color index.
 */
public class ColorStateButton extends StateButton implements MouseListener
{

  ColorCache colorCache = ColorCache.getColorCache();
  SelectColorDialog selectColorDialog;

  /**
   * create images for this button with different state
   * according to the available colors
   */
  public void createColorImages () {
    try {
      // There is one image per palette color, and image i shows color i, so images.length is the
      // upper bound for state.
      images = new Image[colorCache.numberOfColors()];
      for (int i=0; i<images.length; i++) {
        images[i] = ImageHelper.createImage (20, 20);
        Graphics g = images[i].getGraphics ();
        g.setColor (colorCache.get(i));
        g.fillRect (0, 0, 21, 21);
      }
    } catch (Exception ex) {
        System.err.println ("-#- internal error: "+ex);
        ex.printStackTrace ();
    }
  }

  /**
   * returns the color name of the nth color in the palette
   */
  public String getColorName (int n) {
    Color c = colorCache.get(n);
    // Each channel is written in hex with no padding, for example Color(255,128,64) gives
    // "Colorff8040".
    String name = "Color"+Integer.toString(c.getRed (),16) 
                       +Integer.toString(c.getGreen (),16) 
                       +Integer.toString(c.getBlue (),16);
    return (name);
  }

  /**
   * returns the current color
   */
  public Color getColor () {
    return (colorCache.get (state));
  }

  /**
   * returns the index number of the selected color
   */
  public int getColorIndex () {
    return (state);
  }

  /**
   * select a color by index number
   */
  public void selectColor (int colorIndex) {
    setState (colorIndex);
    repaint ();
  }
  
  /**
   * select a color by color value
   */
  public void selectColor (Color colorValue) {
    selectColor (colorCache.getIndex (colorValue));
  }

  /**
   * all actions of this button are performed here instead of in
   * mouseReleased().
   */
  public void mousePressed (MouseEvent me) {    
    if (debug)
      helper.setStatusMessage ("StateButton:mousePressed()"+"state["+state+"]");
    
    // careful: someone may have changed the colors in the color cache
    if (colorCache.numberOfColors () != images.length)
      createColorImages ();
      
    // By this point images.length matches the palette, so it is used as the bound when stepping
    // forward or backward.
    if (MouseMapper.isRightClick(me) || MouseMapper.isShiftDown(me)) {
      // rotate forward thru states
      state++;
      // The increment can land one past the last color, so it wraps to 0 before any action event
      // or repaint reads the state.
      if (state >= images.length)
        setState (0);
      createActionEvent ();
      repaint ();
    } else if (MouseMapper.isMiddleClick (me)) {
      // rotate backward thru states
      state--;
      // The decrement from 0 gives -1, so it wraps to the last color index.
      if (state < 0)
        setState (images.length - 1);
      createActionEvent ();
      repaint ();
    } else if (updateMode && me.getX() <= 7) {
      updateStatus = !updateStatus;
      repaint ();
    } else {   
      // left button ->  open dialog
      if (selectColorDialog == null 
         || colorCache.numberOfColors () != selectColorDialog.numberOfColors ()) {
        // color array has changed -> create new select dialog
        selectColorDialog = new SelectColorDialog (this, findParentFrame ());
      }
      // Because the dialog is modal, setVisible blocks until a color button or Cancel hides the
      // dialog.
      selectColorDialog.setModal (true);
      // The dialog opens 50 pixels left of the button with its bottom edge at the button's top,
      // and each coordinate is clamped at 0.
      selectColorDialog.setLocation (Math.max (0, getLocationOnScreen ().x-50), 
                                     Math.max (0, getLocationOnScreen ().y 
                                              -selectColorDialog.getBounds().height));
      selectColorDialog.setVisible (true);
    }    
  }
  
  public String toString () {
    return ("ColorStateButton"+helpMessage);
  }

  // test it
  public static void main (String arg[]) {
    Frame f = new Frame ("ColorStateButton selftest");
    f.setSize (300,100);
    StatusCanvas sc = new StatusCanvas ();
    ColorStateButton cb = new ColorStateButton (f, "Select fill color", 
                                                sc, "Select fill color");
    f.add ("North", sc);
    f.add ("South", cb);
    Button b;
    f.add ("Center", b = new Button("new random color"));
    b.addActionListener (new ActionListener () {
      public void actionPerformed (ActionEvent e) {
        // Each random channel is a multiple of 32, from 0 to 224.
        ColorCache.getColorCache ().registerUserColor 
          (new Color ((int)(8*Math.random())*32, (int)(8*Math.random())*32, (int)(8*Math.random())*32));
      }
    });
    f.show ();
  }




  public ColorStateButton (Component parent, String shorthelp, StatusMessage helper, String helpMessage) {
    super (parent, shorthelp, null, null, helper, helpMessage);
    createColorImages ();
    calculateSize ();
    // The state is set only after the images exist, because state indexes into them.
    setState (0);
  }



  /**
   * CloseableDialog for selecting a color
   */
  static class SelectColorDialog extends CloseableDialog 
                                 implements ActionListener {
    private Button cancelButton;
    private Panel ibuttonPanel;
    private Panel cancelPanel;
    private ImageButton [] iButtons;
    private final ColorStateButton owner;

    /**
     * mousePressed compares this count with the palette size to decide whether a new dialog must
     * be built.
     */
    public int numberOfColors () {
      return (iButtons.length);
    }

    public void actionPerformed (ActionEvent event) {
      String cmd = event.getActionCommand ();
      if ("Cancel".equals (cmd)) {
        setVisible (false);
        owner.repaint ();
      } else {
        // press color button
        try {
          // Each color button's action command is its index as a decimal string, so parsing it
          // gives the color index back; any other command is caught and the dialog stays open.
          owner.setState(Integer.parseInt (cmd));
          setVisible (false);
          owner.repaint ();
        } catch (Exception ex) {
          System.err.println ("-E- SelectDialog: unknown button arg: "+cmd);
        }
      }
    }


    /**
     * creates a new color select dialog.
     * @param scb ColorStateButton that opened this dialog
     * @param parent parent frame
     */
    public SelectColorDialog (ColorStateButton scb, Frame parent) {
        super (parent, "Select color:");
      owner = scb;
      cancelButton = new Button ("Cancel");

      cancelButton.addActionListener (this);
      cancelPanel = new Panel (new FlowLayout(FlowLayout.CENTER));
      cancelPanel.add (cancelButton);

      { // create the color select panel
        // The layout puts eight colors in each row and adds rows as needed.
        ibuttonPanel = new Panel (new GridLayout (0, 8));
        // The buttons copy the owner's images as they are now, so a later palette change needs a
        // new dialog.
        iButtons = new ImageButton[owner.images.length];
        for (int i=0; i<owner.images.length; i++) {
          iButtons[i] = new ImageButton (""+i,
                                         null, "no help", owner.images[i]);
          iButtons[i].addActionListener (this);
          ibuttonPanel.add (iButtons[i]);
        }
      }
      setLayout (new BorderLayout ());
      add ("Center", ibuttonPanel);
      add ("South", cancelPanel);
      pack ();
    }
  }



}
