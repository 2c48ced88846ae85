package users.ntnu.fkh.rotateball_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.model_elements.input_output.WebServerReader;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.GeneralStateEvent;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.EulerRichardson;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the model for a simulation.
 *
 */
public class rotateball extends Model {

	private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();
	/**
	 * This method allows us to add HTML pages information:
	 *	Name of page, locale info, file name, page title
	 */
	public static void _addHtmlPageInfo(String name, String locale, String file, String title) {
		Set<HtmlPageInfo> set = __htmlPagesMap.get(name);
		if (set==null) {
			set = new HashSet<HtmlPageInfo>();
			__htmlPagesMap.put(name,set);
		}
		// The name's set is created even for an unknown locale, but pages for an unknown locale
		// are dropped.
		LocaleItem li = LocaleItem.getLocaleItem(locale);
		if (li!=null) set.add(new HtmlPageInfo(li,file,title));
	}

	/**
	 * Get information on the HTML page
	 */
	public static HtmlPageInfo _getHtmlPageClassInfo (String name, LocaleItem locale) {
		// An exact locale match wins. Otherwise the default-locale page is returned, or null when
		// the name is unknown or has neither.
		Set<HtmlPageInfo> set = __htmlPagesMap.get(name);
		if (set==null) return null;
		HtmlPageInfo def = null;
		Iterator<HtmlPageInfo> it = set.iterator();
		while (it.hasNext()) {
			HtmlPageInfo info = it.next();
			if (info.getLocaleItem().isDefaultItem()) def=info;
			if (info.getLocaleItem().equals(locale)) return info;
		}
		return def;
	}

	@Override
	public HtmlPageInfo _getHtmlPageInfo (String name, LocaleItem locale) {
		return rotateball._getHtmlPageClassInfo (name,locale);
	}

	/**
	 * Common initialization for the application and the model pane
	 */
	static public boolean _common_initialization(String[] args) {
		String customLookAndFeel = null;
		boolean decorateFrames = true;

		// "-_lookAndFeel" consumes the following argument as its value. The decoration flags take
		// effect only together with a look and feel.
		if (args!=null) for (int i=0; i<args.length; i++) {
			if (args[i].equals("-_lookAndFeel")) {
				i++;
				customLookAndFeel = args[i];
			} else
			if (args[i].equals("-_decorateWindows")) {
				decorateFrames = true;
			} else
			if (args[i].equals("-_doNotDecorateWindows")) {
				decorateFrames = false;
			}
		}

		if (customLookAndFeel!=null) {
			OSPRuntime.setLookAndFeel(decorateFrames,customLookAndFeel);
		}

		ResourceLoader.addSearchPath(_getModelDirectory());
		boolean _OSP_searchPaths = false;
		boolean nothingDone = true;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
				nothingDone = false;
				_OSP_searchPaths = true;
			}
		} catch (Exception exc) { _OSP_searchPaths = false; }

		try { // Sets the default screen (from argument screen)
			// A missing or non-numeric screen property leaves the default screen unchanged.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		} catch (Exception exc) { }

		// The library path is set whether or not osp_ejs is defined.
		if (nothingDone) Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
		return true;
	}

    public static void main(String[] args) {
    	if (!_common_initialization(args)) {
			if (OSPRuntime.isLauncherMode())
				return;
			else
				System.exit(-1);
    	}
        new rotateball(args);
    }

    /**
     * Method to get the model pane to be included in a pane
     * Provides the drawingFrame of an EJS model without using a frame
     *
     */
    public static JComponent getModelPane(String[]args, JFrame parent) {
    	if (!_common_initialization(args)) return null;
    	// The pane is the drawingFrame component of a model built against parent.
    	rotateball model = new rotateball("drawingFrame",parent,null,null,args,true);
	    return (JComponent)model._getView().getComponent("drawingFrame");
    }

	public rotateball() { this(null,null,null,null,null,false); }

	public rotateball(String[] args) { this(null,null,null,null,args,true); }

	public rotateball(String _ejsSimulationID,Frame _parentFrame, URL _appletCodeBase,LauncherApplet applet, String[] args, boolean encapsulated) {
		__theArguments = args;
		__theApplet = applet;
		NumberFormat nf = NumberFormat.getInstance();
		if (nf instanceof DecimalFormat) ((DecimalFormat)nf).getDecimalFormatSymbols().setDecimalSeparator('.');
        _simulation = new rotateballSimulation(this,_ejsSimulationID,_parentFrame,_appletCodeBase,encapsulated);
        _view = (rotateballView) _simulation.getView();
		_simulation.processArguments(args);
	}

	/**
	 * Resource usage
	 */

	static public Set<String> _getEjsResources() {
		return new HashSet<String>();
	};
	@Override
	public Set<String> _getClassEjsResources() { return _getEjsResources(); }

	/**
	 * EJS model name
	 */
	static public String _getEjsModel() {
		return "/users/example/author1/rotateball.ejs";
	};
	@Override
	public String _getClassEjsModel() { return _getEjsModel(); }

	/**
	 * Model directory
	 */
	static public String _getModelDirectory() {
		return "users/example/author1/";
	};
	@Override
	public String _getClassModelDirectory() { return _getModelDirectory(); }

	@Override
	public View _getView() { return _view; }

	@Override
	public Simulation _getSimulation() { return _simulation; }

	/**
	 * Default dimension
	 */
	static public Dimension _getEjsAppletDimension() {
		return new Dimension(906, 376);
	};

	public rotateballSimulation _simulation = null;
	public rotateballView       _view       = null;
	public rotateball           _model      = this;

	@Override
	public int _getPreferredStepsPerDisplay() { return 1; }

	// -------------------------------------------------------------------
	// Reset the model
	// -------------------------------------------------------------------
	@Override
	public void _resetModel() {
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_evolution1_Event1 = true;
		_isEnabled_constraints1 = true;
		// range comes first because the limits, size, r and the initial position and speed derive
		// from it. range 2 gives xmin -3, xmax 3, ymin -1, ymax 1, size 0.2, r 0.1, y 0.84 and vx
		// 1.
		range = 2;
		xmin =  -  range*(3.0/2.0) ;
		xmax =   range*(3.0/2.0) ;
		ymin =  -  range/2.0 ;
		ymax =   range/2.0 ;
		t = 0;
		dt = 0.01;
		size =   range/10.0 ;
		size2 =   size/2.0 ;
		pi = Math.PI;
		npt = 500;
		x = 0;
		y =   ymax * 0.84 ;
		vx =   range / 2.0 ;
		vy = 0;
		cta = 0;
		omega = 0;
		eta = 0.95;
		k = 0.4;
		g = 9.8;
		trace = true;
		mu = 0.1;
		sign = 1;
		r =  size2 ;

 		// EJS Initialization information
 		webReader = new WebServerReader(this,null);
		// Created last because the ODE constructor pushes the current fields into its state.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		Enumeration<EJSODE> elm = _privateOdesList.elements();
		while (elm.hasMoreElements()) elm.nextElement().initializeSolver();
	}

	@Override
	public void _initializeModel() {
		// The init page runs before the solvers are initialized, so they start from its values. It
		// resets x, y, vy and t but leaves vx and omega as they are.
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}

	@Override
	public void _resetSolvers() {
		// Only flags the ODE for reinitialization on its next step.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	@Override
	public void _stepModel() {
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
	}

	@Override
	public void _updateModel() { if (_isEnabled_constraints1) _constraints1(); }

	// ------------------------------------------------------------------------------------------
	// This is to free memory
	// ------------------------------------------------------------------------------------------

	@Override
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

	// ------------------------------------------------------------------------------------------
	// To communicate with the ODEs
	// ------------------------------------------------------------------------------------------

	protected Hashtable<String,EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
	public EJSODE _getODE(String name) {
		try { 			return _privateOdesList.get(name);
		} catch (Exception exc) { return null; }
	}
	public ODEInterpolatorEventSolver _getEventSolver(String name) {
		try { 			return _privateOdesList.get(name).getEventSolver();
		} catch (Exception exc) { return null; }
	}
	public void _setSolverClass(String name, Class<?> solverClass) {
		// An unknown name only prints a message. Replacing the solver forces a fresh
		// initialization on the next step.
		try { _privateOdesList.get(name).setSolverClass(solverClass); }
		catch (Exception exc) { System.err.println("There is no ODE with this name "+name); }
	}

	private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator   __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private boolean __ignoreErrors = false, __mustInitialize = true, __isEnabled = true;
		private boolean __mustReinitialize = true;

		_ODE_evolution1() {
			__solverClass = EulerRichardson.class;
			__instantiateSolver(); // creates the solver, sets the problem, pushes init values, creates the event solver
			// This key is the name used by _getODE, _getEventSolver and _setSolverClass.
			_privateOdesList.put("Evol Page",this);
		}

		@Override
		public ODEInterpolatorEventSolver getEventSolver() { return __eventSolver;}

		@Override
		public void setSolverClass(Class<?> theClass) { __solverClass = theClass; __instantiateSolver(); }

		private void __instantiateSolver () {
			__state = new double[5];
			__pushState();
			try {
				// The solver class needs a constructor taking a single ODE. On failure the error
				// is only printed.
				java.lang.reflect.Constructor<?> constructor = __solverClass.getDeclaredConstructor(new Class[] { ODE.class } );
				__solver = (ODESolverInterpolator) constructor.newInstance(this);
			} catch (Exception exc) { exc.printStackTrace();}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// Forces initializeSolver on the next step, so the new solver gets the step size,
			// event and tolerances.
			__mustInitialize = true;
		}
		@Override
		public void setEnabled(boolean enabled) { __isEnabled = enabled; }

		@Override
		public double getIndependentVariableValue() {
			return __eventSolver.getIndependentVariableValue();
		}

		@Override
		public double getInternalStepSize () {
			return __eventSolver.getSolver().getInternalStepSize();
		}

		@Override
		public void initializeSolver() {
			__pushState();
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			// Events are cleared before adding, so repeated calls never register the event twice.
			// The event is added only while it is enabled.
			__eventSolver.removeAllEvents();
			if (_isEnabled_evolution1_Event1) __eventSolver.addEvent(new _ODE_evolution1_Event1());
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5,1.0E-5);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		/**
		 * Slot order here must match getRate, the copy-back in __privateStep and the event's
		 * action. A field that differs from its slot marks the solver for reinitialization, so
		 * values changed outside the solver between steps are picked up rather than overwritten.
		 */
		private void __pushState() {
			int index = 0;
			if (__state[index] != x) __mustReinitialize = true;
			__state[index++] = x;
 			if (__state[index] != y) __mustReinitialize = true;
			__state[index++] = y;
 			if (__state[index] != vy) __mustReinitialize = true;
			__state[index++] = vy;
 			if (__state[index] != cta) __mustReinitialize = true;
			__state[index++] = cta;
 			if (__state[index] != t) __mustReinitialize = true;
			__state[index++] = t;
		}

		@Override
		public void resetSolver() { __mustReinitialize = true; }

		/**
		 * Yes stops further dialogs for this ODE, since nothing here clears the flag again. Cancel
		 * pauses the simulation. No keeps running and asks again on the next failure.
		 */
		private void __errorAction() {
			if (__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int response = JOptionPane.showConfirmDialog(_view.getComponent(_simulation.getMainWindow()), Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if (response == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if (response == JOptionPane.CANCEL_OPTION) _pause();
		}

		@Override
		public double step() { return __privateStep(false); }

		@Override
		public double solverStep() { return __privateStep(true); }

		private double __privateStep(boolean maxStep) {
			if (!__isEnabled) return 0;
			if (__mustInitialize) initializeSolver();
			// Step size, limits and tolerances are set on every step so a change to dt takes
			// effect on the next step.
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(1.0E-5,1.0E-5);
			__pushState();
			// Reinitialize only after the push, so the solver restarts from the state just copied
			// in.
			if (__mustReinitialize) {
				__eventSolver.reinitialize();
				__mustReinitialize = false;
			}
		double resultado = maxStep? __eventSolver.maxStep():__eventSolver.step();
 			// Copy the advanced state back into the model fields, where the view and the
 			// constraints read it.
 			int index = 0;
			x = __state[index++];
			y = __state[index++];
			vy = __state[index++];
			cta = __state[index++];
			t = __state[index++];
 			// A NaN result signals a solver failure.
 			if (Double.isNaN(resultado)) __errorAction();
			return resultado;
		}

		@Override
		public double[] getState() { return __state; }

		/**
		 * Rates follow the state layout [x, y, vy, cta, t]. x moves with the field vx and cta with
		 * the field omega. Neither field is in the state, so both stay constant between bounces
		 * and change only in the event action. t has rate 1, so it tracks solver time.
		 */
		@Override
		public void getRate(double[] state, double [] rate) {
			rate[rate.length-1]=0;
 			int index =-1;   // used to simulate arguments
				int index2 = 0;
				double x = state[index2++];
				double y = state[index2++];
				double vy = state[index2++];
				double cta = state[index2++];
				double t = state[index2++];
			index2 = 0;
 			rate[index2++] = vx;
 			rate[index2++] = vy;
 			rate[index2++] = - g;
 			rate[index2++] = omega;
 			rate[index2++] = 1;
		}

		private class _ODE_evolution1_Event1 implements GeneralStateEvent {

			@Override
			public int getTypeOfEvent() { return 0; }

			@Override
			public int getRootFindingMethod() { return 0; }

			@Override
			public int getMaxIterations() { return 100; }

			@Override
		    public String toString() { return "Event"; }

			@Override
			public double getTolerance() { return 1.0E-5; }

			@Override
		    public double evaluate(double[] state) {
				int index = 0;
				double x = state[index++];
				double y = state[index++];
				double vy = state[index++];
				double cta = state[index++];
				double t = state[index++];
				// Zero when the bottom of the ball reaches ymin. With r = 0.1 and ymin = -1 this
				// happens at y = -0.9.
				return (y - r)  - ymin;
 			}
 			@Override
			public boolean action() {
 				// Load the solver state into the fields so the user action sees the values at the
 				// event. Then write them back so the solver continues from the bounced vy.
 				int index = 0;
				x = __state[index++];
				y = __state[index++];
				vy = __state[index++];
				cta = __state[index++];
				t = __state[index++];
				boolean resultado = userDefinedAction();
 				index = 0;
				__state[index++] = x;
				__state[index++] = y;
				__state[index++] = vy;
				__state[index++] = cta;
				__state[index++] = t;
				return resultado;
			}
			private boolean userDefinedAction() {
				// sign follows the velocity of the contact point, vx + r*omega. At impact vy is
				// negative, so the friction terms oppose that velocity. Example with vx = 1, omega
				// = 0, vy = -4, mu = 0.1, eta = 0.95, k = 0.4, r = 0.1: sign = 1, omega becomes
				// -19.5, vx becomes 0.22 and vy becomes 3.8.
				if ((vx + r*omega > 0.0)) { sign = 1;} else if ((vx + r*omega < 0.0)) {sign=- 1;} else {sign = 0;};
				omega = omega + sign*mu * (eta+1) * vy / (k*r);
				vx = vx + mu*(eta+1)*vy*sign;
				vy = -eta*vy;
				return true;
			}
		} //eventClass

	}


	// ------------------
	// User-defined Code
	// ------------------
	public String _externalInitCommand (String request) {
		return null;
	}

	public void _externalSetValues (boolean isSet, ExternalApp external) {
	}

	public void _externalGetValues (boolean isSet, ExternalApp external) {
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	// -------------------------------------------------------------------
	// Model variables
	// -------------------------------------------------------------------

	// Declaration of model variables
	/** Model variables. It will be calculated at initialization*/

	public double range = 2;/** Model variables. It will be calculated at initialization*/

	public double xmin =  -  range*(3.0/2.0) ;/** Model variables. It will be calculated at initialization*/

	public double xmax =   range*(3.0/2.0) ;/** Model variables. It will be calculated at initialization*/

	public double ymin =  -  range/2.0 ;/** Model variables. It will be calculated at initialization*/

	public double ymax =   range/2.0 ;/** Model variables. It will be calculated at initialization*/

	public double t = 0;/** Model variables. It will be calculated at initialization*/

	public double dt = 0.01;/** Model variables. It will be calculated at initialization*/

	public double size =   range/10.0 ;/** Model variables. It will be calculated at initialization*/

	public double size2 =   size/2.0 ;/** Model variables. It will be calculated at initialization*/

	public double pi = Math.PI;/** Model variables. It will be calculated at initialization*/

	public int npt = 500;/** Model variables. It will be calculated at initialization*/

	public double x = 0;/** Model variables. It will be calculated at initialization*/

	public double y =   ymax * 0.84 ;/** Model variables. It will be calculated at initialization*/

	public double vx =   range / 2.0 ;/** Model variables. It will be calculated at initialization*/

	public double vy = 0;/** Model variables. It will be calculated at initialization*/

	public double cta = 0;/** Model variables. It will be calculated at initialization*/

	public double omega = 0;/** Model variables. It will be calculated at initialization*/

	public double eta = 0.95;/** Model variables. It will be calculated at initialization*/

	public double k = 0.4;/** Model variables. It will be calculated at initialization*/

	public double g = 9.8;/** Model variables. It will be calculated at initialization*/

	public boolean trace = true;/** Model variables. It will be calculated at initialization*/

	public double mu = 0.1;/** Model variables. It will be calculated at initialization*/

	public double sign = 1;/** Model variables. It will be calculated at initialization*/

	public double r =  size2 ;

	/** Model variable. It is calculated at initialization */
	public WebServerReader webReader;

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_evolution1_Event1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 *  Enable or disable page actions
	 */
	public void _setPageEnabled(String pageName, boolean state) {
		boolean found = false;
		if ("Init Page".equals(pageName)) {
			found = true;
			_isEnabled_initialization1 = state;
		}
		if ("Evol Page".equals(pageName)) {
			found = true;
			_isEnabled_evolution1 = state;
			_resetSolvers(); // reset diff eq integrator so it is ready for next run
		}
			// Event changes need initializeSolver because the event list is rebuilt only there.
			if ("Event".equals(pageName)) {
				found = true;
				_isEnabled_evolution1_Event1 = state;
				_ODEi_evolution1.initializeSolver();
			}
		if ("FixRel Page".equals(pageName)) {
			found = true;
			_isEnabled_constraints1 = state;
		}
		// Names are matched exactly. A name matching no page only prints a warning.
		if (!found) System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
	}

	/**
	 *  Method _initialization1
	 */
	public void _initialization1() {
		t = 0;
		trace = true;
		x = 0;
		// This start height, 0.8 with ymax = 1, replaces the 0.84 set on reset.
		y =   ymax * 0.8 ;
		vy = 0;
	} // end of method

	/**
	 *  Method _constraints1
	 */
	public void _constraints1() {
		trace = true;
		// Horizontal wrap-around: a ball leaving one side reappears at the other, shifted by its
		// overshoot. With xmin = -3, xmax = 3 and r = 0.1, x = 3.0 becomes -2.8 and x = -3.0
		// becomes 2.8. trace is cleared so no line is drawn across the jump.
		if (x + r > xmax) {
			x = xmin + x + 2*r - xmax;
			trace = false;
		} else {
			if (x - r < xmin) {
				x = xmax - ( xmin - x + 2*r);
				trace = false;
			}
		}
	} // end of method

	// -------------------------------------------------------------------
	// Actions of the view elements
	// -------------------------------------------------------------------

	public boolean _method_for_trace_active() {  return _isPlaying(); }

	public void _method_for_reset_action() {  _reset(); }

	public void _method_for_twoStateButton_actionOn() {  _play(); }

	public void _method_for_twoStateButton_actionOff() {  _pause(); }

	public void _method_for_button_action() {  _initialize(); }

	/**
	 * Slider bounds follow the horizontal range: -15 to 15 with the default range 2.
	 */
	public double _method_for_slideromega_minimum() {
		return xmin*5;
	}

	public double _method_for_slideromega_maximum() {
		return xmax*5;
	}

	static {/* Static constructor: initialize static resources*/
		__translatorUtil = new TranslatorUtil ();
	}
} // end of class
