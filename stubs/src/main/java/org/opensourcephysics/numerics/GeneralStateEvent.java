// Stands in for the OSP interface org.opensourcephysics.numerics.GeneralStateEvent.
package org.opensourcephysics.numerics;

public interface GeneralStateEvent {
  int getTypeOfEvent();
  int getRootFindingMethod();
  int getMaxIterations();
  double getTolerance();
  double evaluate(double[] state);
  boolean action();
}
