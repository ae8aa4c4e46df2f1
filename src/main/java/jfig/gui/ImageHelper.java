package jfig.gui;

import java.awt.Image;
import java.awt.image.BufferedImage;

/**
 * creates offscreen images, which need no component peer
 */
public class ImageHelper {

  public static Image createImage (int w, int h) {
    return (new BufferedImage (w, h, BufferedImage.TYPE_INT_RGB));
  }
}
