package jfig.gui;

/**
 * a status line that shows messages for the user
 */
public interface StatusMessage {
  public void setStatusMessage (String message);
}
