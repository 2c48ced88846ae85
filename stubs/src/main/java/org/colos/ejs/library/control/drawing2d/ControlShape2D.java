// Stands in for the EJS class org.colos.ejs.library.control.drawing2d.ControlShape2D.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementShape;

public class ControlShape2D extends ControlElement {
  private final ElementShape shape = new ElementShape();

  @Override public Object getObject() { return shape; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "x": shape.x = toDouble(value); break;
      case "y": shape.y = toDouble(value); break;
      case "sizeX": shape.sizeX = toDouble(value); break;
      case "sizeY": shape.sizeY = toDouble(value); break;
      case "transformation": shape.angle = toDouble(value); break;
      case "style": shape.wheel = "WHEEL".equalsIgnoreCase(value.toString()); break;
      case "fillColor": shape.fill = toColor(value); break;
      default:
    }
  }
}
