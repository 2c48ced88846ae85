package users.ntnu.fkh.rotateball_pkg;

import java.awt.Frame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.VideoUtil;

// MAIN CLASS OF SIMULATION. EXTENDS Simulation
class rotateballSimulation extends Simulation {
  /**
   * Links model, simulation and view to each other before any stepping starts, then sets the frame
   * rate and leaves the simulation paused in both branches.
   */
  public rotateballSimulation(rotateball _model, String _name, Frame _frame, java.net.URL _codebase, boolean _first) {
    videoUtil = new VideoUtil();
    // Reading a system property can throw a SecurityException in restricted environments; the
    // catch then treats the run as outside EJS.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
          catch(Exception e) { this.setUnderEjs(false); }
    this.setCodebase(_codebase);
    setModel(_model);
    // The model gets its reference to this simulation before the view is built, and the view
    // constructor also receives this simulation.
    _model._simulation = this;
    _model._view = new rotateballView(this, _name,_frame);
    setView(_model._view);
    // In applet mode, the window named drawingFrame is passed to the applet's captureWindow.
    if(_model._isApplet()) {
      _model._getApplet().captureWindow(_model,"drawingFrame");
    }
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches reset and end with autoplay off; only the order of the two calls differs.
    if (_first) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
    setLocaleItem(getLocaleItem(),false);
  }
  /**
   * Lists one window, the same name that getMainWindow returns.
   */
  public java.util.List<String> getWindowsList() {
    java.util.List<String> _windows = new java.util.ArrayList<String>();
    _windows.add("drawingFrame");
    return _windows;
  }
  public String getMainWindow() { return "drawingFrame"; }
  protected void setViewLocale() {
    // The size is a single string giving width then height, here 906 by 351.
    getView().getElement("drawingFrame").setProperty("title","Frame").setProperty("size","906,351");
    getView().getElement("drawingPanel");
    getView().getElement("shape2D");
    getView().getElement("trace");
    getView().getElement("panel");
    getView().getElement("panel2");
    getView().getElement("reset").setProperty("text","reset");
    getView().getElement("twoStateButton").setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif").setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getView().getElement("button").setProperty("text","init");
    getView().getElement("panel3");
    getView().getElement("slidereta").setProperty("format","eta=0.00");
    getView().getElement("slidermu").setProperty("format","mu=0.00");
    getView().getElement("sliderVx").setProperty("format","vx=0.00");
    getView().getElement("slideromega").setProperty("format","omega=0.00");
    super.setViewLocale();
  }
}
