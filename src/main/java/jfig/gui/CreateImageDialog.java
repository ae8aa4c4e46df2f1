package jfig.gui;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.io.File;

import jfig.utils.Format;
import jfig.utils.SetupManager;

/**
 * a Frame that permits the user to change some conditions
 * before an image insertion.
 * After showing the Frame to the user, they can be read
 * again. The user has to
 * enter the values in the textfields and push the OK
 * button before getting the entered conditions.
 */
public class CreateImageDialog extends Frame {

  // some static string to be held constant
  public static final String fitToXString = "fit to selected width";
  public static final String fitToYString = "fit to selected height";
  public static final String selectedString = "force selected size";

  Choice aspectRatioChoice;
  Label  sizeLabel;
  Button filenameButton;
  TextField filenameTF;
  Choice     filetypeChoice;
  Checkbox layerCorrectionCheckbox;

  Button  okButton;
  Button  loadImageNowButton;
  Button  cancelButton;
  Button  crop1Button, crop2Button;
  Font   menuFont;
  boolean debug = true;
  String  name;
  Dimension dm;
  String  filename="name.gif";
        
  /**
   * register an ActionListener for the "Cancel", "OK", "Load Image"
   * and "Browse" buttons
   */
  public void setActionListener (ActionListener listener) {
    // One listener serves all four buttons and must tell them apart by their labels "Cancel",
    // "OK", "Load Image" and "Browse"; the crop buttons handle their own actions.
    cancelButton.addActionListener (listener);
    okButton.addActionListener (listener);
    loadImageNowButton.addActionListener (listener);
    filenameButton.addActionListener (listener);
  }

  /**
   * register an ItemListener for aspect ratio list entries
   */
  public void setItemListener (ItemListener listener) {
    // The listener receives the three aspect-ratio strings defined above as item values.
    aspectRatioChoice.addItemListener (listener);
  }
  //
  // ----------------------------------------------------------------------
  // the screen building section 
  // ----------------------------------------------------------------------
  //

  /**
   * set up the GUI 
   */
  protected void buildGUI () 
  {
    InsetsPanel buttonPanel;

    setBackground (new Color(220,220,220));
    getDefaultFonts ();
    if (menuFont != null)
      setFont (menuFont);


    buttonPanel = new InsetsPanel (10, 10);
    buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
    buttonPanel.setLowered ();

    cancelButton = new Button ("Cancel");
    okButton     = new Button ("OK");
    loadImageNowButton = new Button ("Load Image");
    buttonPanel.add (cancelButton);
    buttonPanel.add (new Label ("   "));
    buttonPanel.add (okButton);
    buttonPanel.add (loadImageNowButton);
    
    //
    // the panel showing the set-up conditions (aspect ratio,
    // image type, filename, and option flags)
    //
    Panel choicePanel = new Panel ();
    choicePanel.setLayout(new FlowLayout(FlowLayout.LEFT, 3, 0));
    aspectRatioChoice = new Choice ();
    aspectRatioChoice.addItem (selectedString);
    aspectRatioChoice.addItem (fitToXString);
    aspectRatioChoice.addItem (fitToYString);
    // getAspectRatio returns one of the three public constants, so callers should compare against
    // those and not against literal text.
    aspectRatioChoice.select (selectedString);
    // This text stays until showSize or setSizeLabel replaces it.
    sizeLabel = new Label ("  [47.0 x 11.3 inches]");
    choicePanel.add (aspectRatioChoice);
    choicePanel.add (sizeLabel);

    Panel filetypePanel = new Panel();
    filetypePanel.setLayout (new FlowLayout(FlowLayout.LEFT, 3, 0));
    filetypeChoice = new Choice ();
    filetypeChoice.add ("automatic");
    filetypeChoice.add ("file");
    filetypeChoice.add ("URL");
    filetypeChoice.add ("Java resource");
    filetypeChoice.select ("automatic");
    filetypePanel.add (filetypeChoice);

    Panel filenamePanel = new Panel (new FlowLayout(FlowLayout.LEFT, 3, 0));
    filenameTF = new TextField(filename, 30);
    filenameTF.setEditable(true);
    filenameButton = new Button ("Browse");
    filenamePanel.add (filenameTF);
    filenamePanel.add (filenameButton);

    Panel cropPanel = new Panel (new FlowLayout(FlowLayout.LEFT, 3, 1));
    crop1Button = new Button ("filename only");
    crop2Button = new Button ("one directory and filename");
    cropPanel.add (crop2Button);
    cropPanel.add (crop1Button);

    crop1Button.addActionListener (new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        try {
          String fn = filenameTF.getText();
          if (fn == null) return;
          // Native separators become '/' so that file paths and URL-style names are cut the same
          // way.
          fn = fn.replace (File.separatorChar,'/');
          int pos = fn.lastIndexOf('/');
          // With pos > 0, a name whose only slash is the leading one, such as "/c.gif", is left
          // unchanged; "a/b/c.gif" becomes "c.gif".
          if (pos > 0) {
            fn = fn.substring(pos+1,fn.length());
          }
          filenameTF.setText(fn);
        } catch (Exception ignored) {/*ignore*/}
      }
    });

    crop2Button.addActionListener (new ActionListener() {
      public void actionPerformed (ActionEvent e) {
        try {
          String fn = filenameTF.getText();
          if (fn == null) return;
          fn = fn.replace (File.separatorChar,'/');
          // This keeps the last directory: "x/a/b.gif" gives "a/b.gif", and "a/b.gif" stays as it
          // is. If the text has no slash, substring throws, the exception is ignored and the text
          // is unchanged.
          int pos = fn.substring(0,fn.lastIndexOf('/')).lastIndexOf('/');
          if (pos > 0) {
            fn = fn.substring (pos+1,fn.length());
          }
          filenameTF.setText(fn);
        } catch (Exception ignored) {/*ignore*/}
      }
    });

    layerCorrectionCheckbox = new Checkbox ("set layer+10, white color");
    // The initial state comes from the setup property, which defaults to false.
    layerCorrectionCheckbox.setState (SetupManager.getBoolean ("jfig.gui.CreateImageDialog.LayerCorrection", false));
    Panel flags = new Panel (new FlowLayout (FlowLayout.LEFT, 3, 3));
    flags.add (layerCorrectionCheckbox);

    //
    // all labels
    //
    Panel labelsPanel = new Panel ();
    // This column and optionPanel both have seven rows with blanks at the top and bottom, so each
    // label lines up with its control; both must be kept in the same order.
    labelsPanel.setLayout (new GridLayout (0, 1));
    labelsPanel.add (new Label (""));
    labelsPanel.add (new Label ("Aspect ratio:", Label.RIGHT));
    labelsPanel.add (new Label ("Image type:", Label.RIGHT));
    labelsPanel.add (new Label ("Image filename:", Label.RIGHT));
    labelsPanel.add (new Label ("Crop filename:", Label.RIGHT));
    labelsPanel.add (new Label ("Attributes:", Label.RIGHT));
    labelsPanel.add (new Label (""));

    //
    // all option panels
    //
    Panel optionPanel = new Panel ();
    optionPanel.setLayout (new GridLayout (0, 1));
    optionPanel.add (new Label (""));
    optionPanel.add (choicePanel);
    optionPanel.add (filetypePanel);
    optionPanel.add (filenamePanel);
    optionPanel.add (cropPanel);
    optionPanel.add (flags);
    optionPanel.add (new Label (""));

    this.add ("Center", optionPanel);
    this.add ("South", buttonPanel);
    this.add ("West", labelsPanel);

    pack ();
  }

  private void getDefaultFonts () {
    // The menu font family and size come from the setup properties, with SansSerif at 12 points as
    // the default.
    String family = SetupManager.getProperty ("jfig.gui.Editor.MenuFontName", "SansSerif");
    int size = SetupManager.getInteger ("jfig.gui.Editor.MenuFontSize", 12);
    menuFont = new Font (family, Font.PLAIN, size);
  } 

  public void setSizeLabel (double width, double height) {
    // Both values are shown with two decimals, for example "0.50 x 0.25 inches".
    sizeLabel.setText (new Format("%4.2f").form (width)
                       +" x "
                       +new Format("%4.2f").form (height)
                       +" inches");
  }

  public void showSize (Dimension size) {
    // The size is in units of 1/2400 inch: 1200 x 600 shows as 0.50 x 0.25 inches.
    setSizeLabel(size.width/2400.0, size.height/2400.0);
  }
  public void setFilename (String fn) {
    filenameTF.setText (fn);
  }

  public String getAspectRatio () {
    return (aspectRatioChoice.getSelectedItem ());
  }
  
  /**
   * returns true, if the checkbox for image import
   * refinements was set.
   * The two tasks are:
   *   - the layer is increased for each created GfxObject
   *   - the color of each GfxObject is changed to white
   */
  public boolean getLayerCorrectionState () {
    return (layerCorrectionCheckbox.getState ());
  }

  public String getFilename () {
    return (filenameTF.getText ());
  }
  
  public void message (String s) {
    System.out.println (s);
  }

  // -----------------------------------------------------
  // first test stub
  // -----------------------------------------------------
  public static void main (String arg[]) {
    SetupManager.loadGlobalProperties ("jfig/jfig.cnf");
    CreateImageDialog cid = new CreateImageDialog ();
    cid.show ();
    cid.showSize (new Dimension(400*3, 150*4));
  }

  public CreateImageDialog () {
    super ("Create Image Options");
    // The fields are null until buildGUI runs, so the setters and getters need it to run first.
    buildGUI ();
  }


}
