// Stands in for the OSP class org.opensourcephysics.displayejs.InteractiveTrace.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Path2D;
import java.util.ArrayDeque;
import java.util.Deque;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements DrawingPanel2D.Drawable {
  public int maxPoints;
  public boolean noRepeat;
  private final Deque<double[]> points = new ArrayDeque<>(); // x, y, 1 when joined to the point before

  public synchronized void clear() { points.clear(); }

  public synchronized void addPoint(double x, double y, boolean connected) {
    double[] last = points.peekLast();
    if (noRepeat && last != null && last[0] == x && last[1] == y) return;
    points.add(new double[] { x, y, connected ? 1 : 0 });
    if (maxPoints > 0 && points.size() > maxPoints) points.removeFirst();
  }

  @Override public synchronized void draw(Graphics2D g, AffineTransform toPixels) {
    Path2D path = new Path2D.Double();
    for (double[] point : points) {
      if (point[2] == 1 && path.getCurrentPoint() != null) path.lineTo(point[0], point[1]);
      else path.moveTo(point[0], point[1]);
    }
    // The trace is always black in this stub, whereas OSP draws it with its style's line color.
    g.setColor(Color.BLACK);
    g.draw(toPixels.createTransformedShape(path));
  }
}
