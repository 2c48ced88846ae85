// Stands in for the EJS class org.colos.ejs.library.control.displayejs.ControlTrace.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {
  private final InteractiveTrace trace = new InteractiveTrace();
  private double x, y;
  private boolean active = true, connected = true;

  @Override public Object getObject() { return trace; }
  @Override protected void clear() { trace.clear(); }

  @Override protected void update() {
    super.update();
    if (active) trace.addPoint(x, y, connected);
  }

  @Override protected void set(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
      case "active": active = toBoolean(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "connected": connected = toBoolean(value); break;
      default:
    }
  }
}
