/*
 * Tests exercise the rotateball simulation in-process with real Swing windows. Most tests build a
 * model from empty arguments, which opens a window titled "Frame". They then click its buttons,
 * move its sliders or set its fields, advance time with steps or a bare update, and assert on the
 * model's public fields. The helpers share no state beyond the JVM's frames and standard streams:
 * closeWindows clears the frames after every test, and printed swaps a stream only for the length
 * of one call.
 */
package users.ntnu.fkh.rotateball_pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import appletviewer.AppletViewer;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.After;
import org.junit.Test;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.numerics.rk.EulerRichardson;

public class RotateballTest {

  /**
   * Disposing every frame after each test keeps windows left by one test from satisfying
   * frameShows in a later one; a disposed frame no longer reports isShowing.
   */
  @After public void closeWindows() {
    for (Frame frame : Frame.getFrames()) frame.dispose();
  }

  /**
   * True only while a frame titled "Frame" is on screen. The pane and applet tests assert it stays
   * false, meaning the simulation was placed inside a host instead of in its own window.
   */
  private static boolean frameShows() {
    for (Frame frame : Frame.getFrames()) if ("Frame".equals(frame.getTitle()) && frame.isShowing()) return true;
    return false;
  }

  /**
   * Advances time by hand without the play thread. Each pass integrates one step and then calls
   * update. The wrap-around and page tests show that update is where the edge wrap is applied, so
   * it must follow every step.
   */
  private static void steps(rotateball model, int n) {
    for (int i = 0; i < n; i++) { model._stepModel(); model._simulation.update(); }
  }

  /**
   * Captures what run prints to System.err when err is true, else to System.out. The finally block
   * restores the stream even if run throws, so the caller must pass the stream that is current at
   * the time of the call.
   */
  private static String printed(PrintStream original, boolean err, Runnable run) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    if (err) System.setErr(new PrintStream(out)); else System.setOut(new PrintStream(out));
    try { run.run(); } finally { if (err) System.setErr(original); else System.setOut(original); }
    return out.toString();
  }

  @Test public void startShowsTheWindowWithTheBallAtItsStart() {
    rotateball model = new rotateball(new String[0]);
    assertTrue(frameShows());
    assertEquals(906, ((Frame) model._view.drawingFrame).getWidth());
    assertEquals(0, model.x, 0);
    assertEquals(0.8, model.y, 1e-12);
    assertEquals(1, model.vx, 0);
    assertEquals(0, model.t, 0);
  }

  @Test public void playButtonRunsTheClockAndPauses() throws Exception {
    rotateball model = new rotateball(new String[0]);
    // invokeAndWait runs the click on the event thread and waits for it, so _isPlaying is read
    // only after the click's action has run.
    SwingUtilities.invokeAndWait(model._view.twoStateButton::doClick);
    assertTrue(model._isPlaying());
    Thread.sleep(500);
    SwingUtilities.invokeAndWait(model._view.twoStateButton::doClick);
    assertFalse(model._isPlaying());
    double t = model.t;
    assertTrue(t > 0);
    // Once paused, t must stay exactly the same for 200 ms, which shows the play thread has
    // stopped and is not merely slow.
    Thread.sleep(200);
    assertEquals(t, model.t, 0);
  }

  @Test public void ballBouncesOffTheFloorWithRestitutionAndFriction() {
    rotateball model = new rotateball(new String[0]);
    assertBounce(model);
    // button is the init button, which restarts the ball but keeps the slider values; see
    // initButtonRestartsTheBallAndKeepsTheSliders.
    model._view.button.doClick();
    // Assuming the slider spans -3 to 3, which fits both this value and 833 giving 2, tick 333
    // maps to -3 + 333·6/1000 = -1.002. A negative vx flips the slip direction, so the friction
    // impulse acts the other way.
    model._view.sliderVx.setValue(333); // vx = -1
    assertEquals(-1, model.vx, 0.01);
    assertBounce(model);
  }

  private static void assertBounce(rotateball m) {
    // The slip sign is taken before any step, using the contact-point velocity vx + r·omega. floor
    // is the centre height at contact, ymin + r. vx and omega are saved for comparison after the
    // bounce.
    double vx = m.vx, omega = m.omega, sign = Math.signum(vx + m.r * omega), floor = m.ymin + m.r, arrival = 0;
    // The loop stops when vy turns positive, meaning the ball has left the floor. The check on i
    // caps the fall at 200 steps.
    for (int i = 0; m.vy <= 0; i++) {
      assertTrue(i < 200);
      // Computed before each step, this is the speed the ball would have on reaching floor level,
      // from energy: sqrt(vy² + 2g(y − floor)). After the loop it holds the value from the step
      // just before the bounce.
      arrival = Math.sqrt(m.vy * m.vy + 2 * m.g * (m.y - floor));
      steps(m, 1);
      assertTrue(m.y >= floor - 1e-5);
    }
    // The same energy speed after the bounce must be eta times the arrival speed. With the default
    // eta of 0.95, an arrival speed of 2 should leave 1.9.
    assertEquals(m.eta * arrival, Math.sqrt(m.vy * m.vy + 2 * m.g * (m.y - floor)), 1e-3);
    // The friction impulse per unit mass is mu(1+eta)·arrival. With the defaults mu = 0.1 and eta
    // = 0.95, this is 0.195·arrival. It opposes the slip, reducing vx by the impulse and omega by
    // impulse/(k·r).
    double impulse = m.mu * (1 + m.eta) * arrival;
    assertEquals(vx - sign * impulse, m.vx, 1e-3);
    assertEquals(omega - sign * impulse / (m.k * m.r), m.omega, 1e-2);
  }

  @Test public void ballWrapsAroundAtBothEdgesWithoutJoiningTheTrace() {
    rotateball model = new rotateball(new String[0]);
    // Puts the ball 0.05 beyond the right limit, xmax − r. Update must move it to 0.05 inside the
    // left limit, so the overshoot is carried over to the opposite edge, not mirrored.
    model.x = model.xmax - model.r + 0.05;
    model._simulation.update();
    assertEquals(model.xmin + model.r + 0.05, model.x, 1e-12);
    // trace must be false on the jump so the trace does not draw a line across the panel. The
    // second update must leave the wrapped x as it is.
    assertFalse(model.trace);
    model._simulation.update();
    assertEquals(model.xmin + model.r + 0.05, model.x, 1e-12);
    model.x = model.xmin + model.r - 0.05;
    model._simulation.update();
    assertEquals(model.xmax - model.r - 0.05, model.x, 1e-12);
    assertFalse(model.trace);
    model._simulation.update();
    assertEquals(model.xmax - model.r - 0.05, model.x, 1e-12);
    model.x = 0;
    model._simulation.update();
    // trace turns on again once x lies inside the limits.
    assertTrue(model.trace);
  }

  /**
   * Unlike init, reset also restores the slider-driven values eta, mu and vx to their start
   * values.
   */
  @Test public void resetButtonRestoresEveryValue() {
    rotateball model = new rotateball(new String[0]);
    model._view.slidereta.setValue(500);
    model._view.slidermu.setValue(1000);
    model._view.sliderVx.setValue(1000);
    steps(model, 30);
    model._view.reset.doClick();
    assertEquals(0.95, model.eta, 0);
    assertEquals(0.1, model.mu, 0);
    assertEquals(1, model.vx, 0);
    assertEquals(0, model.x, 0);
    assertEquals(0.8, model.y, 1e-12);
    assertEquals(0, model.t, 0);
  }

  @Test public void initButtonRestartsTheBallAndKeepsTheSliders() {
    rotateball model = new rotateball(new String[0]);
    model._view.sliderVx.setValue(833);
    double vx = model.vx;
    assertEquals(2, vx, 0.01);
    steps(model, 30);
    model._view.button.doClick();
    assertEquals(0, model.t, 0);
    assertEquals(0, model.x, 0);
    assertEquals(0.8, model.y, 1e-12);
    assertEquals(0, model.vy, 0);
    assertEquals(vx, model.vx, 0);
  }

  @Test public void slidersSetTheModel() {
    rotateball model = new rotateball(new String[0]);
    model._view.slidermu.setValue(800);
    assertEquals(0.2, model.mu, 1e-12);
    model._view.slideromega.setValue(0);
    assertEquals(-15, model.omega, 1e-12);
    model._view.slideromega.setValue(1000);
    assertEquals(15, model.omega, 1e-12);
  }

  @Test public void modelPaneHoldsTheSimulationWithoutAWindow() {
    JFrame frame = new JFrame();
    // With a host frame given, the model's drawing panel must land in the returned pane while its
    // own "Frame" window stays hidden.
    JComponent pane = rotateball.getModelPane(null, frame);
    frame.add(pane);
    frame.setVisible(true);
    assertFalse(frameShows());
    assertTrue(holds(pane, DrawingPanel2D.class));
  }

  @SuppressWarnings("serial")
  public static class HostedApplet extends rotateballApplet {
    /**
     * Gives the test access to the protected _model of the applet.
     */
    rotateball model() { return (rotateball) _model; }
  }

  @Test public void appletHoldsTheSimulationAndStopPauses() throws Exception {
    AppletViewer.main(new String[] { HostedApplet.class.getName() });
    HostedApplet applet = null;
    // Finds the viewer window by its title, the applet's class name, and takes the first component
    // of its content pane as the applet.
    for (Frame frame : Frame.getFrames())
      if (HostedApplet.class.getName().equals(frame.getTitle())) applet = (HostedApplet) ((JFrame) frame).getContentPane().getComponent(0);
    assertFalse(frameShows());
    assertTrue(holds(applet.getContentPane(), DrawingPanel2D.class));
    rotateball model = applet.model();
    model._play();
    // Stopping the applet must pause a running simulation.
    applet.stop();
    assertFalse(model._isPlaying());
  }

  @Test public void pagesCanBeSwitchedOff() {
    rotateball model = new rotateball(new String[0]);
    // With "Evol Page" disabled, steps leave t unchanged. With "FixRel Page" disabled, x stays at
    // xmax with no wrap. An unknown page name is reported on System.out instead of throwing.
    model._setPageEnabled("Evol Page", false);
    steps(model, 5);
    assertEquals(0, model.t, 0);
    model._setPageEnabled("Evol Page", true);
    model._setPageEnabled("FixRel Page", false);
    model.x = model.xmax;
    model._simulation.update();
    assertEquals(model.xmax, model.x, 0);
    assertTrue(printed(System.out, false, () -> model._setPageEnabled("No Page", true)).contains("Page not found: No Page"));
  }

  @Test public void odeCanBeReachedAndItsSolverChanged() {
    rotateball model = new rotateball(new String[0]);
    assertNotNull(model._getODE("Evol Page"));
    model._setSolverClass("Evol Page", EulerRichardson.class);
    steps(model, 10);
    // Ten EulerRichardson steps must bring t to 0.1, which is 0.01 per step, while y falls below
    // its start height of 0.8. An unknown ODE name is reported on System.err.
    assertEquals(0.1, model.t, 1e-9);
    assertTrue(model.y < 0.8);
    assertTrue(printed(System.err, true, () -> model._setSolverClass("No ODE", EulerRichardson.class)).contains("There is no ODE with this name"));
  }

  @Test public void htmlPageOfTheLocaleElseTheDefault() {
    // "_default_" is the fallback. "es" has its own page, "fr" falls back to the default, and an
    // unknown page name gives null. assertSame works because getLocaleItem returns the same item
    // for the same name.
    rotateball._addHtmlPageInfo("Intro", "_default_", "intro.html", "Intro");
    rotateball._addHtmlPageInfo("Intro", "es", "intro_es.html", "Intro");
    LocaleItem es = LocaleItem.getLocaleItem("es");
    assertSame(es, rotateball._getHtmlPageClassInfo("Intro", es).getLocaleItem());
    assertTrue(rotateball._getHtmlPageClassInfo("Intro", LocaleItem.getLocaleItem("fr")).getLocaleItem().isDefaultItem());
    assertNull(rotateball._getHtmlPageClassInfo("Outro", es));
  }

  @Test public void lookAndFeelOption() throws Exception {
    String original = UIManager.getLookAndFeel().getClass().getName();
    try {
      rotateball._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "javax.swing.plaf.nimbus.NimbusLookAndFeel" });
      assertEquals("javax.swing.plaf.nimbus.NimbusLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
    } finally { UIManager.setLookAndFeel(original); }
  }

  /**
   * Depth-first search of the component tree, true if parent itself or any descendant is an
   * instance of type.
   */
  private static boolean holds(Component parent, Class<?> type) {
    if (type.isInstance(parent)) return true;
    if (parent instanceof java.awt.Container)
      for (Component child : ((java.awt.Container) parent).getComponents()) if (holds(child, type)) return true;
    return false;
  }
}
