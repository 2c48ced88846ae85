/*
 * Runs the rotateball model as an applet: a static block turns off several OSPRuntime tool
 * loaders, init adds the model directory to the resource search paths and builds the model, and
 * reset, initialize and stop forward to that model.
 */
package users.ntnu.fkh.rotateball_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* This class launches an applet corresponding to the given EJS simulation
*
*/
public class rotateballApplet extends LauncherApplet {

	static {
        OSPRuntime.loadTranslatorTool=false;
        OSPRuntime.loadVideoTool=false;
        OSPRuntime.loadDataTool=false;
        OSPRuntime.loadFourierTool=false;
        OSPRuntime.loadExportTool=false;
	}

  	@Override
  	public void init() {
  		super.init();
		// The model directory is added three ways: applet-relative, under the code base, and as a
		// bare relative path.
		ResourceLoader.addAppletSearchPath("/"+rotateball._getModelDirectory());

		ResourceLoader.addSearchPath(getCodeBase()+rotateball._getModelDirectory());
		ResourceLoader.addSearchPath(rotateball._getModelDirectory());
        // With a parent frame, the model gets the simulation ID "drawingFrame"; otherwise it gets
        // a null ID.
        if (getParentFrame()!=null) {
            _model = new rotateball("drawingFrame",getParentFrame(),getCodeBase(),this,null,true);
            _simulation = _model._getSimulation();
            _view = _model._getView();
        } else {
	        _model = new rotateball(null,null,getCodeBase(),this,null,true);
            _simulation = _model._getSimulation();
            _view = _model._getView();
	    }
        _simulation.initEmersion();
	}

	@Override
	public void _reset() {  _model._reset(); }

	@Override
	public void _initialize() {  _model._initialize(); }

	/**
	 * The browser's stop is routed to the model's exit handling rather than to a pause.
	 */
	@Override
	public void stop() {  _model._onExit(); }
}
