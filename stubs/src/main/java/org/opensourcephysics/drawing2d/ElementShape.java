// Stands in for the OSP class org.opensourcephysics.drawing2d.ElementShape.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;

public class ElementShape implements DrawingPanel2D.Drawable {
  public double x, y, sizeX = 0.1, sizeY = 0.1, angle;
  public boolean wheel;
  public Color fill = Color.BLUE;

  @Override public void draw(Graphics2D g, AffineTransform toPixels) {
    AffineTransform transform = new AffineTransform(toPixels);
    transform.translate(x, y);
    transform.rotate(angle);
    // The shape is always an ellipse here, whereas OSP's ElementShape can also draw rectangles and
    // other shape types.
    Shape outline = transform.createTransformedShape(new Ellipse2D.Double(-sizeX / 2, -sizeY / 2, sizeX, sizeY));
    g.setColor(fill);
    g.fill(outline);
    g.setColor(Color.BLACK);
    g.draw(outline);
    if (!wheel) return;
    Path2D cross = new Path2D.Double(new Line2D.Double(-sizeX / 2, 0, sizeX / 2, 0));
    cross.append(new Line2D.Double(0, -sizeY / 2, 0, sizeY / 2), false);
    g.draw(transform.createTransformedShape(cross));
  }
}
