// Stands in for the EJS class org.colos.ejs.library.LauncherApplet.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

@SuppressWarnings({"serial", "removal"})
public abstract class LauncherApplet extends JApplet {
  protected Model _model;
  protected Simulation _simulation;
  protected View _view;

  public abstract void _reset();
  public abstract void _initialize();

  public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

  public void captureWindow(Model model, String name) {
    View view = model._getView();
    getContentPane().add(view.getComponent(name), BorderLayout.CENTER);
    ((Window) view.getElement(name).getObject()).setVisible(false);
    validate();
  }
}
