// Stands in for the EJS class org.colos.ejs.library.control.swing.JSliderDouble.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;

@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  double minimum, maximum = 1, value;
  private DecimalFormat format;
  boolean fromModel;

  JSliderDouble() { super(0, TICKS, 0); }

  void setDoubleValue(double newValue) {
    value = newValue;
    fromModel = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    fromModel = false;
    if (format != null) setBorder(BorderFactory.createTitledBorder(format.format(value)));
  }

  double valueAtPosition() { return minimum + getValue() * (maximum - minimum) / TICKS; }

  void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    setDoubleValue(value);
  }
}
