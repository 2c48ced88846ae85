// Stands in for the applet viewer: it hosts an applet in a window as a page would.
package appletviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.nio.file.Path;

import javax.swing.JFrame;

@SuppressWarnings("removal")
public class AppletViewer {
  public static void main(String[] args) throws Exception {
    Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
    URL base = Path.of("").toAbsolutePath().toUri().toURL();
    JFrame frame = new JFrame(args[0]);
    applet.setStub(new AppletStub() {
      @Override public boolean isActive() { return true; }
      @Override public URL getDocumentBase() { return base; }
      @Override public URL getCodeBase() { return base; }
      // Every parameter reads as null and the applet context is null here, unlike the JDK
      // appletviewer, which reads parameters from the page and supplies a context.
      @Override public String getParameter(String name) { return null; }
      @Override public AppletContext getAppletContext() { return null; }
      @Override public void appletResize(int width, int height) { frame.setSize(width, height); }
    });
    frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        applet.stop();
        applet.destroy();
        System.exit(0);
      }
    });
    frame.add(applet);
    applet.init();
    applet.start();
    frame.setSize(args.length > 2 ? Integer.parseInt(args[1]) : 906, args.length > 2 ? Integer.parseInt(args[2]) : 376);
    frame.setVisible(true);
  }
}
