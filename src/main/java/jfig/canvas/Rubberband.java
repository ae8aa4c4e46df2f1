package jfig.canvas;

/**
 * the rubberband of a canvas; only its mode is kept here
 */
public class Rubberband {

  int mode;

  public void changeMode (int mode) {
    this.mode = mode;
  }
}
