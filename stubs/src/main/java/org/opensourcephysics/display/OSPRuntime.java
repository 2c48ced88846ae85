// Stands in for the OSP class org.opensourcephysics.display.OSPRuntime.
package org.opensourcephysics.display;

import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

  public static boolean isLauncherMode() { return false; }

  public static void setLookAndFeel(boolean decorateWindows, String lookAndFeelClass) {
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    try {
      UIManager.setLookAndFeel(lookAndFeelClass);
    } catch (Exception exc) { System.err.println("Look and feel not set: " + exc); }
  }
}
