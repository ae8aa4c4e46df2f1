package jfig.utils;

import java.io.InputStream;
import java.util.Properties;

/**
 * the global settings of the editor
 */
public class SetupManager {

  private static final Properties properties = new Properties ();

  /**
   * loads the named properties file from the classpath; a missing file leaves the defaults
   */
  public static void loadGlobalProperties (String name) {
    try {
      InputStream in = SetupManager.class.getClassLoader ().getResourceAsStream (name);
      if (in == null) {
        System.err.println ("-E- SetupManager: cannot find " + name);
        return;
      }
      properties.load (in);
      in.close ();
    } catch (Exception ex) {
      System.err.println ("-E- SetupManager: cannot load " + name + ": " + ex);
    }
  }

  public static String getProperty (String key, String defaultValue) {
    return (properties.getProperty (key, defaultValue));
  }

  /**
   * returns the integer value of key; a value that is not a number gives the default
   */
  public static int getInteger (String key, int defaultValue) {
    try {
      return (Integer.parseInt (properties.getProperty (key).trim ()));
    } catch (Exception ex) {
      return (defaultValue);
    }
  }

  public static boolean getBoolean (String key, boolean defaultValue) {
    String value = properties.getProperty (key);
    return (value == null ? defaultValue : Boolean.valueOf (value.trim ()).booleanValue ());
  }
}
