// Stands in for the EJS class org.colos.ejs.library.control.swing.ControlSlider.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble slider = new JSliderDouble();

  public ControlSlider() {
    slider.addChangeListener(event -> {
      if (slider.fromModel) return;
      slider.setDoubleValue(slider.valueAtPosition());
      changed(slider.value);
    });
  }

  @Override public Object getObject() { return slider; }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "variable": slider.setDoubleValue(toDouble(value)); break;
      case "minimum": slider.minimum = toDouble(value); slider.setDoubleValue(slider.value); break;
      case "maximum": slider.maximum = toDouble(value); slider.setDoubleValue(slider.value); break;
      case "format": slider.setFormat(value.toString()); break;
      default:
    }
  }
}
