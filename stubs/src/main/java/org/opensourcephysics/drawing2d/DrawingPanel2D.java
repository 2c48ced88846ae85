// Stands in for the OSP class org.opensourcephysics.drawing2d.DrawingPanel2D.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

@SuppressWarnings("serial")
public class DrawingPanel2D extends JPanel {
  public interface Drawable { void draw(Graphics2D g, AffineTransform toPixels); }

  public double xmin = -1, xmax = 1, ymin = -1, ymax = 1;
  public boolean square;
  private final List<Drawable> drawables = new ArrayList<>();

  public DrawingPanel2D() { setBackground(Color.WHITE); }

  public void addDrawable(Drawable drawable) { drawables.add(drawable); }

  @Override protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    double sx = getWidth() / (xmax - xmin), sy = getHeight() / (ymax - ymin);
    if (square) sx = sy = Math.min(sx, sy);
    AffineTransform toPixels = new AffineTransform();
    toPixels.translate(getWidth() / 2.0, getHeight() / 2.0);
    toPixels.scale(sx, -sy);
    toPixels.translate(-(xmin + xmax) / 2, -(ymin + ymax) / 2);
    g.setColor(Color.GRAY);
    g.draw(toPixels.createTransformedShape(new Rectangle2D.Double(xmin, ymin, xmax - xmin, ymax - ymin)));
    for (Drawable drawable : drawables) drawable.draw(g, toPixels);
  }
}
