/*
 * Connects the fields of a rotateball model to a tree of EJS Swing and 2D drawing elements, and
 * keeps the two in step in both directions. The constructor links view and model, builds the
 * elements on the Swing event thread, and registers a listener for each model variable.
 * read(String) copies one named control value into its model field. propagateValues pushes model
 * fields back out to the controls. One canBeChanged flag per variable is shared state:
 * blockVariable clears it so propagateValues skips that field, while read(String) and reset set it
 * again.
 */
package users.ntnu.fkh.rotateball_pkg;

import java.awt.Component;
import java.awt.Frame;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawing2d.ControlShape2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.colos.ejs.library.control.swing.JSliderDouble;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.ElementShape;

// GUI CLASS.
class rotateballView extends EjsControl implements View {
  /**
   * Kept so propagateValues can ask it whether the simulation is playing or paused on every pass.
   */
  private rotateballSimulation _simulation;
  /**
   * Model whose public fields read(String) writes and propagateValues reads by name; the
   * constructor also gives it a back-reference to this view.
   */
  private rotateball _model;
  /**
   * The public element fields are set only inside createControl, by casting each element's
   * getObject(), so they are null until that method has run.
   */
  public  Component drawingFrame;
  public  DrawingPanel2D drawingPanel;
  public  ElementShape shape2D;
  public  InteractiveTrace trace;
  public  JPanel panel;
  public  JPanel panel2;
  public  JButton reset;
  public  JButton twoStateButton;
  public  JButton button;
  public  JPanel panel3;
  public  JSliderDouble slidereta;
  public  JSliderDouble slidermu;
  public  JSliderDouble sliderVx;
  public  JSliderDouble slideromega;
  /**
   * One flag per model variable, all starting true; false makes propagateValues skip pushing that
   * field. blockVariable sets a flag false, and read(String) or reset set it true again.
   */
  private boolean __range_canBeChanged__ = true;
  private boolean __xmin_canBeChanged__ = true;
  private boolean __xmax_canBeChanged__ = true;
  private boolean __ymin_canBeChanged__ = true;
  private boolean __ymax_canBeChanged__ = true;
  private boolean __t_canBeChanged__ = true;
  private boolean __dt_canBeChanged__ = true;
  private boolean __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true;
  private boolean __pi_canBeChanged__ = true;
  private boolean __npt_canBeChanged__ = true;
  private boolean __x_canBeChanged__ = true;
  private boolean __y_canBeChanged__ = true;
  private boolean __vx_canBeChanged__ = true;
  private boolean __vy_canBeChanged__ = true;
  private boolean __cta_canBeChanged__ = true;
  private boolean __omega_canBeChanged__ = true;
  private boolean __eta_canBeChanged__ = true;
  private boolean __k_canBeChanged__ = true;
  private boolean __g_canBeChanged__ = true;
  private boolean __trace_canBeChanged__ = true;
  private boolean __mu_canBeChanged__ = true;
  private boolean __sign_canBeChanged__ = true;
  private boolean __r_canBeChanged__ = true;

  /**
   * Order matters here: model reset, initialize, a first update with simulation updates held off,
   * element creation, a second update, and only then listener registration, so listeners never
   * fire while controls are half built.
   */
  public rotateballView(rotateballSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation holds a model of another type.
    _model = (rotateball) _simulation.getModel();
    // Gives the model its view before any element exists, so model code can reach the view.
    _model._view = this;
    // These two target names are the prefixes used by the action and property strings in
    // createControl, such as "_model._onExit()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Runs before initialize and before any control is created, so the first values pushed to the
    // controls are the model's starting values.
    _model._resetModel(); // Reinitializes input variables
    initialize();
    setUpdateSimulation(false);
    try { 
      // When the jnlp.codebase property is not set, getProperty returns null and the URL
      // constructor throws; the catch-all swallows this and no user codebase is set.
      java.net.URL url = new java.net.URL(System.getProperty("jnlp.codebase")); 
      setUserCodebase(url);
    }catch(Exception exc) { }
    // First update, made before any element has been added.
    update();
    // Elements must be built on the Swing event thread: called directly if already there,
    // otherwise invokeAndWait blocks until createControl finishes, so the element fields are
    // filled before the next line runs. Either exception is only printed, and construction goes
    // on.
    if(javax.swing.SwingUtilities.isEventDispatchThread()) createControl();
    else {
      try {
        javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl(); }
        });
      } catch(java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace();
      } catch(java.lang.InterruptedException exc) { exc.printStackTrace(); }
    }
    addElementsMenuEntries();
    // Second update, now that elements exist, so the controls show the model's current values.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, using the same 24 names that read, propagateValues and
    // blockVariable test; a variable added to the model needs an entry in all four places.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("pi","apply(\"pi\")");
    addListener("npt","apply(\"npt\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("cta","apply(\"cta\")");
    addListener("omega","apply(\"omega\")");
    addListener("eta","apply(\"eta\")");
    addListener("k","apply(\"k\")");
    addListener("g","apply(\"g\")");
    addListener("trace","apply(\"trace\")");
    addListener("mu","apply(\"mu\")");
    addListener("sign","apply(\"sign\")");
    addListener("r","apply(\"r\")");
  }
  /**
   * Left empty: values come into the model one variable at a time through read(String).
   */
  public void read() { }
  /**
   * Each name is tested separately, and a name that matches none of them changes nothing. After a
   * control value is copied into the model, that variable's flag is set true again, so later
   * propagateValues calls resume pushing it.
   */
  public void read(String _reference) {
    if("range".equals(_reference)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
    if("xmin".equals(_reference)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if("xmax".equals(_reference)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if("ymin".equals(_reference)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if("ymax".equals(_reference)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if("t".equals(_reference)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if("dt".equals(_reference)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if("size".equals(_reference)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if("size2".equals(_reference)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if("pi".equals(_reference)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if("npt".equals(_reference)) {
      // npt is the only variable read with getInt, and it is bound below as the trace's maxpoints.
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if("x".equals(_reference)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
    if("y".equals(_reference)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
    if("vx".equals(_reference)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
    if("vy".equals(_reference)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
    if("cta".equals(_reference)) {
      _model.cta = getDouble("cta");
      __cta_canBeChanged__ = true;
    }
    if("omega".equals(_reference)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
    if("eta".equals(_reference)) {
      _model.eta = getDouble("eta");
      __eta_canBeChanged__ = true;
    }
    if("k".equals(_reference)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if("g".equals(_reference)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
    if("trace".equals(_reference)) {
      // trace is the only boolean variable; it drives the trace element's connected property.
      _model.trace = getBoolean("trace");
      __trace_canBeChanged__ = true;
    }
    if("mu".equals(_reference)) {
      _model.mu = getDouble("mu");
      __mu_canBeChanged__ = true;
    }
    if("sign".equals(_reference)) {
      _model.sign = getDouble("sign");
      __sign_canBeChanged__ = true;
    }
    if("r".equals(_reference)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
  }
  /**
   * The play and pause states are pushed first, and _isPaused drives the twoStateButton. Each
   * model field is then pushed only if its flag is true; for example, after blockVariable("omega")
   * the omega value is not sent out until read("omega") or reset sets the flag again.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    if(__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if(__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if(__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if(__npt_canBeChanged__) {
      setValue("npt", _model.npt);
    }
    if(__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if(__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
    if(__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
    if(__cta_canBeChanged__) {
      setValue("cta", _model.cta);
    }
    if(__omega_canBeChanged__) {
      setValue("omega", _model.omega);
    }
    if(__eta_canBeChanged__) {
      setValue("eta", _model.eta);
    }
    if(__k_canBeChanged__) {
      setValue("k", _model.k);
    }
    if(__g_canBeChanged__) {
      setValue("g", _model.g);
    }
    if(__trace_canBeChanged__) {
      setValue("trace", _model.trace);
    }
    if(__mu_canBeChanged__) {
      setValue("mu", _model.mu);
    }
    if(__sign_canBeChanged__) {
      setValue("sign", _model.sign);
    }
    if(__r_canBeChanged__) {
      setValue("r", _model.r);
    }
  }
  /**
   * Only sets flags to false and never touches the model; an unknown name changes nothing, and
   * calling it twice has the same effect as once.
   */
  public void blockVariable(String _varname) {
    if("range".equals(_varname)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(_varname)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(_varname)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(_varname)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(_varname)) {
      __ymax_canBeChanged__ = false;
    }
    if("t".equals(_varname)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(_varname)) {
      __dt_canBeChanged__ = false;
    }
    if("size".equals(_varname)) {
      __size_canBeChanged__ = false;
    }
    if("size2".equals(_varname)) {
      __size2_canBeChanged__ = false;
    }
    if("pi".equals(_varname)) {
      __pi_canBeChanged__ = false;
    }
    if("npt".equals(_varname)) {
      __npt_canBeChanged__ = false;
    }
    if("x".equals(_varname)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(_varname)) {
      __y_canBeChanged__ = false;
    }
    if("vx".equals(_varname)) {
      __vx_canBeChanged__ = false;
    }
    if("vy".equals(_varname)) {
      __vy_canBeChanged__ = false;
    }
    if("cta".equals(_varname)) {
      __cta_canBeChanged__ = false;
    }
    if("omega".equals(_varname)) {
      __omega_canBeChanged__ = false;
    }
    if("eta".equals(_varname)) {
      __eta_canBeChanged__ = false;
    }
    if("k".equals(_varname)) {
      __k_canBeChanged__ = false;
    }
    if("g".equals(_varname)) {
      __g_canBeChanged__ = false;
    }
    if("trace".equals(_varname)) {
      __trace_canBeChanged__ = false;
    }
    if("mu".equals(_varname)) {
      __mu_canBeChanged__ = false;
    }
    if("sign".equals(_varname)) {
      __sign_canBeChanged__ = false;
    }
    if("r".equals(_varname)) {
      __r_canBeChanged__ = false;
    }
  }
  /**
   * Each element is added after the element named in its parent property. drawingFrame holds
   * drawingPanel, which holds the wheel shape2D and the trace. The south panel holds panel2 (east,
   * grid layout), with the reset, play/pause and init buttons, and panel3 (center, horizontal
   * box), with four sliders. Property values such as "xmin", "x" or "npt" name model variables, so
   * those properties follow the variables. Values wrapped in percent signs name a model method
   * instead. The hidden "_TOP_SECRET_" frame is created first and is never stored in a field.
   * Every element after it carries the same second action, updateAfterModelAction().
   */
  private void createControl() {
    /** _TOP_SECRET_: */
    addElement(new ControlFrame(),"_TOP_SECRET_")
        .setProperty("waitForReset","true")
        .setProperty("visible","false")
        .setProperty("background","green")
        .setProperty("size","100,100");
    /** drawingFrame: */
    drawingFrame = (Component) (addElement(new ControlFrame(),"drawingFrame")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("exit","true")
        .setProperty("onExit","_model._onExit()")
        .setProperty("waitForReset","true")
        .setProperty("title","Frame")
        .setProperty("layout","border")
        .setProperty("visible","true")
        .setProperty("location","-7,3")
        .setProperty("size","906,351")
        ).getObject();
    /** drawingPanel: */
    drawingPanel = (DrawingPanel2D) (addElement(new ControlDrawingPanel(),"drawingPanel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","drawingFrame")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("minimumX","xmin")
        .setProperty("maximumX","xmax")
        .setProperty("minimumY","ymin")
        .setProperty("maximumY","ymax")
        .setProperty("square","true")
        ).getObject();
    /** shape2D: */
    shape2D = (ElementShape) (addElement(new ControlShape2D(),"shape2D")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("sizeX","size")
        .setProperty("sizeY","size")
        .setProperty("transformation","cta")
        .setProperty("style","WHEEL")
        .setProperty("fillColor","LIGHTGRAY")
        ).getObject();
    /** trace: */
    trace = (InteractiveTrace) (addElement(new ControlTrace(),"trace")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","drawingPanel")
        .setProperty("x","x")
        .setProperty("y","y")
        .setProperty("maxpoints","npt")
        .setProperty("active","%_model._method_for_trace_active()%")
        .setProperty("norepeat","true")
        .setProperty("connected","trace")
        ).getObject();
    /** panel: */
    panel = (JPanel) (addElement(new ControlPanel(),"panel")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","south")
        .setProperty("parent","drawingFrame")
        .setProperty("layout","border")
        ).getObject();
    /** panel2: */
    panel2 = (JPanel) (addElement(new ControlPanel(),"panel2")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","east")
        .setProperty("parent","panel")
        .setProperty("layout","GRID:1,0,0,0")
        ).getObject();
    /** reset: */
    reset = (JButton) (addElement(new ControlButton(),"reset")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","panel2")
        .setProperty("text","reset")
        .setProperty("action","_model._method_for_reset_action()")
        ).getObject();
    /** twoStateButton: */
    twoStateButton = (JButton) (addElement(new ControlTwoStateButton(),"twoStateButton")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel2")
        .setProperty("variable","_isPaused")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")
        .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
        ).getObject();
    /** button: */
    button = (JButton) (addElement(new ControlButton(),"button")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel2")
        .setProperty("text","init")
        .setProperty("action","_model._method_for_button_action()")
        ).getObject();
    /** panel3: */
    panel3 = (JPanel) (addElement(new ControlPanel(),"panel3")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("position","center")
        .setProperty("parent","panel")
        .setProperty("layout","HBOX")
        ).getObject();
    /** slidereta: */
    slidereta = (JSliderDouble) (addElement(new ControlSlider(),"slidereta")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel3")
        .setProperty("variable","eta")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.0")
        .setProperty("format","eta=0.00")
        ).getObject();
    /** slidermu: */
    slidermu = (JSliderDouble) (addElement(new ControlSlider(),"slidermu")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel3")
        .setProperty("variable","mu")
        .setProperty("minimum","0.0")
        .setProperty("maximum","0.25")
        .setProperty("format","mu=0.00")
        ).getObject();
    /** sliderVx: */
    sliderVx = (JSliderDouble) (addElement(new ControlSlider(),"sliderVx")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel3")
        .setProperty("variable","vx")
        .setProperty("minimum","xmin")
        .setProperty("maximum","xmax")
        .setProperty("format","vx=0.00")
        ).getObject();
    /** slideromega: */
    slideromega = (JSliderDouble) (addElement(new ControlSlider(),"slideromega")
        .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
        .setProperty("parent","panel3")
        .setProperty("variable","omega")
        .setProperty("minimum","%_model._method_for_slideromega_minimum()%")
        .setProperty("maximum","%_model._method_for_slideromega_maximum()%")
        .setProperty("format","omega=0.00")
        ).getObject();
  }
  /**
   * Re-applies only the constant properties given in createControl. Properties bound to variables,
   * such as the panel limits or the shape position, are left for propagateValues to restore.
   */
  public void reset() {
    getElement("drawingFrame")
        .setProperty("title","Frame")
        .setProperty("visible","true");
    // The minimum and maximum properties are not reset here, since they are tied to xmin, xmax,
    // ymin and ymax.
    getElement("drawingPanel")
        .setProperty("autoscaleX","false")
        .setProperty("autoscaleY","false")
        .setProperty("square","true");
    getElement("shape2D")
        .setProperty("style","WHEEL")
        .setProperty("fillColor","LIGHTGRAY");
    // Only norepeat is reset; maxpoints, active and connected come from npt, a model method and
    // the trace variable.
    getElement("trace")
        .setProperty("norepeat","true");
    // Looked up only: no property is set again for panel, panel2 or panel3.
    getElement("panel");
    getElement("panel2");
    getElement("reset")
        .setProperty("text","reset");
    getElement("twoStateButton")
        .setProperty("imageOn","/org/opensourcephysics/resources/controls/images/play.gif")
        .setProperty("imageOff","/org/opensourcephysics/resources/controls/images/pause.gif");
    getElement("button")
        .setProperty("text","init");
    getElement("panel3");
    // Only the slidereta and slidermu ranges are fixed numbers, so these are the only sliders
    // whose minimum and maximum are reset.
    getElement("slidereta")
        .setProperty("minimum","0.0")
        .setProperty("maximum","1.0")
        .setProperty("format","eta=0.00");
    getElement("slidermu")
        .setProperty("minimum","0.0")
        .setProperty("maximum","0.25")
        .setProperty("format","mu=0.00");
    // sliderVx takes its range from xmin and xmax, and slideromega from model methods, so only the
    // format text is reset for these two.
    getElement("sliderVx")
        .setProperty("format","vx=0.00");
    getElement("slideromega")
        .setProperty("format","omega=0.00");
    // Every flag is set true again, so the next propagateValues pushes every model field no matter
    // which variables had been blocked.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __cta_canBeChanged__ = true;
    __omega_canBeChanged__ = true;
    __eta_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __g_canBeChanged__ = true;
    __trace_canBeChanged__ = true;
    __mu_canBeChanged__ = true;
    __sign_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    // The superclass reset runs last, after the flags are open again.
    super.reset();
  }
}
