// Stands in for the EJS interface org.colos.ejs.library.View.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
  Component getComponent(String name);
  ControlElement getElement(String name);
  void initialize();
  void reset();
  void update();
}
