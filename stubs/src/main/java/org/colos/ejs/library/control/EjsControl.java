// Stands in for the EJS class org.colos.ejs.library.control.EjsControl.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public abstract class EjsControl {
  private final Simulation simulation;
  private final String windowName;
  private final Map<String, Object> values = new HashMap<>(), targets = new HashMap<>();
  private final Map<String, String> listeners = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private boolean updateSimulation;

  public EjsControl(Simulation simulation, String windowName, Frame parentFrame) {
    this.simulation = simulation;
    this.windowName = windowName;
  }

  public static void setDefaultScreen(int screen) { }
  public void setUserCodebase(URL codebase) { }
  public void addElementsMenuEntries() { }

  public abstract void read(String variable);
  public abstract void propagateValues();

  public void addTarget(String name, Object target) { targets.put(name, target); }
  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public void addListener(String variable, String method) { listeners.put(variable, method); }

  public void setValue(String variable, double value) { values.put(variable, value); }
  public void setValue(String variable, int value) { values.put(variable, value); }
  public void setValue(String variable, boolean value) { values.put(variable, value); }
  public double getDouble(String variable) { return ((Number) values.get(variable)).doubleValue(); }
  public int getInt(String variable) { return ((Number) values.get(variable)).intValue(); }
  public boolean getBoolean(String variable) { return (Boolean) values.get(variable); }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    return element;
  }
  public ControlElement getElement(String name) { return elements.get(name); }
  public Component getComponent(String name) { return elements.get(name).getComponent(); }

  public void initialize() { for (ControlElement element : elements.values()) element.clear(); }
  public void reset() { initialize(); }
  public void update() {
    propagateValues();
    for (ControlElement element : elements.values()) element.update();
    for (ControlElement element : elements.values()) if (element.getComponent() != null) element.getComponent().repaint();
  }
  public void updateAfterModelAction() { update(); }

  public void apply(String variable) {
    read(variable);
    if (updateSimulation) simulation.update();
  }

  boolean isLinked(String value) { return value.startsWith("%") || values.containsKey(value); }
  boolean isHidden(String name) { return name.equals(windowName); }

  Object value(String value) {
    if (value.startsWith("%")) return invoke(value.substring(1, value.length() - 1));
    return values.containsKey(value) ? values.get(value) : value;
  }

  void variableChanged(String variable, Object value) {
    values.put(variable, value);
    invoke(listeners.get(variable));
  }

  Object invoke(String call) {
    if (call == null) return null;
    int dot = call.indexOf('.'), open = call.indexOf('('), close = call.lastIndexOf(')');
    boolean qualified = dot > 0 && dot < open;
    Object target = qualified ? targets.get(call.substring(0, dot)) : this;
    String method = call.substring(qualified ? dot + 1 : 0, open), argument = call.substring(open + 1, close);
    try {
      if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
      return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
    } catch (ReflectiveOperationException exc) { throw new IllegalStateException(call, exc); }
  }
}
