// Stands in for the EJS class org.colos.ejs.library.control.swing.JSliderDouble.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

@SuppressWarnings("serial")
public class JSliderDouble extends JSlider {
  private static final int TICKS = 1000;
  double minimum, maximum = 1, value;
  private DecimalFormat format;
  private final TitledBorder title = BorderFactory.createTitledBorder("");
  boolean fromModel;

  JSliderDouble() {
    super(0, TICKS, 0);
    setBorder(title);
  }

  void setDoubleValue(double newValue) {
    value = newValue;
    fromModel = true;
    setValue((int) Math.round((value - minimum) / (maximum - minimum) * TICKS));
    fromModel = false;
    String text = format == null ? "" : format.format(value);
    if (text.equals(title.getTitle())) return;
    title.setTitle(text);
    repaint();
  }

  double valueAtPosition() { return minimum + getValue() * (maximum - minimum) / TICKS; }

  void setFormat(String pattern) {
    format = new DecimalFormat(pattern);
    setDoubleValue(value);
  }
}
