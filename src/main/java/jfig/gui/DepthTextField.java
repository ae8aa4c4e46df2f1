package jfig.gui;

import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jfig.utils.MouseMapper;

/**
 * extended TextField for showing depth numbers
 *
 */
public class DepthTextField extends TextFieldWithHelpMessage {

  private DepthSteppingHandler depthSteppingHandler;


  /**
   * A middle click lowers the depth by one and a right click raises it; setDepth clamps the
   * result, so stepping stops at 0 and 999.
   */
  static class DepthSteppingHandler extends MouseAdapter {
    private final DepthTextField depthTextField;
    public void mousePressed (MouseEvent me) {
      if (MouseMapper.isMiddleClick(me)) {
        // middle button decreases, right button increases the depth
        depthTextField.setDepth (depthTextField.getDepth()-1);
      } else if (MouseMapper.isRightClick(me)) {
        depthTextField.setDepth (depthTextField.getDepth()+1);
      }
    }
    DepthSteppingHandler (DepthTextField depthTextField) {
      this.depthTextField = depthTextField;
    }
  }

  /**
   * returns the value (depth value) in this TextField
   */
  public int getDepth () {
    // The value is clamped to 0..999. Text that cannot be parsed resets the field to 100 and 100
    // is returned. The trim is needed because setDepth writes a leading space.
    int d = 100;
    try {
      d = Integer.parseInt (getText().trim());
      if (d <= 0) d = 0;
      if (d >= 999) d = 999;
    } catch (Exception ex) {
      // reset to the default depth
      setDepth (100);
    }
    return (d);
  }

  /**
   * enters the depth number into the TextField
   */
  public void setDepth (int d) {
    if (d <= 0) d = 0;
    if (d >= 999) d = 999;
    // The leading space is removed again by getDepth through trim().
    setText (" "+d);
  }
  
  public String toString () {
    return ("DepthTextField"+super.toString());
  }


  public static void main (String arg[]) {
    DepthTextField dtf = new DepthTextField (6, null, "no help");
    Frame f = new Frame ();
    f.add ("Center", dtf);
    f.pack ();
    f.show ();
  }


  /**
   * constructs a Textfield for depth values
   * @param cols number of columns
   * @param helper the status message canvas of the editor
   * @param descr a description string for this text field
   */
  public DepthTextField (int cols, StatusMessage helper, String descr) {
    super ("", cols, helper, descr);
    // Every new field starts at the default depth of 100, the same value used when parsing fails.
    setDepth(100);
    depthSteppingHandler = new DepthSteppingHandler (this);
    addMouseListener (depthSteppingHandler);
  }
}
