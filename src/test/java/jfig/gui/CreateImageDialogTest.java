/*
 * Checks a CreateImageDialog built after jfig/test.cnf is loaded from the classpath: its font,
 * layer correction and three aspect-ratio choices, the crop buttons that shorten the filename, the
 * size label in inches, and which of its buttons and its choice reach the listeners. The settings
 * are loaded once per class, since SetupManager keeps them in one static Properties object that
 * every dialog reads.
 */
package jfig.gui;

import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import jfig.utils.SetupManager;

public class CreateImageDialogTest {

  CreateImageDialog dialog;

  @BeforeClass
  public static void loadSettings () {
    SetupManager.loadGlobalProperties ("jfig/test.cnf");
    // a missing file is reported and leaves the settings as they are
    SetupManager.loadGlobalProperties ("jfig/missing.cnf");
  }

  @Before
  public void show () {
    dialog = new CreateImageDialog ();
    dialog.setVisible (true);
  }

  @After
  public void dispose () {
    dialog.dispose ();
  }

  static void push (Button b) {
    // Sends the button's own label as the command, as a real press would.
    b.dispatchEvent (new ActionEvent (b, ActionEvent.ACTION_PERFORMED, b.getLabel ()));
  }

  @Test
  public void optionsWindowTakesItsSettings () {
    // the font size "big" is not a number and falls back to 12
    assertEquals (new Font ("SansSerif", Font.PLAIN, 12), dialog.getFont ());
    assertTrue (dialog.getLayerCorrectionState ());
    assertEquals (3, dialog.aspectRatioChoice.getItemCount ());
    assertEquals (CreateImageDialog.selectedString, dialog.getAspectRatio ());
  }

  @Test
  public void cropButtonsCutTheFilename () {
    dialog.setFilename ("x/a/b.gif");
    // crop2 keeps the last two path parts and crop1 the last one; a name with fewer parts stays as
    // it is, so crop2 on b.gif leaves b.gif.
    push (dialog.crop2Button);
    assertEquals ("a/b.gif", dialog.getFilename ());
    push (dialog.crop1Button);
    assertEquals ("b.gif", dialog.getFilename ());
    push (dialog.crop2Button);
    assertEquals ("b.gif", dialog.getFilename ());
  }

  @Test
  public void sizeInInchesWithADecimalPointInEveryLocale () {
    Locale saved = Locale.getDefault ();
    // Under the German locale a default number format would print a decimal comma; the locale is
    // restored in finally so later tests are not affected.
    Locale.setDefault (Locale.GERMANY);
    try {
      // 1200 and 600 divided by 2400 give the 0.50 and 0.25 inches in the label.
      dialog.showSize (new Dimension (1200, 600));
      assertEquals ("0.50 x 0.25 inches", dialog.sizeLabel.getText ());
    } finally {
      Locale.setDefault (saved);
    }
  }

  @Test
  public void buttonsAndAspectRatioReachTheListeners () {
    final List<String> got = new ArrayList<String> ();
    dialog.setActionListener (e -> got.add (e.getActionCommand ()));
    dialog.setItemListener (e -> got.add ((String) e.getItem ()));
    push (dialog.cancelButton);
    push (dialog.okButton);
    push (dialog.loadImageNowButton);
    push (dialog.filenameButton);
    push (dialog.crop1Button);
    dialog.aspectRatioChoice.dispatchEvent (new ItemEvent (dialog.aspectRatioChoice,
      ItemEvent.ITEM_STATE_CHANGED, CreateImageDialog.fitToXString, ItemEvent.SELECTED));
    // Each event arrives in the order it was sent; crop1 sends nothing to the listener, so the
    // list ends with the chosen aspect ratio.
    assertEquals ("[Cancel, OK, Load Image, Browse, " + CreateImageDialog.fitToXString + "]", got.toString ());
  }
}
