// Stands in for the OSP interface org.opensourcephysics.numerics.EJSODE.
package org.opensourcephysics.numerics;

public interface EJSODE extends ODE {
  ODEInterpolatorEventSolver getEventSolver();
  void setSolverClass(Class<?> solverClass);
  void setEnabled(boolean enabled);
  double getIndependentVariableValue();
  double getInternalStepSize();
  void initializeSolver();
  void resetSolver();
  double step();
  double solverStep();
}
