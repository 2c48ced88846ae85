// Stands in for the EJS class org.colos.ejs.library.control.swing.ControlTwoStateButton.
package org.colos.ejs.library.control.swing;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton();
  private ImageIcon imageOn, imageOff;
  private boolean on = true;

  public ControlTwoStateButton() { button.addActionListener(event -> act(on ? "actionOn" : "actionOff")); }

  @Override public Object getObject() { return button; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "imageOn": imageOn = new ImageIcon(ControlTwoStateButton.class.getResource(value.toString())); break;
      case "imageOff": imageOff = new ImageIcon(ControlTwoStateButton.class.getResource(value.toString())); break;
      default: return;
    }
    button.setIcon(on ? imageOn : imageOff);
  }
}
