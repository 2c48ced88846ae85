// Stands in for the EJS class org.colos.ejs.library.control.swing.ControlButton.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() { button.addActionListener(event -> act("action")); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    if ("text".equals(property)) button.setText(value.toString());
  }
}
