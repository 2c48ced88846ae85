// Stands in for the OSP interface org.opensourcephysics.numerics.ODESolverInterpolator.
package org.opensourcephysics.numerics;

public interface ODESolverInterpolator {
  ODE getODE();
  double getInternalStepSize();
  void setStepSize(double stepSize);
  double step();
}
