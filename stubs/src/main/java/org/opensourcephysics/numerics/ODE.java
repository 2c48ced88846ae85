// Stands in for the OSP interface org.opensourcephysics.numerics.ODE.
package org.opensourcephysics.numerics;

public interface ODE {
  double[] getState();
  void getRate(double[] state, double[] rate);
}
