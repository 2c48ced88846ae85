// Stands in for the EJS class org.colos.ejs.library.control.swing.ControlFrame.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;

public class ControlFrame extends ControlElement {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.addWindowListener(new WindowAdapter() {
      @Override public void windowClosing(WindowEvent event) {
        act("onExit");
        if (exit) System.exit(0);
      }
    });
  }

  @Override public Object getObject() { return frame; }
  @Override protected Component getComponent() { return frame.getContentPane(); }

  @Override protected void set(String property, Object value) {
    String[] pair = value.toString().split(",");
    switch (property) {
      case "title": frame.setTitle(value.toString()); break;
      case "size": frame.setSize(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())); break;
      case "location": frame.setLocation(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim())); break;
      case "layout": frame.getContentPane().setLayout(ControlPanel.layout(value.toString(), frame.getContentPane())); break;
      case "background": frame.getContentPane().setBackground(toColor(value)); break;
      case "exit": exit = toBoolean(value); break;
      case "visible": // a window whose content is shown elsewhere never shows itself
        frame.setVisible(toBoolean(value) && !isHidden() && frame.getContentPane().getParent() == frame.getLayeredPane());
        break;
      default:
    }
  }
}
