// Stands in for the EJS class org.colos.ejs.library.control.swing.ControlPanel.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.LayoutManager;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  @Override public Object getObject() { return panel; }

  @Override protected void set(String property, Object value) {
    if ("layout".equals(property)) panel.setLayout(layout(value.toString(), panel));
  }

  static LayoutManager layout(String layout, Container container) {
    if (layout.equalsIgnoreCase("HBOX")) return new BoxLayout(container, BoxLayout.X_AXIS);
    if (!layout.toUpperCase().startsWith("GRID:")) return new BorderLayout();
    String[] n = layout.substring(5).split(",");
    return new GridLayout(Integer.parseInt(n[0]), Integer.parseInt(n[1]), Integer.parseInt(n[2]), Integer.parseInt(n[3]));
  }
}
