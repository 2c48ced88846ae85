// Stands in for the OSP class org.opensourcephysics.numerics.ODEInterpolatorEventSolver.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private final List<GeneralStateEvent> events = new ArrayList<>();
  private double stepSize, internalStepSize;
  private int maximumInternalSteps = 10000;
  private String errorMessage;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }
  public String getErrorMessage() { return errorMessage; }
  public void initialize(double stepSize) { setStepSize(stepSize); setInternalStepSize(stepSize); }
  /**
   * This only clears the error here; OSP's reinitialize also resets its solver from the ODE's
   * current state.
   */
  public void reinitialize() { errorMessage = null; } // the state is read from the ODE at each step
  public void setStepSize(double stepSize) { this.stepSize = stepSize; }
  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; solver.setStepSize(stepSize); }
  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }
  /**
   * These four calls do nothing in this stub; in OSP they set the solver's tolerances and its
   * interpolation, first-step and exception options.
   */
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }
  public void setBestInterpolation(boolean best) { }
  public void setEstimateFirstStep(boolean estimate) { }
  public void setEnableExceptions(boolean enable) { }
  public void removeAllEvents() { events.clear(); }
  public void addEvent(GeneralStateEvent event) { events.add(event); }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  public double step() { return advance(stepSize); }
  public double maxStep() { return advance(internalStepSize); }

  private double advance(double span) {
    double[] state = solver.getODE().getState();
    double done = 0;
    for (int steps = 0; span - done > 1e-12 * span; steps++) {
      if (steps >= maximumInternalSteps) {
        errorMessage = "More than " + maximumInternalSteps + " internal steps at t = " + getIndependentVariableValue();
        return Double.NaN;
      }
      done += internalStep(state, Math.min(internalStepSize, span - done));
      for (double value : state) if (Double.isNaN(value)) {
        errorMessage = "The state became NaN at t = " + getIndependentVariableValue();
        return Double.NaN;
      }
    }
    return done;
  }

  // One step of size h, or up to the first event inside it; returns the time advanced.
  private double internalStep(double[] state, double h) {
    double[] start = state.clone();
    integrate(state, start, h);
    for (GeneralStateEvent event : events) {
      double tolerance = event.getTolerance();
      if (event.evaluate(start) < -tolerance || event.evaluate(state) >= -tolerance) continue;
      double low = 0, high = h, at = h;
      for (int i = 0; i < event.getMaxIterations(); i++) {
        at = (low + high) / 2;
        integrate(state, start, at);
        double value = event.evaluate(state);
        if (Math.abs(value) <= tolerance) break;
        if (value < 0) high = at; else low = at;
      }
      event.action();
      return at;
    }
    return h;
  }

  private void integrate(double[] state, double[] start, double h) {
    System.arraycopy(start, 0, state, 0, state.length);
    solver.setStepSize(h);
    solver.step();
    solver.setStepSize(internalStepSize);
  }
}
