// Stands in for the OSP class org.opensourcephysics.numerics.rk.EulerRichardson.
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class EulerRichardson implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;

  public EulerRichardson(ODE ode) { this.ode = ode; }

  @Override public ODE getODE() { return ode; }
  @Override public double getInternalStepSize() { return stepSize; }
  @Override public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  @Override public double step() { // midpoint method, in place
    double[] state = ode.getState(), rate = new double[state.length], middle = new double[state.length];
    ode.getRate(state, rate);
    for (int i = 0; i < state.length; i++) middle[i] = state[i] + rate[i] * stepSize / 2;
    ode.getRate(middle, rate);
    for (int i = 0; i < state.length; i++) state[i] += rate[i] * stepSize;
    return stepSize;
  }
}
