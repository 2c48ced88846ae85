// Stands in for the EJS class org.colos.ejs.library.control.ControlElement.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl control;
  protected String name;
  private final Map<String, String> properties = new LinkedHashMap<>();

  public abstract Object getObject();
  protected abstract void set(String property, Object value);

  public ControlElement setProperty(String property, String value) {
    properties.put(property, value);
    if ("parent".equals(property)) control.getElement(value).add(this);
    else set(property, control.value(value));
    return this;
  }

  protected Component getComponent() { return getObject() instanceof Component ? (Component) getObject() : null; }
  protected void clear() { }
  protected void update() {
    properties.forEach((property, value) -> { if (control.isLinked(value)) set(property, control.value(value)); });
  }
  protected void add(ControlElement child) {
    String position = child.properties.get("position");
    if (position != null) position = Character.toUpperCase(position.charAt(0)) + position.substring(1);
    ((Container) getComponent()).add(child.getComponent(), position);
    getComponent().revalidate();
  }

  protected void act(String action) {
    control.invoke(properties.get(action));
    control.invoke(properties.get("_ejs_SecondAction_"));
  }
  protected void changed(Object value) { control.variableChanged(properties.get("variable"), value); }
  protected boolean isHidden() { return control.isHidden(name); }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
  }
  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString());
  }
  protected static Color toColor(Object value) {
    String colorName = value.toString().replace("_", "");
    try {
      for (Field field : Color.class.getFields())
        if (field.getType() == Color.class && field.getName().replace("_", "").equalsIgnoreCase(colorName)) return (Color) field.get(null);
    } catch (IllegalAccessException exc) { }
    return Color.BLACK;
  }
}
