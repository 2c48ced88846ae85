// Stands in for the EJS class org.colos.ejs.library.Simulation.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  protected VideoUtil videoUtil;
  private Model model;
  private View view;
  private int stepsPerDisplay = 1;
  private boolean autoplay, playing; // a running Timer reads as stopped for a moment at each tick
  private LocaleItem localeItem = LocaleItem.getLocaleItem("_default_");
  private final Timer timer = new Timer(50, e -> step());

  /**
   * These setters and processArguments ignore their arguments in this stub, unlike EJS, which acts
   * on them.
   */
  public static void setPathToLibrary(String path) { }
  /**
   * This gives one fixed English text and otherwise the key itself, whereas EJS looks the key up
   * in its localized resource strings.
   */
  public static String getEjsString(String key) {
    return "ODEError.Continue".equals(key) ? "The solver failed. Yes: ignore further errors; No: go on; Cancel: pause." : key;
  }
  public void setUnderEjs(boolean underEjs) { }
  public void setCodebase(URL codebase) { }
  public void processArguments(String[] args) { }
  public void initEmersion() { }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setFPS(int fps) { timer.setDelay(1000 / fps); }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean play) { autoplay = play; }

  public void play() { playing = true; timer.start(); }
  public void pause() { playing = false; timer.stop(); }
  public boolean isPlaying() { return playing; }
  public boolean isPaused() { return !isPlaying(); }

  private void step() {
    for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
    update();
  }
  public void reset() {
    pause();
    model._resetModel();
    model._initializeModel();
    model._updateModel();
    view.reset();
    view.update();
    if (autoplay) play();
  }
  public void initialize() {
    model._initializeModel();
    model._updateModel();
    view.initialize();
    view.update();
  }
  public void update() {
    model._updateModel();
    view.update();
  }

  public LocaleItem getLocaleItem() { return localeItem; }
  public void setLocaleItem(LocaleItem item, boolean updateView) {
    localeItem = item;
    setViewLocale();
  }
  protected void setViewLocale() { }
}
